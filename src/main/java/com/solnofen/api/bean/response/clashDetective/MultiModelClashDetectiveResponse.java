package com.solnofen.api.bean.response.clashDetective;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.solnofen.bean.v1.GMT0Serializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 多模型碰撞检测结果响应
 */
@ApiModel
@Data
public class MultiModelClashDetectiveResponse {
    /**
     * 碰撞检测id
     */
    @ApiModelProperty(value = "碰撞检测ID", example = "2230456291897344")
    private Long clashDetectiveId;
    /**
     * 碰撞检测名称
     */
    @ApiModelProperty("碰撞检测名称")
    private String clashDetectiveName;
    /**
     * 选择集A
     */
    @ApiModelProperty("选择集A")
    private List<ClashDetectiveSelectionItem> selectionA;
    /**
     * 选择集B
     */
    @ApiModelProperty("选择集B")
    private List<ClashDetectiveSelectionItem> selectionB;
    /**
     * 项目ID
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    @ApiModelProperty(hidden = true, example = "10000000006016")
    private Long projectId;
    /**
     * 数据包版本
     */
    @ApiModelProperty("数据包版本")
    private String databagVersion;
    /**
     * 任务状态
     */
    @ApiModelProperty("任务状态")
    private String status;
    /**
     * 导出图片状态
     */
    @ApiModelProperty("导出图片状态")
    private String exportImageStatus;
    /**
     * 错误码
     */
    @ApiModelProperty("错误码")
    private String errorCode;
    /**
     * 失败原因
     */
    @ApiModelProperty("失败原因")
    private String reason;
    /**
     * 创建时间
     */
    @JSONField(serializeUsing = GMT0Serializer.class)
    @ApiModelProperty("创建时间")
    private Date createTime;
}
