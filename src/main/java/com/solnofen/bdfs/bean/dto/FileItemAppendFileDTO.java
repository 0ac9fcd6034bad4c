/*
 * Tracks a file uploaded by appending: position counts the bytes received so far, and fileItem
 * holds the finished file once position reaches length.
 */
package com.solnofen.bdfs.bean.dto;

import lombok.Data;

/**
 * 追加上传文件
 */
@Data
public class FileItemAppendFileDTO {

    private Long id;

    private String name;

    /**
     * 文件总长度
     */
    private Long length;

    /**
     * 下次追加的位置，即已上传的字节数
     */
    private Long position;

    /**
     * The status is plain text, not one of the enums.
     */
    private String status;

    /**
     * 全部字节上传后生成的文件
     */
    private FileItemDTO fileItem;
}
