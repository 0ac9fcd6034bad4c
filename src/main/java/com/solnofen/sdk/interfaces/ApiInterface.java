/*
 * Declares the API service's HTTP endpoints as Retrofit annotations, and RESTClientBuilder.build
 * turns the interface into a proxy. Each method maps its arguments onto the path, the query
 * string, a JSON body and an Authorization header. That header already holds the full value, such
 * as "Bearer abc". Every return type wraps its payload in RESTResponse, the code/message/data
 * envelope that RESTCallHelper.executeCall checks and unwraps for ApiClient. Sub-paths are joined
 * to the five root constants inside the annotations, so those roots must stay compile-time
 * constants.
 */
package com.solnofen.sdk.interfaces;

import com.solnofen.api.bean.request.clearance.ClearanceRequest;
import com.solnofen.api.bean.request.clearance.EssentialSpaceRequest;
import com.solnofen.api.bean.request.extraction.ExtractionQueryRequest;
import com.solnofen.api.bean.request.extraction.ExtractionRequest;
import com.solnofen.api.bean.request.moduleData.ModuleDataQueryRequest;
import com.solnofen.api.bean.request.moduleData.ModuleDataRequest;
import com.solnofen.api.bean.request.moduleData.ModuleDataUpdateRequest;
import com.solnofen.api.bean.request.scene.AutoUpdateSceneLayerRequest;
import com.solnofen.api.bean.response.clearance.ClearanceDetail;
import com.solnofen.api.bean.response.clearance.ClearanceResponse;
import com.solnofen.api.bean.response.clearance.EssentialSpaceResponse;
import com.solnofen.api.bean.response.extraction.ExtractionInfoBean;
import com.solnofen.api.bean.response.extraction.ExtractionResponse;
import com.solnofen.api.bean.response.moduleData.ModuleDataBean;
import com.solnofen.api.bean.response.moduleData.ModuleDataResponse;
import com.solnofen.api.bean.response.scene.AutoUpdateSceneLayerResponse;
import com.solnofen.page.PagedList;
import com.solnofen.scene.bean.CreateSceneRequest;
import com.solnofen.scene.bean.CreateSceneResp;
import com.solnofen.scene.bean.response.SceneInfoResponse;
import com.gardevik.paas.foundation.restclient.RESTResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method only builds a Call. Nothing is sent until execute() or enqueue(), and each Call can
 * run only once.
 */
public interface ApiInterface {

	/**
	 * Relative paths, resolved against the base URL, which must end in '/'.
	 */
	public final static String BASE_EXTRACTION_URL = "api/v1/extractions";
	/**
	 * Root for module data; an update of id 7 targets api/v1/moduleData/7.
	 */
	public final static String BASE_MODULE_DATA_URL = "api/v1/moduleData";
	/**
	 * Root for clearance analyses; a status query goes to api/v1/clearances/{id}/status.
	 */
	public final static String BASE_CLEARANCE_URL = "api/v1/clearances";
	/**
	 * Root for spaces; creation uses the extrusion sub-path and deletion the id sub-path.
	 */
	public final static String BASE_SPACE_URL = "api/v1/spaces";
	/**
	 * Root for scenes; get, update and delete share api/v1/scenes/{sceneId} and differ only in
	 * HTTP method.
	 */
	public final static String BASE_SCENE_URL = "api/v1/scenes";

	/* Extraction */

	@POST(BASE_EXTRACTION_URL)
	Call<RESTResponse<ExtractionResponse>> createExtraction(@Body ExtractionRequest request,
			@Header("Authorization") String sign);

	/**
	 * Listing goes through POST so that the query object can travel in the body.
	 */
	@POST(BASE_EXTRACTION_URL + "/query")
	Call<RESTResponse<PagedList<ExtractionInfoBean>>> queryExtraction(@Body ExtractionQueryRequest queryRequest,
			@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Header("Authorization") String sign);

	/**
	 * The envelope's data is read as Object, as for batchDeleteFileItems: gson cannot build an
	 * adapter for Void on Java 17.
	 */
	@DELETE(BASE_EXTRACTION_URL)
	Call<RESTResponse<Object>> deleteExtraction(@Query("fileId") Long fileId, @Query("integrateId") Long integrateId,
			@Query("extractType") String extractType, @Header("Authorization") String sign);

	/* Module data */

	@POST(BASE_MODULE_DATA_URL)
	Call<RESTResponse<ModuleDataResponse>> createModuleData(@Body ModuleDataRequest createRequest,
			@Header("Authorization") String sign);

