package com.solnofen.api.enums;

/**
 * 碰撞类型. The constant names are the values sent in requests, "Hard" and "Clearance".
 */
public enum ClashType {

    //硬碰撞
    Hard,

    //间隙碰撞
    Clearance
}
