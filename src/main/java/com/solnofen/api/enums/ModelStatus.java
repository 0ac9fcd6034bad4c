package com.solnofen.api.enums;

/**
 * 模型状态
 */
public enum ModelStatus {
    /**
     * Model states in processing order, with FAILED as the other end.
     */
    PREPARE,
    PROCESSING,
    SUCCESS,
    FAILED
}
