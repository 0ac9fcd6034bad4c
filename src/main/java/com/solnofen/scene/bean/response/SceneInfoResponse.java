/*
 * Describes a scene for a response: its project, id, type, app key, name, status, time strings,
 * effects, layer resources and settings. Instances come either from the no-argument constructor
 * plus setters, or from builder(), whose chained calls fill a SceneInfoResponseBuilder that
 * build() passes to the protected constructor. equals and hashCode compare all twelve fields, and
 * Jackson leaves out any null field when it writes the object.
 */
package com.solnofen.scene.bean.response;

import com.alibaba.fastjson.JSONObject;
import com.solnofen.scene.bean.LayerResource;
import com.solnofen.scene.bean.SceneSetting;
import com.solnofen.scene.enums.SceneStatus;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * Only null values are dropped, so the primitive sceneId is always written, as 0 when never set,
 * while an unset projectId is omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SceneInfoResponse {

    private Long projectId;

    private String projectName;

    /**
     * Because this is a primitive, equals compares it with != and hashCode folds its bits, since
     * there is no object to call equals or hashCode on.
     */
    private long sceneId;

    private String type;

    private String appKey;

    private String sceneName;

    /**
     * May be null; enum constants compare by identity, so equals and hashCode treat each status as
     * a single fixed value.
     */
    private SceneStatus sceneStatus;

    /**
     * Times are kept as strings exactly as set; this class does no parsing or formatting of them.
     */
    private String createTime;

    private String updateTime;

    /**
     * Effects are kept as fastjson JSONObject maps with no fixed schema, and equality of this
     * field relies on JSONObject's own equals.
     */
    private List<JSONObject> effects;

    private List<LayerResource> resources;

    private SceneSetting sceneSetting;

    public Long getProjectId() {
        return this.projectId;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public long getSceneId() {
        return this.sceneId;
    }

    public String getType() {
        return this.type;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getSceneName() {
        return this.sceneName;
    }

    public SceneStatus getSceneStatus() {
        return this.sceneStatus;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller alter this
     * response.
     */
    public List<JSONObject> getEffects() {
        return this.effects;
    }

    public List<LayerResource> getResources() {
        return this.resources;
    }

    public SceneSetting getSceneSetting() {
        return this.sceneSetting;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneStatus(SceneStatus sceneStatus) {
        this.sceneStatus = sceneStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setEffects(List<JSONObject> effects) {
        this.effects = effects;
    }

    public void setResources(List<LayerResource> resources) {
        this.resources = resources;
    }

    public void setSceneSetting(SceneSetting sceneSetting) {
        this.sceneSetting = sceneSetting;
    }

    /**
     * Checks identity, type and the other side's canEqual, then each field in turn, returning
     * false at the first mismatch; two null values count as equal.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof SceneInfoResponse)) return false;
        final SceneInfoResponse other = (SceneInfoResponse) o;
        // Calling canEqual on the other object keeps equals symmetric when a subclass overrides
        // canEqual to accept only its own type.
        if (!other.canEqual(this)) return false;
        if (this.getSceneId() != other.getSceneId()) return false;
        final java.lang.Object this$projectId = this.getProjectId();
        final java.lang.Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) return false;
        final java.lang.Object this$projectName = this.getProjectName();
        final java.lang.Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        final java.lang.Object this$type = this.getType();
        final java.lang.Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final java.lang.Object this$appKey = this.getAppKey();
        final java.lang.Object other$appKey = other.getAppKey();
        if (this$appKey == null ? other$appKey != null : !this$appKey.equals(other$appKey)) return false;
        final java.lang.Object this$sceneName = this.getSceneName();
        final java.lang.Object other$sceneName = other.getSceneName();
        if (this$sceneName == null ? other$sceneName != null : !this$sceneName.equals(other$sceneName)) return false;
        final java.lang.Object this$sceneStatus = this.getSceneStatus();
        final java.lang.Object other$sceneStatus = other.getSceneStatus();
        if (this$sceneStatus == null ? other$sceneStatus != null : !this$sceneStatus.equals(other$sceneStatus))
            return false;
        final java.lang.Object this$createTime = this.getCreateTime();
        final java.lang.Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final java.lang.Object this$updateTime = this.getUpdateTime();
        final java.lang.Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final java.lang.Object this$effects = this.getEffects();
        final java.lang.Object other$effects = other.getEffects();
        if (this$effects == null ? other$effects != null : !this$effects.equals(other$effects)) return false;
        final java.lang.Object this$resources = this.getResources();
        final java.lang.Object other$resources = other.getResources();
        if (this$resources == null ? other$resources != null : !this$resources.equals(other$resources)) return false;
        final java.lang.Object this$sceneSetting = this.getSceneSetting();
        final java.lang.Object other$sceneSetting = other.getSceneSetting();
        if (this$sceneSetting == null ? other$sceneSetting != null : !this$sceneSetting.equals(other$sceneSetting))
            return false;
        return true;
    }

    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof SceneInfoResponse;
    }

    @java.lang.Override
    public int hashCode() {
        // Seeds with 1 and, for each field, multiplies by 59 and adds that field's hash, or 43 for
        // null, so objects equal under equals get the same hash.
        final int PRIME = 59;
        int result = 1;
        final long $sceneId = this.getSceneId();
        // Folds the long into an int by XOR of its high and low 32 bits. For sceneId 4294967297
        // (high 1, low 1) that is 4294967296, which the cast turns into 0; sceneId 5 gives 5.
        result = result * PRIME + (int) ($sceneId >>> 32 ^ $sceneId);
        final java.lang.Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final java.lang.Object $projectName = this.getProjectName();
        result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
        final java.lang.Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final java.lang.Object $appKey = this.getAppKey();
        result = result * PRIME + ($appKey == null ? 43 : $appKey.hashCode());
        final java.lang.Object $sceneName = this.getSceneName();
        result = result * PRIME + ($sceneName == null ? 43 : $sceneName.hashCode());
        final java.lang.Object $sceneStatus = this.getSceneStatus();
        result = result * PRIME + ($sceneStatus == null ? 43 : $sceneStatus.hashCode());
        final java.lang.Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final java.lang.Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final java.lang.Object $effects = this.getEffects();
        result = result * PRIME + ($effects == null ? 43 : $effects.hashCode());
        final java.lang.Object $resources = this.getResources();
        result = result * PRIME + ($resources == null ? 43 : $resources.hashCode());
        final java.lang.Object $sceneSetting = this.getSceneSetting();
        result = result * PRIME + ($sceneSetting == null ? 43 : $sceneSetting.hashCode());
        return result;
    }

    /**
     * Prints every field, appKey included, so anything that logs this object also logs those
     * values.
     */
    public java.lang.String toString() {
        return "SceneInfoResponse(projectId=" + this.getProjectId() + ", projectName=" + this.getProjectName() + ", sceneId=" + this.getSceneId() + ", type=" + this.getType() + ", appKey=" + this.getAppKey() + ", sceneName=" + this.getSceneName() + ", sceneStatus=" + this.getSceneStatus() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", effects=" + this.getEffects() + ", resources=" + this.getResources() + ", sceneSetting=" + this.getSceneSetting() + ")";
    }

    /**
     * Copies each of the twelve values from the builder, sharing lists and objects rather than
     * copying them. It is protected so that subclasses with their own builders can call it.
     */
    protected SceneInfoResponse(final SceneInfoResponseBuilder<?, ?> b) {
        this.projectId = b.projectId;
        this.projectName = b.projectName;
        this.sceneId = b.sceneId;
        this.type = b.type;
        this.appKey = b.appKey;
        this.sceneName = b.sceneName;
        this.sceneStatus = b.sceneStatus;
        this.createTime = b.createTime;
        this.updateTime = b.updateTime;
        this.effects = b.effects;
        this.resources = b.resources;
        this.sceneSetting = b.sceneSetting;
    }

    /**
     * Returns a fresh builder on each call: chain the field methods, then call build(). Fields
     * left unset become null, or 0 for sceneId.
     */
    public static SceneInfoResponseBuilder<?, ?> builder() {
        return new SceneInfoResponseBuilderImpl();
    }

    /**
     * Allows an empty instance to be created and filled later through setters, the form Jackson
     * uses by default to read this type from JSON.
     */
    public SceneInfoResponse() {
    }

    /**
     * C is the type build() produces and B is the builder's own type, so each chained method
     * returns B and a subclass builder keeps its own methods through the chain.
     */
    public abstract static class SceneInfoResponseBuilder<C extends SceneInfoResponse, B extends SceneInfoResponseBuilder<C, B>> {
        /**
         * Mirrors the response's twelve fields; the builder holds them until build() copies them
         * into a new instance.
         */
        private Long projectId;
        private String projectName;
        private long sceneId;
        private String type;
        private String appKey;
        private String sceneName;
        private SceneStatus sceneStatus;
        private String createTime;
        private String updateTime;
        private List<JSONObject> effects;
        private List<LayerResource> resources;
        private SceneSetting sceneSetting;

        public SceneInfoResponseBuilder() {
        }

        /**
         * Each field method returns self() instead of this, which is what gives the chained calls
         * the type B.
         */
        protected abstract B self();

        /**
         * Implemented by SceneInfoResponseBuilderImpl, which hands the builder to the protected
         * constructor.
         */
        public abstract C build();

        /**
         * Stores the value as given with no check; calling a field method twice keeps the last
         * value.
         */
        public B projectId(final Long projectId) {
            this.projectId = projectId;
            return self();
        }

        public B projectName(final String projectName) {
            this.projectName = projectName;
            return self();
        }

        /**
         * The parameter is primitive, so passing a null Long here throws a NullPointerException on
         * unboxing.
         */
        public B sceneId(final long sceneId) {
            this.sceneId = sceneId;
            return self();
        }

        public B type(final String type) {
            this.type = type;
            return self();
        }

        public B appKey(final String appKey) {
            this.appKey = appKey;
            return self();
        }

        public B sceneName(final String sceneName) {
            this.sceneName = sceneName;
            return self();
        }

        public B sceneStatus(final SceneStatus sceneStatus) {
            this.sceneStatus = sceneStatus;
            return self();
        }

        public B createTime(final String createTime) {
            this.createTime = createTime;
            return self();
        }

        public B updateTime(final String updateTime) {
            this.updateTime = updateTime;
            return self();
        }

        public B effects(final List<JSONObject> effects) {
            this.effects = effects;
            return self();
        }

        public B resources(final List<LayerResource> resources) {
            this.resources = resources;
            return self();
        }

        public B sceneSetting(final SceneSetting sceneSetting) {
            this.sceneSetting = sceneSetting;
            return self();
        }

        /**
         * Shows the values collected so far, before build() is called.
         */
        public java.lang.String toString() {
            return "SceneInfoResponse.SceneInfoResponseBuilder(projectId=" + this.projectId + ", projectName=" + this.projectName + ", sceneId=" + this.sceneId + ", type=" + this.type + ", appKey=" + this.appKey + ", sceneName=" + this.sceneName + ", sceneStatus=" + this.sceneStatus + ", createTime=" + this.createTime + ", updateTime=" + this.updateTime + ", effects=" + this.effects + ", resources=" + this.resources + ", sceneSetting=" + this.sceneSetting + ")";
        }
    }

    /**
     * Private and final, so builder() is the way to obtain it; it fixes C to SceneInfoResponse and
     * B to itself.
     */
    private static final class SceneInfoResponseBuilderImpl extends SceneInfoResponseBuilder<SceneInfoResponse, SceneInfoResponseBuilderImpl> {
        private SceneInfoResponseBuilderImpl() {
        }

        @Override
        protected SceneInfoResponseBuilderImpl self() {
            return this;
        }

        @Override
        public SceneInfoResponse build() {
            // Each call creates a new SceneInfoResponse from the builder's current values, so one
            // builder can produce several instances that share the same list objects.
            return new SceneInfoResponse(this);
        }
    }
}
