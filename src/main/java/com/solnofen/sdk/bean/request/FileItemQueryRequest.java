/*
 * Adds paging fields and an item-source flag to the folder selection; Lombok generates the
 * accessors.
 */
package com.solnofen.sdk.bean.request;

import lombok.Data;

/**
 * 查询文件夹下的文件/文件夹：文件夹由folderId或path给出
 */
@Data
public class FileItemQueryRequest {

    private String folderId;

    private String path;

    private Integer pageNo;

    private Integer pageSize;

    private Boolean withItemSource;
}
