/*
 * Runtime exception for failed authentication, always carrying the code "authentication.failed"
 * and the caller's message.
 */
package com.solnofen.exception;

/**
 * 认证失败异常
 */
public class AuthenticationFailedException extends SolnofenRuntimeException {

    private static final long serialVersionUID = 7572251950866780524L;
    /**
     * Fixed code shared by every instance; only the message varies.
     */
    private final static String CODE = "authentication.failed";

    public AuthenticationFailedException(String message) {
        super(CODE, message);
    }
}
