package com.solnofen.bdfs.bean;

import lombok.Data;

import java.util.List;

/**
 * 移动文件/文件夹请求
 */
@Data
public class MoveFileRequest {

    /**
     * 要移动的文件/文件夹id
     */
    private List<Long> fileItemIds;

    /**
     * 目标文件夹id
     */
    private Long targetFolderId;
}
