/*
 * Describes a component segmentation request: which model to process, whether it is a single or an
 * integrated model, an optional callback and a project ID. The Swagger text marks modelId and
 * modelType as required and names singleModel and integrateModel as the type values, but the class
 * itself enforces neither. projectId is hidden from the API docs and fastjson does not read it
 * from JSON, so it is filled through setProjectId rather than from the request body.
 */
package com.solnofen.api.bean.request.v1;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 组件分割请求
 * <p>
 */
@ApiModel
public class ComponentSegementRequestV1 {

    @ApiModelProperty(value = "模型ID", required = true)
    private String modelId;

    /**
     * Held as a plain String, so any value, including null or an unlisted type, is stored as
     * given.
     */
    @ApiModelProperty(value = "模型类型，包括单模型和集成模型，枚举值为singleModel、integrateModel", required = true)
    private String modelType;

    @ApiModelProperty(value = "回调地址")
    private String callback;

    /**
     * deserialize = false only stops fastjson from reading this field. Serializing is left on, so
     * it can still appear when the object is written out as JSON.
     */
    @ApiModelProperty(hidden = true)
    @JSONField(deserialize = false)
    private Long projectId;

    /**
     * 获取模型ID
     *
     * @return the modelId
     */
    public String getModelId() {
        return modelId;
    }

    /**
     * 获取模型类型，包括单模型和集成模型，枚举值为singleModel、integrateModel
     *
     * @return the modelType
     */
    public String getModelType() {
        return modelType;
    }

    /**
     * 获取回调地址
     *
     * @return the callback
     */
    public String getCallback() {
        return callback;
    }

    /**
     * @return the projectId
     */
    public Long getProjectId() {
        return projectId;
    }

    /**
     * 设置模型ID
     *
     * @param modelId
     *            the modelId to set
     */
    public void setModelId(final String modelId) {
        this.modelId = modelId;
    }

    /**
     * 设置模型类型，包括单模型和集成模型，枚举值为singleModel、integrateModel
     *
     * @param modelType
     *            the modelType to set
     */
    public void setModelType(final String modelType) {
        this.modelType = modelType;
    }

    /**
     * 设置回调地址
     *
     * @param callback
     *            the callback to set
     */
    public void setCallback(final String callback) {
        this.callback = callback;
    }

    /**
     * @param projectId
     *            the projectId to set
     */
    public void setProjectId(final Long projectId) {
        this.projectId = projectId;
    }

    /**
     * Compares projectId first, then modelId, modelType and callback. Two nulls match, and the
     * first mismatch returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ComponentSegementRequestV1))
            return false;
        final ComponentSegementRequestV1 other = (ComponentSegementRequestV1) o;
        // Asking the other side's canEqual keeps equals symmetric when a subclass narrows it.
        if (!other.canEqual(this))
            return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId))
            return false;
        final Object this$modelId = this.getModelId();
        final Object other$modelId = other.getModelId();
        if (this$modelId == null ? other$modelId != null : !this$modelId.equals(other$modelId))
            return false;
        final Object this$modelType = this.getModelType();
        final Object other$modelType = other.getModelType();
        if (this$modelType == null ? other$modelType != null : !this$modelType.equals(other$modelType))
            return false;
        final Object this$callback = this.getCallback();
        final Object other$callback = other.getCallback();
        if (this$callback == null ? other$callback != null : !this$callback.equals(other$callback))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ComponentSegementRequestV1;
    }

    /**
     * Uses the same field order as equals, with multiplier 59 and 43 for null, so equal requests
     * hash alike. Example: with all four fields null, result runs 1, 102, 6061, 357642 and then
     * one more step.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $modelId = this.getModelId();
        result = result * PRIME + ($modelId == null ? 43 : $modelId.hashCode());
        final Object $modelType = this.getModelType();
        result = result * PRIME + ($modelType == null ? 43 : $modelType.hashCode());
        final Object $callback = this.getCallback();
        result = result * PRIME + ($callback == null ? 43 : $callback.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, unlike equals and hashCode, and prints null for
        // unset ones.
        return "ComponentSegementRequestV1(modelId=" + this.getModelId() + ", modelType=" + this.getModelType() + ", callback=" + this.getCallback() + ", projectId=" + this.getProjectId() + ")";
    }
}
