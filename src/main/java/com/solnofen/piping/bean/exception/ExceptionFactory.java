/*
 * Turns a PipingExceptionCode, an optional cause and message arguments into a
 * SolnofenRuntimeException that carries the internal code, not the open-platform code.
 */
package com.solnofen.piping.bean.exception;

import com.solnofen.exception.SolnofenRuntimeException;
import com.solnofen.piping.bean.enums.PipingExceptionCode;

import java.text.MessageFormat;

/**
 * 异常工厂类
 */
public class ExceptionFactory {

    public static SolnofenRuntimeException create(final Throwable e) {
        return new SolnofenRuntimeException(e);
    }

    public static SolnofenRuntimeException create(final PipingExceptionCode code, final Throwable e, final Object... args) {
        String msg = code.getMessageFormat();
        // With no arguments the pattern is used raw, placeholders included; with the argument
        // "timeout" the first constant gives "error message:[timeout]".
        if(args != null && args.length > 0) {
            msg = MessageFormat.format(msg, args);
        }
        return new SolnofenRuntimeException(code.getCode(), msg, e);
    }

    public static SolnofenRuntimeException create(final PipingExceptionCode code, final Object... args) {
        return create(code, null, args);
    }
}
