package com.solnofen.bdfs.bean.dto.v1.multipartupload;

import lombok.Data;

/**
 * 获取分片上传签名URL请求
 */
@Data
public class MultipartSignedUrlRequest {

    /**
     * 分片上传id
     */
    private Long id;

    /**
     * 分片序号
     */
    private Integer partNumber;
}
