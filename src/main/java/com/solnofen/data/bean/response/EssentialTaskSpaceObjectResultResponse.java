/*
 * Carries object check results for one space: the model file id, integrate id, space id, a target
 * height, the list of per-object results and a unit, with Lombok-generated accessors whose setters
 * return this for chaining.
 */
package com.solnofen.data.bean.response;

import com.solnofen.clearance.bean.EssentialObjectResult;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
public class EssentialTaskSpaceObjectResultResponse {
    /**
     * 模型ID
     */
    private Long fileId;
    /**
     * 集成ID
     */
    private Long integrateId;
    /**
     * 检测空间ID
     */
    private String spaceId;
    /**
     * 标高
     */
    private Double targetHeight;
    /**
     * 构件检测属性值
     */
    private List<EssentialObjectResult> object;
    /**
     * 单位
     */
    private String unit;
}
