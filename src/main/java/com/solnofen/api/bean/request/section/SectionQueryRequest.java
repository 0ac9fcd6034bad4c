/*
 * Query for the sections of a model, identified by model ID and model type, optionally narrowed by
 * property conditions or a single section ID.
 */
package com.solnofen.api.bean.request.section;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
public class SectionQueryRequest {

    @ApiModelProperty(value = "模型ID", required = true)
    private Long modelId;

    @ApiModelProperty(value = "模型类型，包括单模型和集成模型，枚举值为singleModel、integrateModel", required = true)
    private String modelType;

    @ApiModelProperty(value = "流水段区域内关联对象的筛选条件")
    private List<PropertyItem> conditions;

    @ApiModelProperty(value = "流水段ID")
    private String sectionId;

    /**
     * Sets only the two required fields, so conditions and sectionId stay null.
     */
    public SectionQueryRequest(Long modelId, String modelType) {
        this.modelId = modelId;
        this.modelType = modelType;
    }
}
