/*
 * Defines relation kinds, each carried as a one-byte code with a description, and resolves a code
 * back to its constant through a lookup map built once when the class loads.
 */
package com.solnofen.data.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum RelationTypeEnum {

    CHILD((byte) 1, "子关系"),
    STANDARD_FLOOR((byte) 2, "标准层关系"),
    PROPERTY_MAP((byte) 3, "属性映射关系"),
    ZSK((byte) 4, "装饰块"),
    COMPONENT_CUT((byte) 5, "构件切分");

    private byte type;

    private String desc;

    /**
     * Collectors.toMap throws on a duplicate key, so the codes 1 to 5 must stay distinct or class
     * initialization fails.
     */
    private static final Map<Byte, RelationTypeEnum> TYPE_ENUM_MAP = Arrays.stream(RelationTypeEnum.values())
            .collect(Collectors.toMap(RelationTypeEnum::getType, Function.identity()));

    RelationTypeEnum(byte type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public byte getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns null for any code not in the map, for example parse((byte) 6).
     */
    public static RelationTypeEnum parse(byte type) {
        return TYPE_ENUM_MAP.get(type);
    }
}
