/*
 * Body for both creating and updating a scene; ApiClient sends it on POST and on PATCH.
 */
package com.solnofen.scene.bean;

import lombok.Data;

import java.util.List;

/**
 * 创建或修改场景的请求体
 */
@Data
public class CreateSceneRequest {

    private Long projectId;

    private String sceneName;

    private String type;

    private List<LayerResource> resources;

    private SceneSetting sceneSetting;
}
