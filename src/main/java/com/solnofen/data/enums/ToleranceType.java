package com.solnofen.data.enums;

/**
 * 房间容差类型
 */
public enum ToleranceType {

    /**
     * Room tolerance, strict or ordinary.
     */
    STRICT,

    ORDINARY;
}
