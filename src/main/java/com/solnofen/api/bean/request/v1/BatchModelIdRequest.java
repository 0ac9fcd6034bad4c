/*
 * Collects up to seven lists of Long IDs for a single batch call, one list per kind: file
 * conversions, integrated models, model comparisons, submodels, scenes, clash detections and
 * module data. Swagger annotations give each list its API description. The getters and setters
 * store and return the list references with no copying or checks. equals, hashCode and toString
 * all read the fields through the getters, so they agree with each other and with any subclass
 * that overrides a getter.
 */
package com.solnofen.api.bean.request.v1;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class BatchModelIdRequest {

	/**
	 * Every list defaults to null and may stay null. Nothing here checks for null, empty or
	 * repeated IDs, so code reading these lists must handle each of those cases.
	 */
	@ApiModelProperty(value="文件转换ID集合")
	private List<Long> fileIds;

	@Autowired
	@ApiModelProperty(value="集成模型ID集合")
	private List<Long> integrateIds;

	@ApiModelProperty(value="模型对比ID集合")
	private List<Long> compareIds;

	@ApiModelProperty(value="子模型ID集合")
	private List<Long> submodelIds;

	@ApiModelProperty(value="场景ID集合")
	private List<Long> sceneIds;

	@ApiModelProperty(value="碰撞检测ID集合")
	private List<Long> clashDetectiveIds;

	@ApiModelProperty(value="组件数据ID集合")
	private List<Long> moduleDataIds;

	/**
	 * 获取文件转换ID集合
	 *
	 * @return the fileIds
	 */
	public List<Long> getFileIds() {
		// Returns the stored list itself, so changes made through it alter this request and its
		// hashCode.
		return fileIds;
	}

	/**
	 * 获取集成模型ID集合
	 *
	 * @return the integrateIds
	 */
	public List<Long> getIntegrateIds() {
		return integrateIds;
	}

	/**
	 * 获取模型对比ID集合
	 *
	 * @return the compareIds
	 */
	public List<Long> getCompareIds() {
		return compareIds;
	}

	/**
	 * 获取子模型ID集合
	 *
	 * @return the submodelIds
	 */
	public List<Long> getSubmodelIds() {
		return submodelIds;
	}

	/**
	 * 获取场景ID集合
	 *
	 * @return the sceneIds
	 */
	public List<Long> getSceneIds() {
		return sceneIds;
	}

	/**
	 * 获取碰撞检测ID集合
	 *
	 * @return the clashDetectiveIds
	 */
	public List<Long> getClashDetectiveIds() {
		return clashDetectiveIds;
	}

	/**
	 * 获取组件数据ID集合
	 *
	 * @return the moduleDataIds
	 */
	public List<Long> getModuleDataIds() {
		return moduleDataIds;
	}

	/**
	 * 设置文件转换ID集合
	 *
	 * @param fileIds
	 * 		the fileIds to set
	 */
	public void setFileIds(List<Long> fileIds) {
		// Keeps the given reference, so later changes to the caller's list show up here too.
		this.fileIds = fileIds;
	}

	/**
	 * 设置集成模型ID集合
	 *
	 * @param integrateIds
	 * 		the integrateIds to set
	 */
	public void setIntegrateIds(List<Long> integrateIds) {
		this.integrateIds = integrateIds;
	}

	/**
	 * 设置模型对比ID集合
	 *
	 * @param compareIds
	 * 		the compareIds to set
	 */
	public void setCompareIds(List<Long> compareIds) {
		this.compareIds = compareIds;
	}

	/**
	 * 设置子模型ID集合
	 *
	 * @param submodelIds
	 * 		the submodelIds to set
	 */
	public void setSubmodelIds(List<Long> submodelIds) {
		this.submodelIds = submodelIds;
	}

	/**
	 * 设置场景ID集合
	 *
	 * @param sceneIds
	 * 		the sceneIds to set
	 */
	public void setSceneIds(List<Long> sceneIds) {
		this.sceneIds = sceneIds;
	}

	/**
	 * 设置碰撞检测ID集合
	 *
	 * @param clashDetectiveIds
	 * 		the clashDetectiveIds to set
	 */
	public void setClashDetectiveIds(List<Long> clashDetectiveIds) {
		this.clashDetectiveIds = clashDetectiveIds;
	}

	/**
	 * 设置组件数据ID集合
	 *
	 * @param moduleDataIds
	 * 		the moduleDataIds to set
	 */
	public void setModuleDataIds(List<Long> moduleDataIds) {
		this.moduleDataIds = moduleDataIds;
	}

	/**
	 * Two requests are equal when all seven lists are equal under List.equals, which compares
	 * elements in order, so [1, 2] and [2, 1] differ. Two null lists count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof BatchModelIdRequest))
			return false;
		final BatchModelIdRequest other = (BatchModelIdRequest) o;
		// Letting the other object decide through canEqual keeps equals symmetric if a subclass
		// overrides canEqual to refuse plain instances.
		if (!other.canEqual(this))
			return false;
		final Object this$fileIds = this.getFileIds();
		final Object other$fileIds = other.getFileIds();
		// A null list matches only another null. Otherwise List.equals decides, and the same
		// pattern repeats for the remaining six lists.
		if (this$fileIds == null ? other$fileIds != null : !this$fileIds.equals(other$fileIds))
			return false;
		final Object this$integrateIds = this.getIntegrateIds();
		final Object other$integrateIds = other.getIntegrateIds();
		if (this$integrateIds == null ? other$integrateIds != null : !this$integrateIds.equals(other$integrateIds))
			return false;
		final Object this$compareIds = this.getCompareIds();
		final Object other$compareIds = other.getCompareIds();
		if (this$compareIds == null ? other$compareIds != null : !this$compareIds.equals(other$compareIds))
			return false;
		final Object this$submodelIds = this.getSubmodelIds();
		final Object other$submodelIds = other.getSubmodelIds();
		if (this$submodelIds == null ? other$submodelIds != null : !this$submodelIds.equals(other$submodelIds))
			return false;
		final Object this$sceneIds = this.getSceneIds();
		final Object other$sceneIds = other.getSceneIds();
		if (this$sceneIds == null ? other$sceneIds != null : !this$sceneIds.equals(other$sceneIds))
			return false;
		final Object this$clashDetectiveIds = this.getClashDetectiveIds();
		final Object other$clashDetectiveIds = other.getClashDetectiveIds();
		if (this$clashDetectiveIds == null ? other$clashDetectiveIds != null : !this$clashDetectiveIds.equals(other$clashDetectiveIds))
			return false;
		final Object this$moduleDataIds = this.getModuleDataIds();
		final Object other$moduleDataIds = other.getModuleDataIds();
		if (this$moduleDataIds == null ? other$moduleDataIds != null : !this$moduleDataIds.equals(other$moduleDataIds))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof BatchModelIdRequest;
	}

	/**
	 * Mixes each list's hash into result in the same field order as equals, multiplying by 59 and
	 * adding 43 for a null list, so equal requests always hash alike. Example: a null fileIds
	 * turns the start value 1 into 1 * 59 + 43 = 102, while an empty fileIds, whose List hash is
	 * 1, gives 1 * 59 + 1 = 60. Overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $fileIds = this.getFileIds();
		result = result * PRIME + ($fileIds == null ? 43 : $fileIds.hashCode());
		final Object $integrateIds = this.getIntegrateIds();
		result = result * PRIME + ($integrateIds == null ? 43 : $integrateIds.hashCode());
		final Object $compareIds = this.getCompareIds();
		result = result * PRIME + ($compareIds == null ? 43 : $compareIds.hashCode());
		final Object $submodelIds = this.getSubmodelIds();
		result = result * PRIME + ($submodelIds == null ? 43 : $submodelIds.hashCode());
		final Object $sceneIds = this.getSceneIds();
		result = result * PRIME + ($sceneIds == null ? 43 : $sceneIds.hashCode());
		final Object $clashDetectiveIds = this.getClashDetectiveIds();
		result = result * PRIME + ($clashDetectiveIds == null ? 43 : $clashDetectiveIds.hashCode());
		final Object $moduleDataIds = this.getModuleDataIds();
		result = result * PRIME + ($moduleDataIds == null ? 43 : $moduleDataIds.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Each list prints with its own toString, such as [3, 5], and a null list prints as null.
		return "BatchModelIdRequest(fileIds=" + this.getFileIds() + ", integrateIds=" + this.getIntegrateIds() + ", compareIds=" + this.getCompareIds() + ", submodelIds=" + this.getSubmodelIds() + ", sceneIds=" + this.getSceneIds() + ", clashDetectiveIds=" + this.getClashDetectiveIds() + ", moduleDataIds=" + this.getModuleDataIds() + ")";
	}
}
