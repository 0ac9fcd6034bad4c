/*
 * Exposes scene create, read, update, delete and layer auto-update calls as pass-throughs to an
 * ApiClient built from the endpoint's API host, adding a token from AccessTokenService on every
 * call. The client and token service, set in the constructor, are the only state.
 */
package com.solnofen.sdk.service;

import com.solnofen.api.bean.request.scene.AutoUpdateSceneLayerRequest;
import com.solnofen.api.bean.response.scene.AutoUpdateSceneLayerResponse;
import com.solnofen.exception.SolnofenException;
import com.solnofen.scene.bean.CreateSceneRequest;
import com.solnofen.scene.bean.CreateSceneResp;
import com.solnofen.scene.bean.response.SceneInfoResponse;
import com.solnofen.sdk.client.ApiClient;
import com.solnofen.sdk.config.Config;
import com.solnofen.sdk.config.Endpoint;

public class SceneService {
    private ApiClient apiClient ;
    private AccessTokenService accessTokenService;
    /**
     * Passes a null Config on to the three-argument constructor; its handling is left to
     * ApiClient.getApiClient.
     */
    public SceneService(Endpoint endpoint, AccessTokenService accessTokenService) {
        this(endpoint,null,accessTokenService);
    }

    /**
     * endpoint must be non-null because getApiHost is called on it immediately.
     */
    public SceneService(Endpoint endpoint, Config config, AccessTokenService accessTokenService) {
        apiClient = ApiClient.getApiClient(endpoint.getApiHost(),config);
        this.accessTokenService = accessTokenService;
    }

    /**
     * 创建场景下多个图层的定位关系
     * @param sceneInfo
     * @return createSceneResp
     */
    public CreateSceneResp createScene (CreateSceneRequest sceneInfo) throws SolnofenException {
        return apiClient.createScene(sceneInfo,accessTokenService.getAccessToken());
    }

    /**
     * 根据sceneId 修改场景
     * @param sceneId 场景Id
     * @param sceneInfo 场景信息
     * @throws SolnofenException
     */
    public String updateScene(Long sceneId, CreateSceneRequest sceneInfo) throws SolnofenException {
        // Uses the same CreateSceneRequest type as createScene, with the scene to change given
        // separately as sceneId.
        return apiClient.updateScene(sceneId,sceneInfo,accessTokenService.getAccessToken());
    }

    /**
     * 根据场景Id获取场景信息
     * @param sceneId
     * @return sceneInfoReponse
     */
    public SceneInfoResponse getScene(Long sceneId) throws SolnofenException {
        return apiClient.getScene(sceneId,accessTokenService.getAccessToken());
    }

    /**
     * 根据projectId和sceneId删除场景详情
     * @param sceneId sceneID
     * @param projectId 项目Id
     */
    public String deleteScene(Long sceneId,Long projectId) throws SolnofenException {
        // sceneId comes before projectId and both are Long, so swapping them still compiles and is
        // forwarded as given.
        return apiClient.deleteScene(sceneId,projectId,accessTokenService.getAccessToken());
    }

    /**
     * 自动更新场景图层
     * @param sceneId
     * @param autoUpdateSceneLayerRequest
     * @return AutoUpdateSceneLayerResponse
     * @throws SolnofenException
     */
    public AutoUpdateSceneLayerResponse autoUpdateSceneLayers(Long sceneId, AutoUpdateSceneLayerRequest autoUpdateSceneLayerRequest) throws SolnofenException {
        // Returns the client's AutoUpdateSceneLayerResponse unchanged; sceneId travels beside the
        // request rather than inside it.
        return apiClient.autoUpdateSceneLayers(sceneId,autoUpdateSceneLayerRequest,accessTokenService.getAccessToken());
    }



}
