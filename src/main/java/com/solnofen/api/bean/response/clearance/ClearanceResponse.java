/*
 * Carries the state of one clearance analysis task back to API callers as a plain bean: Swagger
 * annotations document each field, and fastjson writes createTime through GMT0Serializer. The
 * getters and setters are the only way in or out. equals and hashCode compare the same eight
 * fields and leave out projectId, while toString prints all nine. Two responses that differ only
 * in projectId therefore still count as equal and hash alike.
 */
package com.solnofen.api.bean.response.clearance;

import com.alibaba.fastjson.annotation.JSONField;
import com.solnofen.bean.v1.GMT0Serializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel
public class ClearanceResponse {

    @ApiModelProperty("净空分析ID")
    private Long clearanceHeightId;

    @ApiModelProperty("任务状态")
    private String status;

    /**
     * Marked hidden, so Swagger leaves this field and fileVersion out of the published model; both
     * are still ordinary getter properties and take part in equals and hashCode.
     */
    @ApiModelProperty(value = "数据包版本，为预留参数，考虑后续版本管理", hidden = true)
    private String databagVersion;

    @ApiModelProperty(value = "文件版本，为预留参数，考虑后续版本管理", hidden = true)
    private String fileVersion;

    @ApiModelProperty("错误码")
    private String errorCode;

    @ApiModelProperty("失败原因")
    private String reason;

    /**
     * Written by fastjson with the GMT0Serializer named here instead of its default Date handling;
     * the getter returns and the setter stores the same mutable Date instance, not a copy.
     */
    @ApiModelProperty("创建时间")
    @JSONField(serializeUsing = GMT0Serializer.class)
    private Date createTime;

    /**
     * Integer seconds, per the Swagger text, from task creation to completion; null means unset,
     * and equals treats null as matching only another null.
     */
    @ApiModelProperty("从任务被创建出来到执行完成的耗时(s)")
    private Integer cost;

    /**
     * transient keeps this field out of Java serialization and hidden keeps it out of the API
     * docs. It is also excluded from equals and hashCode, so it can be set after the response is
     * placed in a hash set without moving it to another bucket.
     */
    @ApiModelProperty(hidden = true)
    private transient Long projectId;

    public Long getClearanceHeightId() {
        return clearanceHeightId;
    }

    public String getStatus() {
        return status;
    }

    public String getDatabagVersion() {
        return databagVersion;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getReason() {
        return reason;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getCost() {
        return cost;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setClearanceHeightId(Long clearanceHeightId) {
        this.clearanceHeightId = clearanceHeightId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDatabagVersion(String databagVersion) {
        this.databagVersion = databagVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * Checks identity, then type, then lets the other object's canEqual veto. A subclass that
     * overrides canEqual is therefore never equal to a plain ClearanceResponse in either
     * direction. Each field is compared null-safely: two nulls match, and one null against a value
     * does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClearanceResponse)) return false;
        final ClearanceResponse other = (ClearanceResponse) o;
        if (!other.canEqual(this)) return false;
        final Object this$clearanceHeightId = this.getClearanceHeightId();
        final Object other$clearanceHeightId = other.getClearanceHeightId();
        if (this$clearanceHeightId == null ? other$clearanceHeightId != null : !this$clearanceHeightId.equals(other$clearanceHeightId))
            return false;
        // cost is checked second, ahead of the string fields; the order only decides which
        // mismatch returns first, not the result.
        final Object this$cost = this.getCost();
        final Object other$cost = other.getCost();
        if (this$cost == null ? other$cost != null : !this$cost.equals(other$cost)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$databagVersion = this.getDatabagVersion();
        final Object other$databagVersion = other.getDatabagVersion();
        if (this$databagVersion == null ? other$databagVersion != null : !this$databagVersion.equals(other$databagVersion))
            return false;
        final Object this$fileVersion = this.getFileVersion();
        final Object other$fileVersion = other.getFileVersion();
        if (this$fileVersion == null ? other$fileVersion != null : !this$fileVersion.equals(other$fileVersion))
            return false;
        final Object this$errorCode = this.getErrorCode();
        final Object other$errorCode = other.getErrorCode();
        if (this$errorCode == null ? other$errorCode != null : !this$errorCode.equals(other$errorCode)) return false;
        final Object this$reason = this.getReason();
        final Object other$reason = other.getReason();
        if (this$reason == null ? other$reason != null : !this$reason.equals(other$reason)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        // Date.equals compares the millisecond instant, so two Dates for the same moment match
        // even when they are different objects.
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        return true;
    }

    /**
     * Overridden by subclasses that add state, so that equals stays symmetric across the
     * hierarchy.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ClearanceResponse;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field in equals order multiplies by 59 and adds the field's
        // hash, or 43 for null. With clearanceHeightId null the first step gives 1*59+43 = 102.
        // int overflow just wraps, which is harmless for a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $clearanceHeightId = this.getClearanceHeightId();
        result = result * PRIME + ($clearanceHeightId == null ? 43 : $clearanceHeightId.hashCode());
        final Object $cost = this.getCost();
        result = result * PRIME + ($cost == null ? 43 : $cost.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $databagVersion = this.getDatabagVersion();
        result = result * PRIME + ($databagVersion == null ? 43 : $databagVersion.hashCode());
        final Object $fileVersion = this.getFileVersion();
        result = result * PRIME + ($fileVersion == null ? 43 : $fileVersion.hashCode());
        final Object $errorCode = this.getErrorCode();
        result = result * PRIME + ($errorCode == null ? 43 : $errorCode.hashCode());
        final Object $reason = this.getReason();
        result = result * PRIME + ($reason == null ? 43 : $reason.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unlike equals and hashCode, this includes projectId; createTime prints through
        // Date.toString in the JVM default time zone, not through GMT0Serializer.
        return "ClearanceResponse(clearanceHeightId=" + this.getClearanceHeightId() + ", status=" + this.getStatus() + ", databagVersion=" + this.getDatabagVersion() + ", fileVersion=" + this.getFileVersion() + ", errorCode=" + this.getErrorCode() + ", reason=" + this.getReason() + ", createTime=" + this.getCreateTime() + ", cost=" + this.getCost() + ", projectId=" + this.getProjectId() + ")";
    }
}
