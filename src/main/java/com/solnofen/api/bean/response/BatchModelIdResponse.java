/*
 * Reports the result of a batch operation over seven kinds of IDs: file conversions, integrated
 * models, model comparisons, submodels, scenes, clash detections and module data. Each kind has a
 * success map and a failure map keyed by Long ID with an untyped Object value, fourteen maps in
 * all. Every map starts as an empty HashMap, so whoever fills the response can take a map from its
 * getter and put entries into it at once. The getters hand out the live maps and the setters swap
 * in the caller's maps by reference, so the response and its filler share state. equals, hashCode
 * and toString all cover the fourteen maps through the getters.
 */
package com.solnofen.api.bean.response;

import java.util.HashMap;
import java.util.Map;

public class BatchModelIdResponse {

    /**
     * Starting empty rather than null means no null check is needed before a put. HashMap accepts
     * a null key and null values and keeps no key order.
     */
    private Map<Long, Object> successFileIds = new HashMap<>();

    /**
     * The value type is Object, so any value, including null, is kept as given. This class
     * attaches no meaning to it.
     */
    private Map<Long, Object> failureFileIds = new HashMap<>();

    /**
     * The same success and failure pair repeats for each remaining kind. The two maps of a pair
     * are independent, so nothing here stops one ID from sitting in both, or from being absent
     * from both.
     */
    private Map<Long, Object> successIntegrateIds = new HashMap<>();

    private Map<Long, Object> failureIntegrateIds = new HashMap<>();

    private Map<Long, Object> successCompareIds = new HashMap<>();

    private Map<Long, Object> failureCompareIds = new HashMap<>();

    private Map<Long, Object> successSubmodelIds = new HashMap<>();

    private Map<Long, Object> failureSubmodelIds = new HashMap<>();

    private Map<Long, Object> successSceneIds = new HashMap<>();

    private Map<Long, Object> failureSceneIds = new HashMap<>();

    private Map<Long, Object> successClashDetectiveIds = new HashMap<>();

    private Map<Long, Object> failureClashDetectiveIds = new HashMap<>();

    private Map<Long, Object> successModuleDataIds = new HashMap<>();

    private Map<Long, Object> failureModuleDataIds = new HashMap<>();

    /**
     * @return the successFileIds
     */
    public Map<Long, Object> getSuccessFileIds() {
        // Returns the live map, not a copy. Putting into it changes this response and its
        // hashCode, so a response kept in a HashSet or used as a HashMap key must not be filled
        // afterwards.
        return successFileIds;
    }

    /**
     * @return the failureFileIds
     */
    public Map<Long, Object> getFailureFileIds() {
        // Like every getter here, this returns null only after the matching setter was given null.
        return failureFileIds;
    }

    /**
     * @return the successIntegrateIds
     */
    public Map<Long, Object> getSuccessIntegrateIds() {
        return successIntegrateIds;
    }

    /**
     * @return the failureIntegrateIds
     */
    public Map<Long, Object> getFailureIntegrateIds() {
        return failureIntegrateIds;
    }

    /**
     * @return the successCompareIds
     */
    public Map<Long, Object> getSuccessCompareIds() {
        return successCompareIds;
    }

    /**
     * @return the failureCompareIds
     */
    public Map<Long, Object> getFailureCompareIds() {
        return failureCompareIds;
    }

    /**
     * @return the successSubmodelIds
     */
    public Map<Long, Object> getSuccessSubmodelIds() {
        return successSubmodelIds;
    }

    /**
     * @return the failureSubmodelIds
     */
    public Map<Long, Object> getFailureSubmodelIds() {
        return failureSubmodelIds;
    }

    /**
     * @return the successSceneIds
     */
    public Map<Long, Object> getSuccessSceneIds() {
        return successSceneIds;
    }

    /**
     * @return the failureSceneIds
     */
    public Map<Long, Object> getFailureSceneIds() {
        return failureSceneIds;
    }

    /**
     * @return the successClashDetectiveIds
     */
    public Map<Long, Object> getSuccessClashDetectiveIds() {
        return successClashDetectiveIds;
    }

    /**
     * @return the failureClashDetectiveIds
     */
    public Map<Long, Object> getFailureClashDetectiveIds() {
        return failureClashDetectiveIds;
    }

    /**
     * @return the successModuleDataIds
     */
    public Map<Long, Object> getSuccessModuleDataIds() {
        return successModuleDataIds;
    }

