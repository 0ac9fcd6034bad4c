/*
 * Creates module data of one type on a model, with free-form settings in the config map.
 */
package com.solnofen.api.bean.request.moduleData;

import lombok.Data;

import java.util.Map;

/**
 * 模块数据创建请求，fileId和integrateId选填一项
 */
@Data
public class ModuleDataRequest {

    /**
     * One of fileId and integrateId names the model; the other stays null.
     */
    private Long fileId;

    private Long integrateId;

    /**
     * 模块类型
     */
    private String moduleType;

    /**
     * 模块数据配置
     */
    private Map<String, Object> config;
}
