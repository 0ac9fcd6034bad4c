/*
 * An enum with one constant, DATABAG_ID, which carries no fields.
 */
package com.solnofen.data.enums;

/**
 * 计算ObjectKey的方式
 */
public enum ObjectKeyType {

  DATABAG_ID;

}
