/*
 * Maps asynchronous task states to byte codes and string values, with reverse lookups through
 * prebuilt maps. It also converts a databag status into a task status and tells whether a state is
 * final.
 */
package com.solnofen.api.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum AsyncTaskStatusEnum {

    PREPARE(   (byte) 0,"prepare"),
    PROCESSING((byte) 1,"processing"),
    SUCCESS(   (byte) 99,"success"),
    FAILED(    (byte) -1,"failed"),
    ;
    private final Byte code;
    private final String value;
    private AsyncTaskStatusEnum(Byte code,String value){
        this.code = code;
        this.value = value;
    }

    public Byte getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Collectors.toMap throws on a duplicate key, so codes and values must stay unique, or class
     * loading fails.
     */
    private static final Map<String, AsyncTaskStatusEnum> VALUE_MAP = Arrays.stream(values())
            .collect(Collectors.toMap(AsyncTaskStatusEnum::getValue, Function.identity()));

    private static final Map<Byte, AsyncTaskStatusEnum> CODE_MAP = Arrays.stream(values())
              .collect(Collectors.toMap(AsyncTaskStatusEnum::getCode, Function.identity()));

    /**
     * A null or unknown key returns null, because neither map holds a null key.
     */
    public static AsyncTaskStatusEnum parse(String value) {
        return VALUE_MAP.get(value);
    }

    public static AsyncTaskStatusEnum parse(Byte code) {
        return CODE_MAP.get(code);
    }

    /**
     * Only SUCCESS and FAILED pass through; any other databag state, or an unparsable one, counts
     * as PROCESSING.
     */
    public static AsyncTaskStatusEnum parseFromDataBagStatus(Byte dataBagStatus) {
        DatabagStatus status = DatabagStatus.parse(dataBagStatus);
        if (status == null) {
            return PROCESSING;
        }
        switch (status) {
            case SUCCESS:
                return SUCCESS;
            case FAILED:
                return FAILED;
            default:
                return PROCESSING;
        }
    }

    /**
     * An unknown code parses to null, and isFinal(null) is false.
     */
    public static boolean  isFinal(Byte code){
        return isFinal(parse(code));
    }

    public static boolean  isFinal(AsyncTaskStatusEnum status){
        return SUCCESS.equals(status)||FAILED.equals(status);
    }

}
