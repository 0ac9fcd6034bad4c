/*
 * Starts a multipart upload, placing a new file by parentId or parentPath, or a new version by
 * fileItemId.
 */
package com.solnofen.bdfs.bean.dto.v1.multipartupload;

import lombok.Data;

/**
 * 初始化分片上传请求：新文件给出父文件夹，新版本给出文件id
 */
@Data
public class InitMultipartUploadRequest {

    private Long parentId;

    private String parentPath;

    private Long fileItemId;

    private String name;

    private Long length;
}
