/*
 * Room boundary data: one outer point ring plus a list of inner rings, with chained Lombok
 * setters.
 */
package com.solnofen.api.bean;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
public class EssentialBoundary {

    /**
     * 房间边界-外边界
     */
    private List<EssentialPoint> outer;

    /**
     * 房间边界-内边界
     */
    private List<List<EssentialPoint>> inner;
}
