/*
 * Names the three model kinds, each tied through its constructor to the string that getValue
 * returns, such as "integrateModel".
 */
package com.solnofen.data.enums;

/**
 * 模型类型
 *
 */
public enum ModelType {

  SINGLE_MODEL("singleModel"),

  INTEGRATE_MODEL("integrateModel"),

  COMPARE_MODEL("compareModel");

  private String value;

  private ModelType() {
  }

  private ModelType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

}
