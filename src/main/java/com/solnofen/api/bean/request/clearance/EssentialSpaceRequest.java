/*
 * Asks for a space extruded from a boundary on a level up to a height, on the model that one of
 * the two ids names.
 */
package com.solnofen.api.bean.request.clearance;

import com.solnofen.api.bean.EssentialBoundary;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 空间挤出请求，fileId和integrateId选填一项. Setters return this for chaining.
 */
@Data
@Accessors(chain = true)
public class EssentialSpaceRequest {

    private Long fileId;

    /**
     * Boxed ids stay null when unset, which is how the unused one of the pair is left out.
     */
    private Long integrateId;

    /**
     * 标高id
     */
    private String levelId;

    /**
     * 空间边界
     */
    private EssentialBoundary boundary;

    /**
     * 空间高度
     */
    private Double height;
}
