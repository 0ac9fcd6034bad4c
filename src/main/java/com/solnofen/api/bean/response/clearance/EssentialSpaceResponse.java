package com.solnofen.api.bean.response.clearance;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 空间挤出结果. Setters return this for chaining.
 */
@Data
@Accessors(chain = true)
public class EssentialSpaceResponse {

    /**
     * 空间id
     */
    private String spaceId;
}
