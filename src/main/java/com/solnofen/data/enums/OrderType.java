/*
 * Sort direction, ascending or descending.
 */
package com.solnofen.data.enums;

/**
 * 排序类型
 */
public enum OrderType {

    /**
     * Ascending order, smallest value first.
     */
    ASC,

    DESC;
}
