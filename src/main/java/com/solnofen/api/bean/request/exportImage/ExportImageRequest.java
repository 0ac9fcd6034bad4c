/*
 * Holds an export request naming a model by type and id, a free-form option map and a callback
 * string, so a caller can ask for an image of that model. The class is a plain data holder with
 * no-argument and all-argument constructors; its hand-written accessors only read and assign the
 * fields.
 */
package com.solnofen.api.bean.request.exportImage;

import com.solnofen.api.enums.SourceModelType;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 导出模型图像请求
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ExportImageRequest {

    /**
     * 模型类型
     */
    private SourceModelType sourceModelType;

    /**
     * 模型id
     */
    private Long modelId;

    /**
     * 配置项
     */
    private Map<String, Object> config ;

    /**
     * 回调地址
     */
    private String callback;

    public SourceModelType getSourceModelType() {
        return sourceModelType;
    }

    public Long getModelId() {
        return modelId;
    }

    public Map<String, Object> getConfig() {
        return config;
    }

    public String getCallback() {
        return callback;
    }

    public void setSourceModelType(SourceModelType sourceModelType) {
        this.sourceModelType = sourceModelType;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    /**
     * The map reference is stored as given, so later changes the caller makes to that map show
     * through this request.
     */
    public void setConfig(Map<String, Object> config) {
        this.config = config;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

}