    /**
     * @return the failureModuleDataIds
     */
    public Map<Long, Object> getFailureModuleDataIds() {
        return failureModuleDataIds;
    }

    /**
     * @param successFileIds
     *            the successFileIds to set
     */
    public void setSuccessFileIds(final Map<Long, Object> successFileIds) {
        // Replaces the map by reference, so later changes to the caller's map show here. Passing
        // null makes the getter return null, and a later put through it throws
        // NullPointerException.
        this.successFileIds = successFileIds;
    }

    /**
     * @param failureFileIds
     *            the failureFileIds to set
     */
    public void setFailureFileIds(final Map<Long, Object> failureFileIds) {
        // Replacing one map leaves its paired success or failure map unchanged.
        this.failureFileIds = failureFileIds;
    }

    /**
     * @param successIntegrateIds
     *            the successIntegrateIds to set
     */
    public void setSuccessIntegrateIds(final Map<Long, Object> successIntegrateIds) {
        this.successIntegrateIds = successIntegrateIds;
    }

    /**
     * @param failureIntegrateIds
     *            the failureIntegrateIds to set
     */
    public void setFailureIntegrateIds(final Map<Long, Object> failureIntegrateIds) {
        this.failureIntegrateIds = failureIntegrateIds;
    }

    /**
     * @param successCompareIds
     *            the successCompareIds to set
     */
    public void setSuccessCompareIds(final Map<Long, Object> successCompareIds) {
        this.successCompareIds = successCompareIds;
    }

    /**
     * @param failureCompareIds
     *            the failureCompareIds to set
     */
    public void setFailureCompareIds(final Map<Long, Object> failureCompareIds) {
        this.failureCompareIds = failureCompareIds;
    }

    /**
     * @param successSubmodelIds
     *            the successSubmodelIds to set
     */
    public void setSuccessSubmodelIds(final Map<Long, Object> successSubmodelIds) {
        this.successSubmodelIds = successSubmodelIds;
    }

    /**
     * @param failureSubmodelIds
     *            the failureSubmodelIds to set
     */
    public void setFailureSubmodelIds(final Map<Long, Object> failureSubmodelIds) {
        this.failureSubmodelIds = failureSubmodelIds;
    }

    /**
     * @param successSceneIds
     *            the successSceneIds to set
     */
    public void setSuccessSceneIds(final Map<Long, Object> successSceneIds) {
        this.successSceneIds = successSceneIds;
    }

    /**
     * @param failureSceneIds
     *            the failureSceneIds to set
     */
    public void setFailureSceneIds(final Map<Long, Object> failureSceneIds) {
        this.failureSceneIds = failureSceneIds;
    }

    /**
     * @param successClashDetectiveIds
     *            the successClashDetectiveIds to set
     */
    public void setSuccessClashDetectiveIds(final Map<Long, Object> successClashDetectiveIds) {
        this.successClashDetectiveIds = successClashDetectiveIds;
    }

    /**
     * @param failureClashDetectiveIds
     *            the failureClashDetectiveIds to set
     */
    public void setFailureClashDetectiveIds(final Map<Long, Object> failureClashDetectiveIds) {
        this.failureClashDetectiveIds = failureClashDetectiveIds;
    }

    /**
     * @param successModuleDataIds
     *            the successModuleDataIds to set
     */
    public void setSuccessModuleDataIds(final Map<Long, Object> successModuleDataIds) {
        this.successModuleDataIds = successModuleDataIds;
    }

    /**
     * @param failureModuleDataIds
     *            the failureModuleDataIds to set
     */
    public void setFailureModuleDataIds(final Map<Long, Object> failureModuleDataIds) {
        this.failureModuleDataIds = failureModuleDataIds;
    }

