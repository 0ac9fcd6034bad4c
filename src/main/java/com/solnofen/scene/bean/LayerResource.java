package com.solnofen.scene.bean;

import lombok.Data;

/**
 * 场景图层的模型
 */
@Data
public class LayerResource {

    private Long modelId;

    /**
     * singleModel 或 integrateModel
     */
    private String modelType;
}
