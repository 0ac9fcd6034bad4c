package com.solnofen.bdfs.bean.dto.v1.multipartupload;

import lombok.Data;

/**
 * 完成分片上传请求
 */
@Data
public class CompleteMultipartUploadRequest {

    /**
     * 分片上传id
     */
    private Long id;
}
