package com.solnofen.bdfs.bean;

import lombok.Data;

/**
 * 文件夹重命名请求
 */
@Data
public class UpdateFolderRequest {

    /**
     * 文件夹id
     */
    private Long folderId;

    /**
     * 新名称
     */
    private String name;
}
