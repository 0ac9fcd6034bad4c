/*
 * Wraps the API service's extraction, module-data, clearance, space and scene endpoints in plain
 * blocking methods. The constructor sets up a REST client builder with the service URL, the
 * SolnofenResponseChecker, optional timeouts and optional HTTP logging. It then builds the
 * ApiInterface proxy, and the public methods read only that field. Each call first turns the raw
 * token into a header value, then lets the proxy assemble a Call and hands it to
 * RESTCallHelper.executeCall. That helper runs the Call and returns the envelope's data. A reply
 * whose code is not "success" reaches the caller as a RESTException.
 */
package com.solnofen.sdk.client;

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
import com.solnofen.http.SolnofenResponseChecker;
import com.solnofen.page.PagedList;
import com.solnofen.scene.bean.CreateSceneRequest;
import com.solnofen.scene.bean.CreateSceneResp;
import com.solnofen.scene.bean.response.SceneInfoResponse;
import com.solnofen.sdk.config.Config;
import com.solnofen.sdk.interfaces.ApiInterface;
import com.gardevik.paas.foundation.restclient.RESTCallHelper;
import com.gardevik.paas.foundation.restclient.RESTClientBuilder;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the API service; each public method passes the access token through validToken and
 * sends the call built by the ApiInterface proxy that the constructor creates.
 */
public class ApiClient extends AbstractClient {

    /**
     * Checked only once, in the constructor, to decide whether to add HTTP logging.
     */
    private static final Logger logger = LoggerFactory.getLogger(ApiClient.class);

    /**
     * Each Call that this proxy builds goes straight to executeCall and is never reused.
     */
    private ApiInterface apiClient;

    private static ApiClient instance;

    /**
     * When an instance is already stored it is returned and both arguments are ignored; otherwise
     * a client is built from exactly the URL and config given.
     */
    public static synchronized ApiClient getApiClient(String apiHost, Config config) {
        return instance != null ? instance :new ApiClient(apiHost, config);
    }

    /**
     * Private, so clients come only from getApiClient.
     */
    private ApiClient(String apiHost, Config config) {
        // Every response body goes through SolnofenResponseChecker. Only an envelope whose code
        // equals "success", in any letter case, passes; any other code, or a body that is not
        // JSON, becomes a RESTException.
        RESTClientBuilder builder = new RESTClientBuilder().serviceBaseUrl(apiHost)
            .responseChecker(new SolnofenResponseChecker());

        // With a null config the builder keeps its own timeouts.
        if(config!=null){
            // The arguments are connect, write and read, in that order, in milliseconds; a reply
            // slower than the read timeout fails with a SocketTimeoutException as its cause.
            builder.timeoutMilli(config.getConnectTimeout(), config.getWriteTimeout(), config.getReadTimeout());
        }
        // Decided here once, so turning debug logging on later does not add the interceptor to a
        // client that already exists.
        if(logger.isDebugEnabled()) {
            builder.enableHttpLoggingInterceptor();
        }

        // build turns the annotations of ApiInterface into the proxy, and their relative paths
        // resolve against apiHost.
        apiClient = builder.build(ApiInterface.class);
    }

    /**
     * 创建构件提取
     */
    public ExtractionResponse createExtraction(ExtractionRequest request, String accessToken) {
        // The raw token is replaced with "Bearer <token>" before any Call exists, so a blank token
        // fails with SolnofenRuntimeException and no request is sent.
        accessToken = this.validToken(accessToken);
        // executeCall blocks until the reply arrives, applies the response checker and returns the
        // envelope's data; failures arrive as RESTException.
        return RESTCallHelper.executeCall(apiClient.createExtraction(request, accessToken));
    }

    /**
     * 分页查询构件提取
     */
    public PagedList<ExtractionInfoBean> queryExtraction(ExtractionQueryRequest queryRequest, Integer pageNo,
                                                         Integer pageSize, String accessToken) {
        accessToken = this.validToken(accessToken);
        // pageNo and pageSize go into the URL query while the filter object goes in the body; a
        // null page value is left out of the URL.
        return RESTCallHelper.executeCall(apiClient.queryExtraction(queryRequest, pageNo, pageSize, accessToken));
    }

    /**
     * 删除构件提取
     */
    public Void deleteExtraction(Long fileId, Long integrateId, String extractType, String accessToken) {
        // The call's data is not returned; Void can only hold null.
        accessToken = this.validToken(accessToken);
        // The call is still executed and checked, so an error code throws even though its data is
        // discarded.
        RESTCallHelper.executeCall(apiClient.deleteExtraction(fileId, integrateId, extractType, accessToken));
        return null;
    }

    /**
     * 创建模块数据
     */
    public ModuleDataResponse createModuleData(ModuleDataRequest createRequest, String accessToken) {
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(apiClient.createModuleData(createRequest, accessToken));
    }

