/*
 * Runtime exception with the fixed code "authorization.failed", thrown when a permission check
 * fails; every constructor hands that code to the superclass.
 */
package com.solnofen.gateway.exception;

import com.solnofen.exception.SolnofenRuntimeException;

/**
 * 权限认证异常
 */
public class AuthorizationException extends SolnofenRuntimeException {

    private static final long serialVersionUID = 7572212350866780523L;
    private final static String CODE = "authorization.failed";

    public AuthorizationException() {
        // Resolves to the single-String constructor, so the message is the code itself.
        this(CODE);
    }

    public AuthorizationException(String message) {
        super(CODE, message);
    }

    public AuthorizationException(String message, Object... arguments) {
        super(CODE, message, arguments);
    }

    public AuthorizationException(String message, Throwable cause) {
        super(CODE, message, cause);
    }

}
