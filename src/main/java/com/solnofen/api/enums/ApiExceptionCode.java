package com.solnofen.api.enums;

/**
 * API异常码
 *
 */
public enum ApiExceptionCode {
    /**
     * The {0} in the message is filled with the name or code that was not recognised.
     */
    APP_TYPE_NAME_UNRECOGNIZED("app.type.name.unrecognized", "app type name:[{0}] is unrecognized"),
    APP_TYPE_UNRECOGNIZED("app.type.unrecognized", "app type:[{0}] is unrecognized");

    /**
     * 内部异常码
     */
    private final String code;

    /**
     * 异常码对应的信息，有参数时使用标记{}
     */
    private final String messageFormat;

    private ApiExceptionCode(String code, String messageFormat) {
        this.code = code;
        this.messageFormat = messageFormat;
    }

    public String getCode() {
        return code;
    }

    public String getMessageFormat() {
        return messageFormat;
    }

}
