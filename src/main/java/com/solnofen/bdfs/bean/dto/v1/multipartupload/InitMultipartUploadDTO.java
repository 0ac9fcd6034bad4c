package com.solnofen.bdfs.bean.dto.v1.multipartupload;

import lombok.Data;

/**
 * 初始化分片上传结果
 */
@Data
public class InitMultipartUploadDTO {

    /**
     * 分片上传id
     */
    private Long id;
}
