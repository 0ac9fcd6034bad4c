/*
 * Describes one flow section of a model: the model ID and model type it belongs to, the property
 * filters (each a group, key and value) that select the objects inside it, and a free-form map
 * describing the section's region.
 */
package com.solnofen.api.bean.request.section;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@ApiModel
@Data
public class Section {
    @ApiModelProperty(value = "模型ID", required = true)
    private Long modelId;

    @ApiModelProperty(value = "模型类型，包括单模型和集成模型，枚举值为singleModel、integrateModel", required = true)
    private String modelType;

    @ApiModelProperty(value = "流水段ID", required = true)
    private String sectionId;

    @ApiModelProperty(value = "流水段区域内关联对象的筛选条件，筛选条件为构件属性，需要通过group、key、value三个字段来描述构件属性。", required = true)
    private List<PropertyItem> conditions;

    @ApiModelProperty(value = "描述流水段区域", required = true)
    private Map<String, Object> section;
}
