package com.solnofen.api.enums;

/**
 * 转换状态
 */
public enum TranslateStatus {
    /**
     * Conversion states, from PREPARE through PROCESSING to SUCCESS or FAILED.
     */
    PREPARE,
    PROCESSING,
    SUCCESS,
    FAILED
}
