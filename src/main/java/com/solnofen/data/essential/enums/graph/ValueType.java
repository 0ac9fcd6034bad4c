package com.solnofen.data.essential.enums.graph;

/**
 * Type of the object a graph Value holds. Invalid marks a type Value does not accept.
 */
public enum ValueType {
    Invalid, Long, Integer, Double, Float, String, Boolean, Date, List, Null
}
