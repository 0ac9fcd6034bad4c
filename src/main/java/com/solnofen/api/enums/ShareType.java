/*
 * Gives each kind of share a byte code and looks the kind up from its code through a map built
 * once.
 */
package com.solnofen.api.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum ShareType {

    //文件转换
    TRANSLATE_SHARE((byte) 1),

    //模型融合
    INTEGRATE_SHARE((byte) 2),

    //模型对比
    COMPARE_SHARE((byte) 3),
    
    //场景
    SCENE_SHARE((byte) 4),
    
    //碰撞检查
    CLASH_DETECTIVE((byte) 5),
    ;

    private Byte value;

    ShareType(Byte value) {
        this.value = value;
    }

    public Byte getValue() {
        return value;
    }

    /**
     * Built with toMap, so a repeated code would make class loading throw.
     */
    private static final Map<Byte, ShareType> VALUE_MAP = Arrays.stream(values())
                                                                .collect(Collectors.toMap(ShareType::getValue, Function.identity()));

    /**
     * A null or unmatched code, such as 6, returns null.
     */
    public static ShareType parse(Byte value) {
        return VALUE_MAP.get(value);
    }


}
