/*
 * Checked exception carrying a string code besides its message, so callers can branch on the code
 * rather than parse the text.
 */
package com.solnofen.exception;

/**
 * 平台受检异常，带异常码
 */
public class SolnofenException extends Exception {

    private static final long serialVersionUID = 2675421850135067734L;

    /**
     * Set only by the constructor, so the code cannot change after the exception is created.
     */
    private String code;

    public SolnofenException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
