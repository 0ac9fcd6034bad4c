/*
 * Clearance error codes, each with an external code, an internal code and a MessageFormat pattern
 * that ExceptionFactory fills in with arguments.
 */
package com.solnofen.clearance.bean.enums;

/**
 * 净空异常码
 *
 */
public enum ClearanceExceptionCode {
    /**
     * The pattern has one placeholder, {0}, so callers pass one argument: the error message text.
     */
    CALL_CLEARANCE_SERVICE_ERROR("bimfaceservice-060001", "call.clearance.service.error", "error message:[{0}]");

    /**
     * 对外异常码
     */
    private String openPlatformCode;
    /**
     * 内部异常码
     */
    private final String code;

    /**
     * 异常码对应的信息，有参数时使用标记{}
     */
    private final String messageFormat;

    /**
     * Constants built with this constructor keep a null openPlatformCode, so getOpenPlatformCode
     * returns null for them.
     */
    private ClearanceExceptionCode(String code, String messageFormat) {
        this.code = code;
        this.messageFormat = messageFormat;
    }

    private ClearanceExceptionCode(String openPlatformCode, String code, String messageFormat) {
        this.openPlatformCode = openPlatformCode;
        this.code = code;
        this.messageFormat = messageFormat;
    }

    public String getCode() {
        return code;
    }

    public String getMessageFormat() {
        return messageFormat;
    }

    public String getOpenPlatformCode() {
        return openPlatformCode;
    }

}
