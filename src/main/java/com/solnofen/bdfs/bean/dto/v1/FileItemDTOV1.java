package com.solnofen.bdfs.bean.dto.v1;

import lombok.Data;

import java.util.Date;

/**
 * 分片合并后的文件
 */
@Data
public class FileItemDTOV1 {

    private Long id;

    private String name;

    private Long parentId;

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
