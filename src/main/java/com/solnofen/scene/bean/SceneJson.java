package com.solnofen.scene.bean;

/**
 * 场景数据
 */
public class SceneJson {
}
