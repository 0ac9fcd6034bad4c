/*
 * Holds a version string and nested coordinate lists, with setters that return the object for
 * chaining.
 */
package com.solnofen.data.bean;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class RoomBoundary {

    private String version;
    private List<List<List<Coordinate>>> loops;

}
