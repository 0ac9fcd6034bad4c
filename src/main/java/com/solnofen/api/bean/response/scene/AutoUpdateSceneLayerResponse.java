/*
 * Reports two lists of Long identifiers produced by an automatic scene layer update, one under
 * fileUpdateList and one under dataUpdateList. Both lists are set together through the single
 * two-argument constructor, and plain setters allow replacing either list afterwards. equals and
 * hashCode compare both lists in order.
 */
package com.solnofen.api.bean.response.scene;

import java.util.List;

public class AutoUpdateSceneLayerResponse {
    /**
     * Holds the caller's list reference directly; neither the constructor nor the setter copies
     * it, so later changes to the source list appear here.
     */
    private List<Long> fileUpdateList;

    private List<Long> dataUpdateList;

    public List<Long> getFileUpdateList() {
        return fileUpdateList;
    }

    public List<Long> getDataUpdateList() {
        return dataUpdateList;
    }

    public void setFileUpdateList(List<Long> fileUpdateList) {
        this.fileUpdateList = fileUpdateList;
    }

    public void setDataUpdateList(List<Long> dataUpdateList) {
        this.dataUpdateList = dataUpdateList;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AutoUpdateSceneLayerResponse)) return false;
        final AutoUpdateSceneLayerResponse other = (AutoUpdateSceneLayerResponse) o;
        if (!other.canEqual(this)) return false;
        final Object this$fileUpdateList = this.getFileUpdateList();
        final Object other$fileUpdateList = other.getFileUpdateList();
        // Both comparisons go through List.equals, which is order-sensitive: [1, 2] and [2, 1]
        // differ, and a null list differs from an empty one.
        if (this$fileUpdateList == null ? other$fileUpdateList != null : !this$fileUpdateList.equals(other$fileUpdateList)) return false;
        final Object this$dataUpdateList = this.getDataUpdateList();
        final Object other$dataUpdateList = other.getDataUpdateList();
        if (this$dataUpdateList == null ? other$dataUpdateList != null : !this$dataUpdateList.equals(other$dataUpdateList)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof AutoUpdateSceneLayerResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $fileUpdateList = this.getFileUpdateList();
        result = result * PRIME + ($fileUpdateList == null ? 43 : $fileUpdateList.hashCode());
        final Object $dataUpdateList = this.getDataUpdateList();
        // With both lists null the hash is (1*59+43)*59+43 = 6061; an empty list contributes
        // List.hashCode of 1 instead of 43.
        result = result * PRIME + ($dataUpdateList == null ? 43 : $dataUpdateList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AutoUpdateSceneLayerResponse(fileUpdateList=" + this.getFileUpdateList() + ", dataUpdateList=" + this.getDataUpdateList() + ")";
    }

    /**
     * The only constructor, so Java supplies no no-argument one; callers must pass both lists, and
     * either may be null.
     */
    public AutoUpdateSceneLayerResponse(List<Long> fileUpdateList, List<Long> dataUpdateList) {
        this.fileUpdateList = fileUpdateList;
        this.dataUpdateList = dataUpdateList;
    }
}
