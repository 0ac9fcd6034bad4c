/*
 * Maps each load mode to its lower-case text; parse reads such text back case-insensitively.
 */
package com.solnofen.api.enums;

/**
 * 模型加载方式
 */
public enum LoadModeEnum {

    FAST("fast"),
    STRICT("strict"),
    ;

    private final String value;

    LoadModeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches value ignoring case; null or unknown input returns null.
     */
    public static LoadModeEnum parse(String value) {
        for (LoadModeEnum item : values()) {
            // equalsIgnoreCase is called on the constant's value, so a null input just fails to
            // match; "Strict" gives STRICT.
            if (item.getValue().equalsIgnoreCase(value)) {
                return item;
            }
        }
        return null;
    }
}
