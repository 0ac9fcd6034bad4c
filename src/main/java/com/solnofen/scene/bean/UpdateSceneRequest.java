/*
 * Carries the model type and the ids of a previous and a following model for a scene update
 * request, with value-based equals, hashCode and toString over all three fields.
 */
package com.solnofen.scene.bean;

public class UpdateSceneRequest {
    /**
     * Defaults to "singleModel" when the setter is never called; setModelType(null) still stores
     * null, which equals and hashCode handle. Being package-private, the fields can also be set
     * directly from the same package.
     */
    String modelType = "singleModel";
    Long previousModelId;
    Long followingModelId;

    public String getModelType() {
        return modelType;
    }

    public Long getPreviousModelId() {
        return previousModelId;
    }

    public Long getFollowingModelId() {
        return followingModelId;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setPreviousModelId(Long previousModelId) {
        this.previousModelId = previousModelId;
    }

    public void setFollowingModelId(Long followingModelId) {
        this.followingModelId = followingModelId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UpdateSceneRequest)) return false;
        UpdateSceneRequest other = (UpdateSceneRequest) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual refuse equality
        // in both directions, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        Object this$previousModelId = this.getPreviousModelId();
        Object other$previousModelId = other.getPreviousModelId();
        if (this$previousModelId == null ? other$previousModelId != null : !this$previousModelId.equals(other$previousModelId)) return false;
        Object this$followingModelId = this.getFollowingModelId();
        Object other$followingModelId = other.getFollowingModelId();
        if (this$followingModelId == null ? other$followingModelId != null : !this$followingModelId.equals(other$followingModelId)) return false;
        Object this$modelType = this.getModelType();
        Object other$modelType = other.getModelType();
        if (this$modelType == null ? other$modelType != null : !this$modelType.equals(other$modelType)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof UpdateSceneRequest;
    }

    @Override
    public int hashCode() {
        // Seeds with 1, multiplies by 59 per field and adds 43 for a null field; with all three
        // null the result is ((1*59+43)*59+43)*59+43 = 357642. It uses the same fields as equals,
        // so equal requests hash alike.
        int PRIME = 59;
        int result = 1;
        Object $previousModelId = this.getPreviousModelId();
        result = result * PRIME + ($previousModelId == null ? 43 : $previousModelId.hashCode());
        Object $followingModelId = this.getFollowingModelId();
        result = result * PRIME + ($followingModelId == null ? 43 : $followingModelId.hashCode());
        Object $modelType = this.getModelType();
        result = result * PRIME + ($modelType == null ? 43 : $modelType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "UpdateSceneRequest(modelType=" + this.getModelType() + ", previousModelId=" + this.getPreviousModelId() + ", followingModelId=" + this.getFollowingModelId() + ")";
    }
}
