/*
 * Runtime exception carrying the fixed code "app.not.matched" for app key mismatches; the varargs
 * constructor fills placeholders such as {0} from its arguments with MessageFormat.
 */
package com.solnofen.gateway.exception;

import com.solnofen.exception.SolnofenRuntimeException;

import java.text.MessageFormat;

/**
 *  app 不匹配异常
 */
public class AppNotMatchedException extends SolnofenRuntimeException {

	private static final long serialVersionUID = 7572251950866780523L;
	private final static String CODE = "app.not.matched";
	
	public AppNotMatchedException() {
		super(CODE);
	}

	public AppNotMatchedException(String message) {
		super(CODE, message);
	}

	public AppNotMatchedException(String message, Object... arguments) {
		super(CODE, MessageFormat.format(message, arguments));
	}

	public AppNotMatchedException(String message, Throwable cause) {
		super(CODE, message, cause);
	}
	
}
