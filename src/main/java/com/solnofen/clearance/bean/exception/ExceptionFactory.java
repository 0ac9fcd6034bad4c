/*
 * Builds SolnofenRuntimeException instances, either wrapping a bare cause or taking a
 * ClearanceExceptionCode's internal code and formatted pattern.
 */
package com.solnofen.clearance.bean.exception;

import com.solnofen.clearance.bean.enums.ClearanceExceptionCode;
import com.solnofen.exception.SolnofenRuntimeException;

import java.text.MessageFormat;

/**
 * 异常封装类
 *
 */
public class ExceptionFactory {

    public static SolnofenRuntimeException create(Throwable e) {
        return new SolnofenRuntimeException(e);
    }

    public static SolnofenRuntimeException create(ClearanceExceptionCode code, Throwable e, final Object... args) {
        String msg = code.getMessageFormat();
        // Without arguments the raw pattern, placeholders included, becomes the message; with
        // "timeout" it becomes "error message:[timeout]".
        if (args != null && args.length > 0) {
            msg = MessageFormat.format(msg, args);
        }
        return new SolnofenRuntimeException(code.getCode(), msg, e);
    }

    public static SolnofenRuntimeException create(ClearanceExceptionCode code, final Object... args) {
        // The cast selects the Throwable overload, so null is not taken as a vararg.
        return create(code, (Throwable) null, args);
    }

}
