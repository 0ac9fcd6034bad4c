package com.solnofen.data.bean;

/**
 * 构件 ID 及名称
 */
public class ElementIdWithName {
}
