/*
 * Maps each databag status to a byte code, and parse turns a code back into the constant through a
 * lookup map built once when the class loads.
 */
package com.solnofen.api.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum DatabagStatus {

    PREPARE(   (byte) 0),
    PROCESSING((byte) 1),
    SUCCESS(   (byte) 99),
    FAILED(    (byte) -1),
    ;
    private final Byte code;

    private DatabagStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Collectors.toMap throws on a duplicate key, so two constants sharing a code would make the
     * class fail to initialise.
     */
    private static final Map<Byte, DatabagStatus> CODE_MAP = Arrays.stream(values())
            .collect(Collectors.toMap(DatabagStatus::getCode, Function.identity()));

    /**
     * A null or unknown code returns null.
     */
    public static DatabagStatus parse(Byte code) {
        // Keys match by Byte value, so parse((byte) 99) gives SUCCESS and parse((byte) 5) gives
        // null.
        return CODE_MAP.get(code);
    }
}