    /**
     * 更新模块数据
     */
    public ModuleDataResponse updateModuleData(Long moduleDataId, ModuleDataUpdateRequest updateRequest,
                                               String accessToken) {
        accessToken = this.validToken(accessToken);
        // moduleDataId becomes a path segment and the update object becomes the PATCH body.
        return RESTCallHelper.executeCall(apiClient.updateModuleData(moduleDataId, updateRequest, accessToken));
    }

    /**
     * 分页查询模块数据
     */
    public PagedList<ModuleDataBean> queryModuleDataList(ModuleDataQueryRequest queryRequest, String accessToken) {
        accessToken = this.validToken(accessToken);
        // Paging travels inside queryRequest, unlike in queryExtraction, so this method takes no
        // separate page arguments.
        return RESTCallHelper.executeCall(apiClient.queryModuleDataList(queryRequest, accessToken));
    }

    /**
     * 删除模块数据
     */
    public String deleteModuleData(Long moduleDataId, String moduleType, String accessToken) {
        accessToken = this.validToken(accessToken);
        // The envelope's data comes back as a plain String.
        return RESTCallHelper.executeCall(apiClient.deleteModuleData(moduleDataId, moduleType, accessToken));
    }

    /**
     * 创建净高分析
     */
    public ClearanceResponse createClearance(ClearanceRequest clearanceRequest, String accessToken) {
        accessToken = this.validToken(accessToken);
        // createClearance and queryClearanceStatus both yield ClearanceResponse.
        return RESTCallHelper.executeCall(apiClient.createClearance(clearanceRequest, accessToken));
    }

    /**
     * 查询净高分析状态
     */
    public ClearanceResponse queryClearanceStatus(Long clearanceHeightId, String accessToken) {
        accessToken = this.validToken(accessToken);
        // A GET with the id in the path and nothing in a body.
        return RESTCallHelper.executeCall(apiClient.queryClearanceStatus(clearanceHeightId, accessToken));
    }

    /**
     * 分页查询模型的净高分析
     */
    public PagedList<ClearanceDetail> queryClearanceIdList(Long fileId, Long integrateId, Integer pageNo,
                                                           Integer pageSize, String accessToken) {
        accessToken = this.validToken(accessToken);
        // All four values go into the query string, and a null one is left out: a null integrateId
        // leaves only fileId, pageNo and pageSize.
        return RESTCallHelper.executeCall(
            apiClient.queryClearanceIdList(fileId, integrateId, pageNo, pageSize, accessToken));
    }

    /**
     * 空间挤出
     */
    public EssentialSpaceResponse newSpaceExtrusion(EssentialSpaceRequest request, String accessToken) {
        accessToken = this.validToken(accessToken);
        // Posts to the extrusion sub-path of the space endpoints.
        return RESTCallHelper.executeCall(apiClient.newSpaceExtrusion(request, accessToken));
    }

    /**
     * 删除空间
     */
    public Map<String, Object> deleteSpace(String spaceId, Long fileId, Long integrateId, String accessToken) {
        accessToken = this.validToken(accessToken);
        // The data comes back as an untyped map, so its keys are whatever the service sends.
        return RESTCallHelper.executeCall(apiClient.deleteSpace(spaceId, fileId, integrateId, accessToken));
    }

    /**
     * 创建场景
     */
    public CreateSceneResp createScene(CreateSceneRequest sceneInfo, String accessToken) {
        accessToken = this.validToken(accessToken);
        // The data carries the new scene's sceneId.
        return RESTCallHelper.executeCall(apiClient.createScene(sceneInfo, accessToken));
    }

    /**
     * 修改场景
     */
    public String updateScene(Long sceneId, CreateSceneRequest sceneInfo, String accessToken) {
        accessToken = this.validToken(accessToken);
        // CreateSceneRequest is reused as the PATCH body, and the path id chooses the scene.
        return RESTCallHelper.executeCall(apiClient.updateScene(sceneId, sceneInfo, accessToken));
    }

    /**
     * 获取场景信息
     */
    public SceneInfoResponse getScene(Long sceneId, String accessToken) {
        accessToken = this.validToken(accessToken);
        // A GET whose envelope data is parsed into SceneInfoResponse.
        return RESTCallHelper.executeCall(apiClient.getScene(sceneId, accessToken));
    }

    /**
     * 删除场景
     */
    public String deleteScene(Long sceneId, Long projectId, String accessToken) {
        accessToken = this.validToken(accessToken);
        // projectId is sent as a query parameter beside the scene id in the path.
        return RESTCallHelper.executeCall(apiClient.deleteScene(sceneId, projectId, accessToken));
    }

    /**
     * 自动更新场景图层
     */
    public AutoUpdateSceneLayerResponse autoUpdateSceneLayers(Long sceneId,
                                                              AutoUpdateSceneLayerRequest autoUpdateSceneLayerRequest,
                                                              String accessToken) {
        accessToken = this.validToken(accessToken);
        // Posts the request to the layers/autoUpdate sub-path of the given scene.
        return RESTCallHelper.executeCall(
            apiClient.autoUpdateSceneLayers(sceneId, autoUpdateSceneLayerRequest, accessToken));
    }
}
