/*
 * Lists the two source kinds, FILE and INTEGRATE, as enum constants.
 */
package com.solnofen.clearance.bean.enums;

public enum  SourceTypeEnum {
    FILE,INTEGRATE
}
