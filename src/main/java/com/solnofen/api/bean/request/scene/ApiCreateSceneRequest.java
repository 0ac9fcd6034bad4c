/*
 * Scene-creation request that adds a scene JSON string to the inherited fields.
 */
package com.solnofen.api.bean.request.scene;

import com.solnofen.scene.bean.CreateSceneRequest;
import lombok.Data;

@Data
public class ApiCreateSceneRequest extends CreateSceneRequest {

    private String sceneJson;
}
