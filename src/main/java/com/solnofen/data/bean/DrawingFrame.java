package com.solnofen.data.bean;

/**
 * 图框
 */
public class DrawingFrame {
}