	/**
	 * A PATCH with the id substituted into the path and the update object serialized as the body.
	 */
	@PATCH(BASE_MODULE_DATA_URL + "/{moduleDataId}")
	Call<RESTResponse<ModuleDataResponse>> updateModuleData(@Path("moduleDataId") Long moduleDataId,
			@Body ModuleDataUpdateRequest updateRequest, @Header("Authorization") String sign);

	/**
	 * The page number and size travel in the query object.
	 */
	@POST(BASE_MODULE_DATA_URL + "/query")
	Call<RESTResponse<PagedList<ModuleDataBean>>> queryModuleDataList(@Body ModuleDataQueryRequest queryRequest,
			@Header("Authorization") String sign);

	/**
	 * This DELETE has no body, so moduleType goes in the query: id 7 and type t give
	 * api/v1/moduleData/7?moduleType=t.
	 */
	@DELETE(BASE_MODULE_DATA_URL + "/{moduleDataId}")
	Call<RESTResponse<String>> deleteModuleData(@Path("moduleDataId") Long moduleDataId,
			@Query("moduleType") String moduleType, @Header("Authorization") String sign);

	/* Clearance */

	@POST(BASE_CLEARANCE_URL)
	Call<RESTResponse<ClearanceResponse>> createClearance(@Body ClearanceRequest clearanceRequest,
			@Header("Authorization") String sign);

	/**
	 * A GET with no body; the id fills the {clearanceHeightId} segment.
	 */
	@GET(BASE_CLEARANCE_URL + "/{clearanceHeightId}/status")
	Call<RESTResponse<ClearanceResponse>> queryClearanceStatus(@Path("clearanceHeightId") Long clearanceHeightId,
			@Header("Authorization") String sign);

	/**
	 * Paging here goes in the query string rather than in a body, and a null argument is left out
	 * of the URL.
	 */
	@GET(BASE_CLEARANCE_URL)
	Call<RESTResponse<PagedList<ClearanceDetail>>> queryClearanceIdList(@Query("fileId") Long fileId,
			@Query("integrateId") Long integrateId, @Query("pageNo") Integer pageNo,
			@Query("pageSize") Integer pageSize, @Header("Authorization") String sign);

	/* Space */

	@POST(BASE_SPACE_URL + "/extrusion")
	Call<RESTResponse<EssentialSpaceResponse>> newSpaceExtrusion(@Body EssentialSpaceRequest request,
			@Header("Authorization") String sign);

	/**
	 * spaceId is a String, so it is percent-encoded when it is put into the path segment.
	 */
	@DELETE(BASE_SPACE_URL + "/{spaceId}")
	Call<RESTResponse<Map<String, Object>>> deleteSpace(@Path("spaceId") String spaceId, @Query("fileId") Long fileId,
			@Query("integrateId") Long integrateId, @Header("Authorization") String sign);

	/* Scene */

	@POST(BASE_SCENE_URL)
	Call<RESTResponse<CreateSceneResp>> createScene(@Body CreateSceneRequest sceneInfo,
			@Header("Authorization") String sign);

	/**
	 * It shares its path with getScene and deleteScene; only the PATCH method and the body set it
	 * apart, and the data is read as a String.
	 */
	@PATCH(BASE_SCENE_URL + "/{sceneId}")
	Call<RESTResponse<String>> updateScene(@Path("sceneId") Long sceneId, @Body CreateSceneRequest sceneInfo,
			@Header("Authorization") String sign);

	/**
	 * Against a base ending in /gw/, sceneId 42 resolves to /gw/api/v1/scenes/42.
	 */
	@GET(BASE_SCENE_URL + "/{sceneId}")
	Call<RESTResponse<SceneInfoResponse>> getScene(@Path("sceneId") Long sceneId, @Header("Authorization") String sign);

	/**
	 * projectId goes in the query string because this DELETE has no body.
	 */
	@DELETE(BASE_SCENE_URL + "/{sceneId}")
	Call<RESTResponse<String>> deleteScene(@Path("sceneId") Long sceneId, @Query("projectId") Long projectId,
			@Header("Authorization") String sign);

	/**
	 * A POST to a sub-resource of one scene, with the request object as its JSON body.
	 */
	@POST(BASE_SCENE_URL + "/{sceneId}/layers/autoUpdate")
	Call<RESTResponse<AutoUpdateSceneLayerResponse>> autoUpdateSceneLayers(@Path("sceneId") Long sceneId,
			@Body AutoUpdateSceneLayerRequest autoUpdateSceneLayerRequest, @Header("Authorization") String sign);
}
