package com.solnofen.bdfs.bean.dto.v1.multipartupload;

import lombok.Data;

/**
 * 取消分片上传请求
 */
@Data
public class AbortMultipartUploadRequest {

    /**
     * 分片上传id
     */
    private Long id;
}
