package com.solnofen.scene.bean;

import lombok.Data;

/**
 * 场景设置
 */
@Data
public class SceneSetting {
}
