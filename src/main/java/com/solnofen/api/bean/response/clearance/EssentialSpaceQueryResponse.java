/*
 * Pairs a level identifier with the list of EssentialSpaceBaseInfo entries found for it. The
 * setters return this, so a response can be built in one chained expression. equals and hashCode
 * cover both fields, with the list compared through List.equals.
 */
package com.solnofen.api.bean.response.clearance;

import com.solnofen.api.bean.EssentialSpaceBaseInfo;

import java.util.List;

public class EssentialSpaceQueryResponse {

    private String levelId;

    private List<EssentialSpaceBaseInfo> space;

    public String getLevelId() {
        return levelId;
    }

    public List<EssentialSpaceBaseInfo> getSpace() {
        return space;
    }

    /**
     * Returns this rather than void, which allows chaining such as new
     * EssentialSpaceQueryResponse().setLevelId(id).setSpace(list).
     */
    public EssentialSpaceQueryResponse setLevelId(String levelId) {
        this.levelId = levelId;
        return this;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in this
     * response.
     */
    public EssentialSpaceQueryResponse setSpace(List<EssentialSpaceBaseInfo> space) {
        this.space = space;
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EssentialSpaceQueryResponse)) return false;
        final EssentialSpaceQueryResponse other = (EssentialSpaceQueryResponse) o;
        if (!other.canEqual(this)) return false;
        final Object this$levelId = this.getLevelId();
        final Object other$levelId = other.getLevelId();
        if (this$levelId == null ? other$levelId != null : !this$levelId.equals(other$levelId)) return false;
        final Object this$space = this.getSpace();
        final Object other$space = other.getSpace();
        // List.equals is order-sensitive and element-wise, so matching depends on
        // EssentialSpaceBaseInfo's own equals. A null list never equals an empty one.
        if (this$space == null ? other$space != null : !this$space.equals(other$space)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof EssentialSpaceQueryResponse;
    }

    @Override
    public int hashCode() {
        // Same 59/43 scheme as equals order: with both fields null the hash is (1*59+43)*59+43 =
        // 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $levelId = this.getLevelId();
        result = result * PRIME + ($levelId == null ? 43 : $levelId.hashCode());
        final Object $space = this.getSpace();
        result = result * PRIME + ($space == null ? 43 : $space.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "EssentialSpaceQueryResponse(levelId=" + this.getLevelId() + ", space=" + this.getSpace() + ")";
    }
}