    /**
     * Two responses are equal when all fourteen maps are equal pair by pair under Map.equals,
     * which compares key/value entries regardless of insertion order. Two null maps count as
     * equal. Example: successFileIds {1=done} on both sides with all else empty is equal, but
     * {1=done} against {} fails at the first check.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        // Anything that is not a BatchModelIdResponse, including null, is never equal.
        if (!(o instanceof BatchModelIdResponse))
            return false;
        final BatchModelIdResponse other = (BatchModelIdResponse) o;
        // Deferring to the other object's canEqual keeps equals symmetric if a subclass overrides
        // canEqual to reject plain instances.
        if (!other.canEqual(this))
            return false;
        // Fields are read through the getters, so a subclass overriding a getter changes what is
        // compared.
        final Object this$successFileIds = this.getSuccessFileIds();
        final Object other$successFileIds = other.getSuccessFileIds();
        // A null map matches only another null map. Otherwise Map.equals decides, and the first
        // differing map ends the comparison.
        if (this$successFileIds == null ? other$successFileIds != null : !this$successFileIds.equals(other$successFileIds))
            return false;
        final Object this$failureFileIds = this.getFailureFileIds();
        final Object other$failureFileIds = other.getFailureFileIds();
        if (this$failureFileIds == null ? other$failureFileIds != null : !this$failureFileIds.equals(other$failureFileIds))
            return false;
        final Object this$successIntegrateIds = this.getSuccessIntegrateIds();
        final Object other$successIntegrateIds = other.getSuccessIntegrateIds();
        if (this$successIntegrateIds == null ? other$successIntegrateIds != null : !this$successIntegrateIds.equals(other$successIntegrateIds))
            return false;
        final Object this$failureIntegrateIds = this.getFailureIntegrateIds();
        final Object other$failureIntegrateIds = other.getFailureIntegrateIds();
        if (this$failureIntegrateIds == null ? other$failureIntegrateIds != null : !this$failureIntegrateIds.equals(other$failureIntegrateIds))
            return false;
        final Object this$successCompareIds = this.getSuccessCompareIds();
        final Object other$successCompareIds = other.getSuccessCompareIds();
        if (this$successCompareIds == null ? other$successCompareIds != null : !this$successCompareIds.equals(other$successCompareIds))
            return false;
        final Object this$failureCompareIds = this.getFailureCompareIds();
        final Object other$failureCompareIds = other.getFailureCompareIds();
        if (this$failureCompareIds == null ? other$failureCompareIds != null : !this$failureCompareIds.equals(other$failureCompareIds))
            return false;
        final Object this$successSubmodelIds = this.getSuccessSubmodelIds();
        final Object other$successSubmodelIds = other.getSuccessSubmodelIds();
        if (this$successSubmodelIds == null ? other$successSubmodelIds != null : !this$successSubmodelIds.equals(other$successSubmodelIds))
            return false;
        final Object this$failureSubmodelIds = this.getFailureSubmodelIds();
        final Object other$failureSubmodelIds = other.getFailureSubmodelIds();
        if (this$failureSubmodelIds == null ? other$failureSubmodelIds != null : !this$failureSubmodelIds.equals(other$failureSubmodelIds))
            return false;
        final Object this$successSceneIds = this.getSuccessSceneIds();
        final Object other$successSceneIds = other.getSuccessSceneIds();
        if (this$successSceneIds == null ? other$successSceneIds != null : !this$successSceneIds.equals(other$successSceneIds))
            return false;
        final Object this$failureSceneIds = this.getFailureSceneIds();
        final Object other$failureSceneIds = other.getFailureSceneIds();
        if (this$failureSceneIds == null ? other$failureSceneIds != null : !this$failureSceneIds.equals(other$failureSceneIds))
            return false;
        final Object this$successClashDetectiveIds = this.getSuccessClashDetectiveIds();
        final Object other$successClashDetectiveIds = other.getSuccessClashDetectiveIds();
        // Same null-safe check as above, wrapped over two lines because of the longer field names.
        if (this$successClashDetectiveIds == null ? other$successClashDetectiveIds != null
                : !this$successClashDetectiveIds.equals(other$successClashDetectiveIds))
            return false;
        final Object this$failureClashDetectiveIds = this.getFailureClashDetectiveIds();
        final Object other$failureClashDetectiveIds = other.getFailureClashDetectiveIds();
        if (this$failureClashDetectiveIds == null ? other$failureClashDetectiveIds != null
                : !this$failureClashDetectiveIds.equals(other$failureClashDetectiveIds))
            return false;
        final Object this$successModuleDataIds = this.getSuccessModuleDataIds();
        final Object other$successModuleDataIds = other.getSuccessModuleDataIds();
        if (this$successModuleDataIds == null ? other$successModuleDataIds != null : !this$successModuleDataIds.equals(other$successModuleDataIds))
            return false;
        final Object this$failureModuleDataIds = this.getFailureModuleDataIds();
        final Object other$failureModuleDataIds = other.getFailureModuleDataIds();
        if (this$failureModuleDataIds == null ? other$failureModuleDataIds != null : !this$failureModuleDataIds.equals(other$failureModuleDataIds))
            return false;
        // Reached only when all fourteen pairs matched.
        return true;
    }

    /**
     * A subclass that adds state should override this so that plain instances and subclass
     * instances do not compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BatchModelIdResponse;
    }

    /**
     * Folds the fourteen map hashes into result in the same order as equals, multiplying by 59 and
     * adding 43 for a null map, so equal responses hash alike. Int overflow wraps silently.
     * Example: a fresh response has fourteen empty maps, each with hash 0, so result goes 1, 59,
     * 3481 and is just multiplied by 59 at every later step.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Reading through the getter keeps hashCode in step with equals, which uses the same
        // getters.
        final Object $successFileIds = this.getSuccessFileIds();
        // A map's hash is the sum of its entry hashes, so like equals it ignores insertion order.
        result = result * PRIME + ($successFileIds == null ? 43 : $successFileIds.hashCode());
        final Object $failureFileIds = this.getFailureFileIds();
        result = result * PRIME + ($failureFileIds == null ? 43 : $failureFileIds.hashCode());
        final Object $successIntegrateIds = this.getSuccessIntegrateIds();
        result = result * PRIME + ($successIntegrateIds == null ? 43 : $successIntegrateIds.hashCode());
        final Object $failureIntegrateIds = this.getFailureIntegrateIds();
        result = result * PRIME + ($failureIntegrateIds == null ? 43 : $failureIntegrateIds.hashCode());
        final Object $successCompareIds = this.getSuccessCompareIds();
        result = result * PRIME + ($successCompareIds == null ? 43 : $successCompareIds.hashCode());
        final Object $failureCompareIds = this.getFailureCompareIds();
        result = result * PRIME + ($failureCompareIds == null ? 43 : $failureCompareIds.hashCode());
        final Object $successSubmodelIds = this.getSuccessSubmodelIds();
        result = result * PRIME + ($successSubmodelIds == null ? 43 : $successSubmodelIds.hashCode());
        final Object $failureSubmodelIds = this.getFailureSubmodelIds();
        result = result * PRIME + ($failureSubmodelIds == null ? 43 : $failureSubmodelIds.hashCode());
        final Object $successSceneIds = this.getSuccessSceneIds();
        result = result * PRIME + ($successSceneIds == null ? 43 : $successSceneIds.hashCode());
        final Object $failureSceneIds = this.getFailureSceneIds();
        result = result * PRIME + ($failureSceneIds == null ? 43 : $failureSceneIds.hashCode());
        final Object $successClashDetectiveIds = this.getSuccessClashDetectiveIds();
        result = result * PRIME + ($successClashDetectiveIds == null ? 43 : $successClashDetectiveIds.hashCode());
        final Object $failureClashDetectiveIds = this.getFailureClashDetectiveIds();
        result = result * PRIME + ($failureClashDetectiveIds == null ? 43 : $failureClashDetectiveIds.hashCode());
        final Object $successModuleDataIds = this.getSuccessModuleDataIds();
        result = result * PRIME + ($successModuleDataIds == null ? 43 : $successModuleDataIds.hashCode());
        final Object $failureModuleDataIds = this.getFailureModuleDataIds();
        // A new map field needs its own step here and in equals to keep equal responses hashing
        // alike.
        result = result * PRIME + ($failureModuleDataIds == null ? 43 : $failureModuleDataIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints each map with its own toString, for example {} when empty or {7=done} with one
        // entry, and null for a map set to null. Entry order follows the map, not insertion.
        return "BatchModelIdResponse(successFileIds=" + this.getSuccessFileIds() + ", failureFileIds=" + this.getFailureFileIds() + ", successIntegrateIds="
                + this.getSuccessIntegrateIds() + ", failureIntegrateIds=" + this.getFailureIntegrateIds() + ", successCompareIds=" + this.getSuccessCompareIds()
                + ", failureCompareIds=" + this.getFailureCompareIds() + ", successSubmodelIds=" + this.getSuccessSubmodelIds() + ", failureSubmodelIds="
                + this.getFailureSubmodelIds() + ", successSceneIds=" + this.getSuccessSceneIds() + ", failureSceneIds=" + this.getFailureSceneIds()
                + ", successClashDetectiveIds=" + this.getSuccessClashDetectiveIds() + ", failureClashDetectiveIds=" + this.getFailureClashDetectiveIds()
                + ", successModuleDataIds=" + this.getSuccessModuleDataIds() + ", failureModuleDataIds=" + this.getFailureModuleDataIds() + ")";
    }

}
