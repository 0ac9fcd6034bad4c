/*
 * Request listing model swaps to apply to scene layers, optionally scoped to a project. Each entry
 * names the model ID being replaced and the model ID replacing it.
 */
package com.solnofen.api.bean.request.scene;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class AutoUpdateSceneLayerRequest {

    @ApiModelProperty(value = "项目ID", required = false, example = "123456789")
    private Long projectId;

    @ApiModelProperty(value = "更新scene的请求体", required = true)
    private List<UpdateSceneLayerRequest> updateList = new ArrayList<>();

    @Data
    public static class UpdateSceneLayerRequest {
        @ApiModelProperty(value = "Id的类型", required = false, example = "singleModel", allowableValues = "singleModel,integrateModel")
        private String modelType = "singleModel";

        @ApiModelProperty(value = "替换前模型ID", required = true, example = "123456789")
        private Long previousId;

        @ApiModelProperty(value = "替换后模型ID", required = true, example = "123456789")
        private Long followingId;
    }
}
