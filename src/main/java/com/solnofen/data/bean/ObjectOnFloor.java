/*
 * Base for something placed on a floor: its id, name, level id and JSON boundary text, plus a copy
 * constructor.
 */
package com.solnofen.data.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 楼层上的对象
 */
@Data
@NoArgsConstructor
public class ObjectOnFloor {

    protected String id;

    protected String name;

    // 楼层Id
    protected String levelId;

    // 边界，JSON 文本
    protected String boundary;

    // 复制构造函数
    public ObjectOnFloor(ObjectOnFloor o) {
        // The fields are immutable strings, so the copy shares nothing that can change; a null
        // argument throws NullPointerException.
        this.id = o.id;
        this.name = o.name;
        this.levelId = o.levelId;
        this.boundary = o.boundary;
    }
}
