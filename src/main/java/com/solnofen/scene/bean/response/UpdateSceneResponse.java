/*
 * Holds two lists of model ids for an update-scene response, one under a model-update name and one
 * under a databag-update name, with equals, hashCode and toString based on both lists.
 */
package com.solnofen.scene.bean.response;

import java.util.List;

public class UpdateSceneResponse {
    /**
     * Package-private and not initialised, so both lists are null until set; the setters store the
     * given list without copying it.
     */
    List<Long> modelUpdateModelIdList;
    List<Long> databagUpdateModelIdList;

    public List<Long> getModelUpdateModelIdList() {
        return modelUpdateModelIdList;
    }

    public List<Long> getDatabagUpdateModelIdList() {
        return databagUpdateModelIdList;
    }

    public void setModelUpdateModelIdList(List<Long> modelUpdateModelIdList) {
        this.modelUpdateModelIdList = modelUpdateModelIdList;
    }

    public void setDatabagUpdateModelIdList(List<Long> databagUpdateModelIdList) {
        this.databagUpdateModelIdList = databagUpdateModelIdList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UpdateSceneResponse)) return false;
        UpdateSceneResponse other = (UpdateSceneResponse) o;
        if (!other.canEqual(this)) return false;
        Object this$modelUpdateModelIdList = this.getModelUpdateModelIdList();
        Object other$modelUpdateModelIdList = other.getModelUpdateModelIdList();
        // Compares each list null-safely through List.equals, which for standard lists requires
        // the same elements in the same order, so [1, 2] and [2, 1] differ.
        if (this$modelUpdateModelIdList == null ? other$modelUpdateModelIdList != null : !this$modelUpdateModelIdList.equals(other$modelUpdateModelIdList)) return false;
        Object this$databagUpdateModelIdList = this.getDatabagUpdateModelIdList();
        Object other$databagUpdateModelIdList = other.getDatabagUpdateModelIdList();
        if (this$databagUpdateModelIdList == null ? other$databagUpdateModelIdList != null : !this$databagUpdateModelIdList.equals(other$databagUpdateModelIdList)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof UpdateSceneResponse;
    }

    @Override
    public int hashCode() {
        // A null list adds 43, so with both lists null the result is (1*59+43)*59+43 = 6061. Two
        // empty lists, whose hash is 1, give (1*59+1)*59+1 = 3541.
        int PRIME = 59;
        int result = 1;
        Object $modelUpdateModelIdList = this.getModelUpdateModelIdList();
        result = result * PRIME + ($modelUpdateModelIdList == null ? 43 : $modelUpdateModelIdList.hashCode());
        Object $databagUpdateModelIdList = this.getDatabagUpdateModelIdList();
        result = result * PRIME + ($databagUpdateModelIdList == null ? 43 : $databagUpdateModelIdList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "UpdateSceneResponse(modelUpdateModelIdList=" + this.getModelUpdateModelIdList() + ", databagUpdateModelIdList=" + this.getDatabagUpdateModelIdList() + ")";
    }
}
