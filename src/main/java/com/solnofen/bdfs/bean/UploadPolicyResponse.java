package com.solnofen.bdfs.bean;

import lombok.Data;

import java.util.Date;

/**
 * 直传所需的上传凭证
 */
@Data
public class UploadPolicyResponse {

    /**
     * 上传地址
     */
    private String host;

    /**
     * 对象key
     */
    private String objectKey;

    /**
     * 上传策略
     */
    private String policy;

    /**
     * 过期时间
     */
    private Date expireTime;

    /**
     * 允许上传的最大长度
     */
    private Long maxLength;
}
