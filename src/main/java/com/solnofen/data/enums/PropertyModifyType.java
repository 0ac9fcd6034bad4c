package com.solnofen.data.enums;

/**
 * 属性修改类型
 */
public enum PropertyModifyType {

    /**
     * Kind of property change: add, update or delete.
     */
    ADD,

    UPDATE,

    DELETE;
}
