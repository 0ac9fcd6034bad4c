/*
 * Lists the piping error codes. Each constant carries an external code, an internal code and a
 * java.text.MessageFormat pattern, which ExceptionFactory reads to build a
 * SolnofenRuntimeException whose message fills {0} from the caller's arguments.
 */
package com.solnofen.piping.bean.enums;

/**
 * 异常code定义
 *
 */
public enum  PipingExceptionCode {

    CALL_PIPING_SERVICE_ERROR("bimfaceservice-050001","call.piping.service.error","error message:[{0}]"),
    ESSENTIAL_GET_EXTRACTION_INFO_ERROR("bimfaceservice-050002","essential.get.extraction.info.error","{0}"),;

    /**
     * 对外提供的错误码
     */
    private String openPlatformCode;
    /**
     * 内部异常错误码
     */
    private final String code;
    private final String messageFormat;

    /**
     * Leaves openPlatformCode null, so getOpenPlatformCode returns null for any constant built
     * with this constructor.
     */
    PipingExceptionCode(String code, String messageFormat) {
        this.code = code;
        this.messageFormat = messageFormat;
    }

    PipingExceptionCode(String openPlatformCode,String code, String messageFormat) {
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
