/*
 * Holds the result of a customized tree request as a mutable value: a status, the tree file
 * download URL, the source tree id, the source model id and the data bag id. Lombok's @Data is
 * present, but the accessors, equals, hashCode and toString are written out by hand, and Lombok
 * does not generate a method that already exists, so these bodies are the ones in effect. equals
 * and hashCode read the same five fields through the getters, so equal objects always get equal
 * hash codes.
 */
package com.solnofen.data.bean.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 树相关信息
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CustomizedTreeResponse {
	/**
	 * 状态
	 */
	private String status;

	/**
	 * 定制化树文件下载地址
	 */
	private String treeUrl;

	/**
	 * 源构件树 Id
	 */
	private String sourceId;

	/**
	 * 源 fileId
	 */
	private Long sourceModelId;

	/**
	 * 数据包 Id
	 */
	private String sourceDataBagId;

    public String getStatus() {
		return status;
	}

	public String getTreeUrl() {
		return treeUrl;
	}

	public String getSourceId() {
		return sourceId;
	}

	public Long getSourceModelId() {
		return sourceModelId;
	}

	public String getSourceDataBagId() {
		return sourceDataBagId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTreeUrl(String treeUrl) {
		this.treeUrl = treeUrl;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public void setSourceModelId(Long sourceModelId) {
		this.sourceModelId = sourceModelId;
	}

	public void setSourceDataBagId(String sourceDataBagId) {
		this.sourceDataBagId = sourceDataBagId;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof CustomizedTreeResponse)) return false;
		final CustomizedTreeResponse other = (CustomizedTreeResponse) o;
		// Asking the other object's canEqual lets a subclass that overrides canEqual refuse
		// equality with a plain instance, so equals gives the same answer whichever side it is
		// called on.
		if (!other.canEqual(this)) return false;
		final Object this$sourceModelId = this.getSourceModelId();
		final Object other$sourceModelId = other.getSourceModelId();
		// Each field check treats two nulls as equal and a null against a value as unequal, so a
		// response with every field unset equals another such response.
		if (this$sourceModelId == null ? other$sourceModelId != null : !this$sourceModelId.equals(other$sourceModelId))
			return false;
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		final Object this$treeUrl = this.getTreeUrl();
		final Object other$treeUrl = other.getTreeUrl();
		if (this$treeUrl == null ? other$treeUrl != null : !this$treeUrl.equals(other$treeUrl)) return false;
		final Object this$sourceId = this.getSourceId();
		final Object other$sourceId = other.getSourceId();
		if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId)) return false;
		final Object this$sourceDataBagId = this.getSourceDataBagId();
		final Object other$sourceDataBagId = other.getSourceDataBagId();
		if (this$sourceDataBagId == null ? other$sourceDataBagId != null : !this$sourceDataBagId.equals(other$sourceDataBagId))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof CustomizedTreeResponse;
	}

	@Override
	public int hashCode() {
		// Starts at 1 and folds each field in as result * 59 plus that field's hash, with 43 used
		// for null; with all five fields null this gives 102, 6061, 357642, 21100921 and finally
		// 1244954382, and larger values simply wrap on int overflow.
		final int PRIME = 59;
		int result = 1;
		final Object $sourceModelId = this.getSourceModelId();
		result = result * PRIME + ($sourceModelId == null ? 43 : $sourceModelId.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		final Object $treeUrl = this.getTreeUrl();
		result = result * PRIME + ($treeUrl == null ? 43 : $treeUrl.hashCode());
		final Object $sourceId = this.getSourceId();
		result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
		final Object $sourceDataBagId = this.getSourceDataBagId();
		result = result * PRIME + ($sourceDataBagId == null ? 43 : $sourceDataBagId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "CustomizedTreeResponse(status=" + this.getStatus() + ", treeUrl=" + this.getTreeUrl() + ", sourceId=" + this.getSourceId() + ", sourceModelId=" + this.getSourceModelId() + ", sourceDataBagId=" + this.getSourceDataBagId() + ")";
	}
}
