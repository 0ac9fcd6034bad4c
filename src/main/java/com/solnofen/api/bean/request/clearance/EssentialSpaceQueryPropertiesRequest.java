/*
 * Holds the parameters for querying properties of spaces: a model reference by fileId or
 * integrateId, a floorId, and lists of space ids and space version ids. Setters return this, so a
 * request can be built in one chained expression. equals, hashCode and toString follow the same
 * null-safe, field-by-field scheme with canEqual as the clearance request beans.
 */
package com.solnofen.api.bean.request.clearance;

import java.util.List;

/**
 * 查询纯空间属性请求
 *
 */
public class EssentialSpaceQueryPropertiesRequest {

    /**
     * All five fields start null, and nothing here checks which of them must be set.
     */
    private Long fileId;
    private Long integrateId;
    private String floorId;
    private List<String> spaceIdList;
    private List<Long> spaceVersionIdList;

    public Long getFileId() {
        return fileId;
    }

    public Long getIntegrateId() {
        return integrateId;
    }

    public String getFloorId() {
        return floorId;
    }

    public List<String> getSpaceIdList() {
        return spaceIdList;
    }

    public List<Long> getSpaceVersionIdList() {
        return spaceVersionIdList;
    }

    /**
     * Fluent setter that returns this, for example new
     * EssentialSpaceQueryPropertiesRequest().setFileId(1L).setFloorId(f) builds and fills a
     * request in one expression.
     */
    public EssentialSpaceQueryPropertiesRequest setFileId(Long fileId) {
        this.fileId = fileId;
        return this;
    }

    public EssentialSpaceQueryPropertiesRequest setIntegrateId(Long integrateId) {
        this.integrateId = integrateId;
        return this;
    }

    public EssentialSpaceQueryPropertiesRequest setFloorId(String floorId) {
        this.floorId = floorId;
        return this;
    }

    /**
     * Stores the caller's list without copying, so later edits to that list change this request's
     * equality and hash.
     */
    public EssentialSpaceQueryPropertiesRequest setSpaceIdList(List<String> spaceIdList) {
        this.spaceIdList = spaceIdList;
        return this;
    }

    public EssentialSpaceQueryPropertiesRequest setSpaceVersionIdList(List<Long> spaceVersionIdList) {
        this.spaceVersionIdList = spaceVersionIdList;
        return this;
    }

    /**
     * Fields compare in declaration order, with null equal only to null; lists compare element by
     * element in order, and Long elements compare by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EssentialSpaceQueryPropertiesRequest)) return false;
        EssentialSpaceQueryPropertiesRequest other = (EssentialSpaceQueryPropertiesRequest) o;
        if (!other.canEqual(this)) return false;
        Object this$fileId = this.getFileId();
        Object other$fileId = other.getFileId();
        if (this$fileId == null ? other$fileId != null : !this$fileId.equals(other$fileId)) return false;
        Object this$integrateId = this.getIntegrateId();
        Object other$integrateId = other.getIntegrateId();
        if (this$integrateId == null ? other$integrateId != null : !this$integrateId.equals(other$integrateId))
            return false;
        Object this$floorId = this.getFloorId();
        Object other$floorId = other.getFloorId();
        if (this$floorId == null ? other$floorId != null : !this$floorId.equals(other$floorId)) return false;
        Object this$spaceIdList = this.getSpaceIdList();
        Object other$spaceIdList = other.getSpaceIdList();
        if (this$spaceIdList == null ? other$spaceIdList != null : !this$spaceIdList.equals(other$spaceIdList))
            return false;
        Object this$spaceVersionIdList = this.getSpaceVersionIdList();
        Object other$spaceVersionIdList = other.getSpaceVersionIdList();
        if (this$spaceVersionIdList == null ? other$spaceVersionIdList != null : !this$spaceVersionIdList.equals(other$spaceVersionIdList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof EssentialSpaceQueryPropertiesRequest;
    }

    /**
     * For an all-null request the five steps give 102, 6061, 357642, 21100921 and finally
     * 21100921*59+43 = 1244954382, which still fits in an int; larger field hashes can push the
     * sum past the int range, where it wraps silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $fileId = this.getFileId();
        result = result * PRIME + ($fileId == null ? 43 : $fileId.hashCode());
        Object $integrateId = this.getIntegrateId();
        result = result * PRIME + ($integrateId == null ? 43 : $integrateId.hashCode());
        Object $floorId = this.getFloorId();
        result = result * PRIME + ($floorId == null ? 43 : $floorId.hashCode());
        Object $spaceIdList = this.getSpaceIdList();
        result = result * PRIME + ($spaceIdList == null ? 43 : $spaceIdList.hashCode());
        Object $spaceVersionIdList = this.getSpaceVersionIdList();
        result = result * PRIME + ($spaceVersionIdList == null ? 43 : $spaceVersionIdList.hashCode());
        return result;
    }

    /**
     * Prints lists through their own toString, so every space id and version id appears in the
     * output.
     */
    @Override
    public String toString() {
        return "EssentialSpaceQueryPropertiesRequest(fileId=" + this.getFileId() + ", integrateId=" + this.getIntegrateId() + ", floorId=" + this.getFloorId() + ", spaceIdList=" + this.getSpaceIdList() + ", spaceVersionIdList=" + this.getSpaceVersionIdList() + ")";
    }
}
