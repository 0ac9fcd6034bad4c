/*
 * Holds a clearance-analysis image export request: the analysis id, a free-form export config map
 * and an optional callback URL. Lombok generates the getters, setters, toString, and an
 * equals/hashCode covering all three fields.
 */
package com.solnofen.api.bean.request.clearance;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Map;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@ApiModel
public class ClearanceExportImageRequest {

    @ApiModelProperty(example = "1938888813662976", required = true, value = "净空分析ID")
    private Long clearanceHeightId;

    @ApiModelProperty(required = true, value = "配置导出图片的参数")
    private Map<String,Object> config;

    @ApiModelProperty(value = "回调url")
    private String callback;
}
