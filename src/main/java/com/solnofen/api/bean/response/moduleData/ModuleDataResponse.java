/*
 * Result of creating or updating module data: its id, type and status.
 */
package com.solnofen.api.bean.response.moduleData;

import lombok.Data;

/**
 * 模块数据创建或更新结果
 */
@Data
public class ModuleDataResponse {

    private Long moduleDataId;

    private String moduleType;

    /**
     * 任务状态
     */
    private String status;
}
