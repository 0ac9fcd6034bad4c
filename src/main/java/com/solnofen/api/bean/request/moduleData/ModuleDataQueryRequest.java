/*
 * Filters module data by model and type, with the page number and page size sent in the same
 * object.
 */
package com.solnofen.api.bean.request.moduleData;

import lombok.Data;

/**
 * 模块数据查询条件，分页参数随条件一起发送
 */
@Data
public class ModuleDataQueryRequest {

    private Long fileId;

    private Long integrateId;

    /**
     * 模块类型
     */
    private String moduleType;

    private Integer pageNo;

    private Integer pageSize;
}
