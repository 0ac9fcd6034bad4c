/*
 * Extends SceneInfoResponse with one extra sceneJson string. The class-level annotation marks it
 * for the project's null-skipping serialization. equals, hashCode and toString look only at
 * sceneJson and never call the parent versions. Two instances with the same sceneJson are
 * therefore equal even if inherited fields differ.
 */
package com.solnofen.api.bean.response.scene;

import com.solnofen.data.common.SerializeIgnoreNullValue;
import com.solnofen.scene.bean.response.SceneInfoResponse;

@SerializeIgnoreNullValue
public class ApiSceneInfoResponse extends SceneInfoResponse {
    private String sceneJson;

    public String getSceneJson() {
        return sceneJson;
    }

    public void setSceneJson(String sceneJson) {
        this.sceneJson = sceneJson;
    }

    /**
     * Uses the canEqual override below, so an ApiSceneInfoResponse never equals a plain
     * SceneInfoResponse. Only sceneJson is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ApiSceneInfoResponse)) return false;
        final ApiSceneInfoResponse other = (ApiSceneInfoResponse) o;
        if (!other.canEqual(this)) return false;
        final Object this$sceneJson = this.getSceneJson();
        final Object other$sceneJson = other.getSceneJson();
        if (this$sceneJson == null ? other$sceneJson != null : !this$sceneJson.equals(other$sceneJson)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ApiSceneInfoResponse;
    }

    @Override
    public int hashCode() {
        // With sceneJson null the hash is 1*59+43 = 102, regardless of inherited field values.
        final int PRIME = 59;
        int result = 1;
        final Object $sceneJson = this.getSceneJson();
        result = result * PRIME + ($sceneJson == null ? 43 : $sceneJson.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ApiSceneInfoResponse(sceneJson=" + this.getSceneJson() + ")";
    }
}
