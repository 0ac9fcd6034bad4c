package com.solnofen.bdfs.bean;

import lombok.Data;

import java.util.List;

/**
 * 复制文件/文件夹请求
 */
@Data
public class CopyFileRequest {

    /**
     * 要复制的文件/文件夹id
     */
    private List<Long> fileItemIds;

    /**
     * 目标文件夹id
     */
    private Long targetFolderId;
}
