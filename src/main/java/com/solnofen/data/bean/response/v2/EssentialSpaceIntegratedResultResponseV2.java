package com.solnofen.data.bean.response.v2;

import com.solnofen.clearance.bean.response.EssentialSpaceResultResponse;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * 获取某一楼面空间或房间提取结果响应体
 */
@Data
@Accessors(chain = true)
public class EssentialSpaceIntegratedResultResponseV2 {

    /**
     * 模型id
     */
    private Long fileId;

    /**
     * 组合模型id
     */
    private Long integrateId;

    /**
     * 模型id
     */
    private String modelId;

    /**
     * 楼面id
     */
    private String levelId;

    /**
     * 空间数据
     */
    private List<EssentialSpaceResultResponse> space;

}
