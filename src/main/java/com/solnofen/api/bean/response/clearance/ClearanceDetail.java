package com.solnofen.api.bean.response.clearance;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * One clearance analysis in a list: the fields of ClearanceResponse plus the model it ran on and
 * its name.
 */
@ApiModel
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ClearanceDetail extends ClearanceResponse {

    @ApiModelProperty("文件ID")
    private Long fileId;

    @ApiModelProperty("集成ID")
    private Long integrateId;

    @ApiModelProperty("净空分析名称")
    private String name;
}
