/*
 * Recognizes known failures of an asynchronous job by error code and message text and maps them to
 * a process exit code. parse scans the constants in declaration order. It returns the first one
 * whose code matches exactly and whose message passes that constant's MatchRule, or null when none
 * does.
 */
package com.solnofen.data.exception;

import java.util.Arrays;

import org.apache.commons.lang.StringUtils;

public enum AsyncException {
    DB_MALFORMED(101, "md.operation.error", "The database disk image is malformed", MatchRule.CONTAIN),
    /**
     * Both entries share the error code and exit code 101 and differ only in the message fragment
     * they look for.
     */
    DB_EMPTY(101, "md.operation.error", "SQL error or missing database", MatchRule.CONTAIN);

    private final int exitCode;

    private final String errorCode;

    private final String errorMessage;

    private final MatchRule messageMatchRule;

    AsyncException(int exitCode,
                   String errorCode,
                   String errorMessage,
                   MatchRule messageMatchRule) {
        this.exitCode = exitCode;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.messageMatchRule = messageMatchRule;
    }

    public int getExitCode() {
        return exitCode;
    }

    /**
     * Because the comparison is errorCode.equals(code), a null code matches nothing. For example,
     * code md.operation.error with a message containing "SQL error or missing database" yields
     * DB_EMPTY.
     */
    public static AsyncException parse(String code, String msg) {
        return Arrays.stream(AsyncException.values())
                .filter(ex -> ex.errorCode.equals(code) && ex.messageMatchRule.match(msg, ex.errorMessage))
                .findFirst()
                .orElse(null);
    }

    /**
     * Both rules treat two blank strings as a match and exactly one blank string as a mismatch, so
     * a null msg never matches a non-blank expected text.
     */
    enum MatchRule {
        EQUAL {
            @Override
            public boolean match(String msg, String expectedMsg) {
                if (StringUtils.isBlank(msg) && StringUtils.isBlank(expectedMsg)) {
                    return true;
                } else if (StringUtils.isBlank(msg) || StringUtils.isBlank(expectedMsg)) {
                    return false;
                }
                return msg.equals(expectedMsg);
            }
        },
        CONTAIN {
            @Override
            public boolean match(String msg, String expectedMsg) {
                if (StringUtils.isBlank(msg) && StringUtils.isBlank(expectedMsg)) {
                    return true;
                } else if (StringUtils.isBlank(msg) || StringUtils.isBlank(expectedMsg)) {
                    return false;
                }
                // A substring test, so a message with extra context around the expected text still
                // matches.
                return msg.contains(expectedMsg);
            }
        };

        public abstract boolean match(String msg, String expectedMsg);
    }

}
