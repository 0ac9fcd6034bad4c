/*
 * One entry of the file tree, covering both folders and files. The folder flag tells which kind it
 * is, and parentId and path place it in the tree.
 */
package com.solnofen.bdfs.bean.dto;

import lombok.Data;

import java.util.Date;

/**
 * 文件/文件夹，或文件的一个版本
 */
@Data
public class FileItemDTO {

    /**
     * The entry's own id, used for tree operations; fileId names the stored version.
     */
    private Long id;

    private String name;

    /**
     * true为文件夹，false为文件
     */
    private Boolean folder;

    private Long parentId;

    /**
     * 逻辑路径
     */
    private String path;

    private Long length;

    private Long projectId;

    /**
     * 版本id
     */
    private Long fileId;

    private String status;

    private Date createTime;

    private Date updateTime;
}
