/*
 * Pairs each invoice type's own value with the value used for the pay center.
 */
package com.solnofen.api.enums;

/**
 * 发票类型
 */
public enum InvoiceType {
    E_GENERAL("e-general", "ELECINV"),
    VAT("VAT", "VAT"),
    ELECGENERAL("ELECGENERAL", "ELECGENERAL"),
    ELECVAT("ELECVAT", "ELECVAT");

    private String value;
    private String payCenterValue;

    InvoiceType(String value, String payCenterValue) {
        this.value = value;
        this.payCenterValue = payCenterValue;
    }

    public String getValue() {
        return value;
    }

    public String getPayCenterValue() {
        return payCenterValue;
    }

    /**
     * Matches on value, ignoring case, not on payCenterValue, so "ELECINV" gives null while
     * "E-General" gives E_GENERAL. A null input also gives null.
     */
    public static InvoiceType parse(String value) {
        for (InvoiceType item : values()) {
            if (item.getValue().equalsIgnoreCase(value)) {
                return item;
            }
        }
        return null;
    }
}
