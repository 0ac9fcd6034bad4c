/*
 * Describes one module data record, the model it belongs to (by file or integrate id), its type
 * and status.
 */
package com.solnofen.api.bean.response.moduleData;

import lombok.Data;

/**
 * 模块数据信息
 */
@Data
public class ModuleDataBean {

    private Long moduleDataId;

    private Long fileId;

    private Long integrateId;

    private String moduleType;

    /**
     * 任务状态
     */
    private String status;
}
