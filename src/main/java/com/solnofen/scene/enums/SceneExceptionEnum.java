/*
 * Catalogs scene error cases, each pairing a dotted code with a message pattern whose numbered
 * placeholders such as {0} and {1} take arguments by position. The enum only stores and returns
 * these two strings and leaves filling the pattern to its callers.
 */
package com.solnofen.scene.enums;

public enum SceneExceptionEnum {
	SQL_INIT_FAILED("sql.init.failed", "[{0}] sql init failed."),

	SCENE_NOT_FOUNT("scene.not.found", "scene not found, id: [{0}]"),
	SCENE_JSON_NOT_VALID("scenejson.not.valid", "scene json is invalid"),
	RESOURCES_ILLEGAL("resources.is.illegal", "resources has illegal layer"),
	MODEL_TYPE_ILLEGAL("model.type.illegal", "resources.modelType is not valid"),
	MODEL_ID_EMPTY("model.id.missing", "resources.modelId is missing"),
	BASELATLON_ILLEGAL("baseLatLon.is.illegal", "baseLatLon is illegal: [{0}]"),
	IO_EXCEPTION("io.exception", "io exception: [{0}]"),
	OBJECT_STORAGE_EXCEPTION("object.storage.exception", "object storage exception: [{0}]"),
	RESOURCE_MODELID_NOT_VALID("model-id.not.valid", "resources.modelId[{0}] is not valid"),
	RESOUCE_MODELID_PROJECT_NOT_MATCHED("model-id.project-id.mismatch", "resources.modelId[{0}] is not in the project"),
	APPKEY_NOT_MATCH("appKey.not.match", "appKey: [{0}] and sceneId: [{1}] mismatch."),
	APP_KEY_PROJECT_ID_MISMATCH("appKey.projectId.mismatch", "appKey[{0}] and projectId[{1}] mismatch"),
	PROJECT_SCENE_MISMATCH("project.scene.mismatch", "projectId[{0}] and sceneId[{1}] mismatch"),
	DEFAULT_PROJECT_NOT_FOUND("project.not.found", "appKey [{0}] has no default project."),
	/**
	 * Shares its code with RESOURCE_PROJECT_MISMATCH, so the code string alone cannot tell these
	 * two apart.
	 */
	RESOURCE_PROJECT_APPKEY_MISMATCH("resource.mismatch", "projectId: [{0}] mismatch appKey: [{1}]"),
	RESOURCE_PROJECT_MISMATCH("resource.mismatch", "resource projectId: [{0}] mismatch header projectId: [{1}]");

	private String code;

	/**
	 * Positional pattern: APPKEY_NOT_MATCH needs two arguments, SCENE_NOT_FOUNT one, and
	 * SCENE_JSON_NOT_VALID none.
	 */
	private String messageFormat;

	SceneExceptionEnum(String code, String messageFormat) {
		this.code = code;
		this.messageFormat = messageFormat;
	}

	public String getCode() {
		return code;
	}

	public String getMessageFormat() {
		return messageFormat;
	}
}
