package com.solnofen.api.bean.request.moduleData;

import lombok.Data;

import java.util.Map;

/**
 * 模块数据更新请求
 */
@Data
public class ModuleDataUpdateRequest {

    /**
     * 模块类型
     */
    private String moduleType;

    /**
     * 模块数据配置
     */
    private Map<String, Object> config;
}
