/*
 * Data of the create-scene reply: the identifier of the new scene.
 */
package com.solnofen.scene.bean;

import lombok.Data;

/**
 * 创建场景的响应
 */
@Data
public class CreateSceneResp {

    private Long sceneId;
}
