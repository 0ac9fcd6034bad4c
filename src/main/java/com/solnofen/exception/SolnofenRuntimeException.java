/*
 * Unchecked exception with a string code. Its constructors differ in how the message is formed:
 * taken as given, copied from the code, or filled in by MessageFormat.
 */
package com.solnofen.exception;

import java.text.MessageFormat;

/**
 * 平台运行时异常，带异常码
 */
public class SolnofenRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -4321370712467524165L;

    private String code;

    /**
     * This constructor leaves the code null, and the message comes from the cause.
     */
    public SolnofenRuntimeException(Throwable cause) {
        super(cause);
    }

    public SolnofenRuntimeException(String code) {
        // The code also serves as the message, so getMessage returns the code.
        this(code, code);
    }

    public SolnofenRuntimeException(String code, String message) {
        super(message);
        this.code = code;
    }

    public SolnofenRuntimeException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /**
     * Two strings pick the (code, message) constructor, and a Throwable third argument picks the
     * cause constructor, so formatting only happens with other arguments. For example, ("x", "app
     * type:[{0}] is unrecognized", "foo") gives "app type:[foo] is unrecognized". MessageFormat
     * treats single quotes as escapes.
     */
    public SolnofenRuntimeException(String code, String message, Object... args) {
        this(code, MessageFormat.format(message, args));
    }

    public String getCode() {
        return code;
    }
}
