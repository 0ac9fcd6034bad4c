/*
 * Groups a list of space check results under one level id; @Accessors(chain = true) makes each
 * generated setter return this for chaining.
 */
package com.solnofen.data.bean.response;

import com.solnofen.clearance.bean.response.EssentialSpaceResultResponse;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
public class EssentialSpaceIntegratedResultResponse {
    /**
     * 标高id
     */
    private String levelId;

    /**
     * 空间检测结果
     */
    private List<EssentialSpaceResultResponse> space;
}
