/*
 * A point in 3D; the boxed Doubles let any axis be null.
 */
package com.solnofen.data.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 坐标
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Coordinate {

    private Double x;

    private Double y;

    private Double z;
}
