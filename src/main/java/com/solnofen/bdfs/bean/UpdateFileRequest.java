package com.solnofen.bdfs.bean;

import lombok.Data;

/**
 * 文件重命名请求
 */
@Data
public class UpdateFileRequest {

    /**
     * 文件id
     */
    private Long fileItemId;

    /**
     * 新名称
     */
    private String name;
}
