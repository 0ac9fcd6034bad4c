/*
 * Holds an integration job request whose options arrive as one JSON string, config. The string is
 * parsed lazily into a string-to-string map cached in internalConfigMap. setConfig empties that
 * cache, and each lookup helper reads through getInternalConfigMap, so lookups match the latest
 * config. The other fields are plain values kept for the job.
 */
package com.solnofen.api.bean.request.integrate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
public class FileIntegrateRequest {

	/** 任务执行的优先级 */
	private Byte priority;

	/** 需要集成的数据 */
	private java.util.List<IntegrateSource> sources;

	private java.util.List<FloorMappingItem> floorMapping;

	private java.util.List<ElementPropertyOverride> propertyOverrides;

	/** 楼层的排序规则 */
	private java.util.List<String> floorSort;

	/** 专业的排序规则 */
	private java.util.List<String> specialtySort;

	/** 回调地址 */
	private String callback;

	private String sourceId;

	private String name;

	private java.util.List<Long> ruleFileIds;

	private String config;

	/** 集成父任务ID */
	private Long parentIntegrateId;

	/** 由config解析出的配置项缓存, 修改config时清空 */
	private java.util.Map<String, String> internalConfigMap;

	/** 项目Id */
	private Long projectId;

	/** 配置文件的对象键 */
	private String configFileObjectKey;

	/** 配置文件摘要 */
	private String configDigest;

	/**
	 * Dropping the cache forces the next lookup to reparse; without it, lookups would keep
	 * returning values from the previous config.
	 */
	public void setConfig(String config) {
		this.config = config;
		this.internalConfigMap = null;
	}

	/**
	 * A blank config yields an empty HashMap, so the helpers can call containsKey and get on the
	 * result without a null check.
	 */
	public java.util.Map<String, String> getInternalConfigMap() {
		if (this.internalConfigMap == null) {
			if (StringUtils.isBlank(config)) {
				internalConfigMap = new java.util.HashMap<>();
			} else {
				internalConfigMap = JSON.parseObject(config, new TypeReference<java.util.Map<String, String>>() { });
			}
		}
		return internalConfigMap;
	}

	public boolean isConfigSetTrue(String configKey) {
		return hasConfig(configKey, "true");
	}

	/**
	 * A null value tests only that the key exists; otherwise values compare case-insensitively.
	 * For example, {"x":"TRUE"} passes hasConfig("x","true").
	 */
	public boolean hasConfig(String key, String value) {
		java.util.Map<String, String> internalConfigMap = getInternalConfigMap();
		return internalConfigMap.containsKey(key) && (value == null || value.equalsIgnoreCase(internalConfigMap.get(key)));
	}

	/**
	 * The default applies only when the key is absent from the parsed map.
	 */
	public String getConfig(String key, String defaultValue) {
		return getInternalConfigMap().getOrDefault(key, defaultValue);
	}

	/**
	 * The TreeMap sorts keys, so {"b":"1","a":"2"} and {"a":"2","b":"1"} both give
	 * {"a":"2","b":"1"}. A blank config gives null.
	 */
	public String sortedConfig() {
		if (StringUtils.isBlank(config)) {
			return null;
		}
		return JSON.toJSONString(new java.util.TreeMap<>(getInternalConfigMap()));
	}

	/**
	 * internalConfigMap prints as null until something reads it. configFileObjectKey and
	 * configDigest are not included.
	 */
	@Override
	public String toString() {
		return "FileIntegrateRequest{" +
				"priority=" + priority +
				", sources=" + sources +
				", floorMapping=" + floorMapping +
				", propertyOverrides=" + propertyOverrides +
				", floorSort=" + floorSort +
				", specialtySort=" + specialtySort +
				", callback='" + callback + '\'' +
				", sourceId='" + sourceId + '\'' +
				", name='" + name + '\'' +
				", ruleFileIds=" + ruleFileIds +
				", config='" + config + '\'' +
				", parentIntegrateId=" + parentIntegrateId +
				", internalConfigMap=" + internalConfigMap +
				", projectId=" + projectId +
				'}';
	}
}
