package com.solnofen.api.bean;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Coordinates are kept as strings, as the service writes them. Setters return this for chaining.
 */
@Data
@Accessors(chain = true)
public class EssentialPoint {

    private String x;

    private String y;

    private String z;
}
