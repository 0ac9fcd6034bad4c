/*
 * Pairs each kind of space with its lowercase string type.
 */
package com.solnofen.api.enums;

public enum SpaceType {

    //用户自定义空间
    USER_DEFINED("user_defined"),
    //房间覆盖空间
    ROOM_OVERRIDE("room_override")
    
    ;
    
    private final String type;
    
    SpaceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
