package com.solnofen.gateway.enums;

/**
 * 逻辑量词。ADD：且、OR：或
 */
public enum Logical {
    /**
     * 且
     */
    ADD,
    /**
     * 或
     */
    OR;
}
