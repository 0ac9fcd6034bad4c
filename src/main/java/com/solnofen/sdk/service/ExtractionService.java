/*
 * Exposes extraction, module-data, clearance and space-extrusion operations as pass-throughs to an
 * ApiClient built from the endpoint's API host. Each method forwards its arguments unchanged, adds
 * a token from AccessTokenService.getAccessToken at call time, and returns the client's result or
 * lets its SolnofenException propagate. The client and token service are set in the constructor
 * and are the only state. No order of calls is enforced, so ids returned by create calls must be
 * carried by the caller into later query, update or delete calls.
 */
package com.solnofen.sdk.service;

import com.solnofen.api.bean.request.clearance.ClearanceRequest;
import com.solnofen.api.bean.request.clearance.EssentialSpaceRequest;
import com.solnofen.api.bean.request.extraction.ExtractionQueryRequest;
import com.solnofen.api.bean.request.extraction.ExtractionRequest;
import com.solnofen.api.bean.request.moduleData.ModuleDataQueryRequest;
import com.solnofen.api.bean.request.moduleData.ModuleDataRequest;
import com.solnofen.api.bean.request.moduleData.ModuleDataUpdateRequest;
import com.solnofen.api.bean.response.clearance.ClearanceDetail;
import com.solnofen.api.bean.response.clearance.ClearanceResponse;
import com.solnofen.api.bean.response.clearance.EssentialSpaceResponse;
import com.solnofen.api.bean.response.extraction.ExtractionInfoBean;
import com.solnofen.api.bean.response.extraction.ExtractionResponse;
import com.solnofen.api.bean.response.moduleData.ModuleDataBean;
import com.solnofen.api.bean.response.moduleData.ModuleDataResponse;
import com.solnofen.exception.SolnofenException;
import com.solnofen.page.PagedList;
import com.solnofen.sdk.client.ApiClient;
import com.solnofen.sdk.config.Config;
import com.solnofen.sdk.config.Endpoint;

import java.util.Map;

public class ExtractionService{
    /**
     * Built from endpoint.getApiHost rather than the BDFS host, the same host type SceneService
     * uses.
     */
    private ApiClient apiClient;
    private AccessTokenService accessTokenService;

    /**
     * Passes a null Config on to the three-argument constructor; handling of null is left to
     * ApiClient.getApiClient.
     */
    public ExtractionService(Endpoint endpoint, AccessTokenService accessTokenService) {
        this(endpoint,null,accessTokenService);
    }

    /**
     * endpoint is dereferenced at once and must be non-null. A null accessTokenService is noticed
     * only on the first forwarded call.
     */
    public ExtractionService(Endpoint endpoint, Config config, AccessTokenService accessTokenService) {
        apiClient = ApiClient.getApiClient(endpoint.getApiHost(),config);
        this.accessTokenService = accessTokenService;
    }


    /**
     * 根据id创建组件
     *
     * @param request
     * @return extractionResponse
     */
    public ExtractionResponse createExtraction(ExtractionRequest request) throws SolnofenException {
       return apiClient.createExtraction(request,accessTokenService.getAccessToken());
    }

    /**
     * 根据模型Id查询组件
     *
     * @param queryRequest
     */
    public PagedList<ExtractionInfoBean> queryExtraction(ExtractionQueryRequest queryRequest,Integer pageNo,Integer pageSize) throws SolnofenException {

        // pageNo and pageSize are boxed and may be null; they are forwarded without any range
        // check.
        return apiClient.queryExtraction(queryRequest,pageNo,pageSize,accessTokenService.getAccessToken());
    }

    /**
     * 根据模型Id删除组件
     *
     * @param fileId
     * @param integrateId
     * @param extractType
     */
    public Void deleteExtraction(Long fileId, Long integrateId, String extractType) throws SolnofenException {
        // The return type Void can only carry null, so a failure shows only as a
        // SolnofenException.
        return apiClient.deleteExtraction(fileId,integrateId,extractType,accessTokenService.getAccessToken());
    }

    /**
     * 按照module类型类型创建模块
     * @param createRequest
     * @return moduleDataResponse
     */
    public ModuleDataResponse createModuleData(ModuleDataRequest createRequest) throws SolnofenException {
        return apiClient.createModuleData(createRequest,accessTokenService.getAccessToken());
    }
    /**
     *按照module类型更新模块
     * @param moduleDataId
     * @param updateRequest
     */
    public ModuleDataResponse updateModuleData(Long moduleDataId ,ModuleDataUpdateRequest updateRequest) throws SolnofenException {
        // moduleDataId is passed beside updateRequest, not inside it, so the target is chosen by
        // that argument.
        return apiClient.updateModuleData(moduleDataId,updateRequest,accessTokenService.getAccessToken());
    }
    /**
     * 根据条件查询构件
     * @param queryRequest
     * @throws SolnofenException
     */
    public PagedList<ModuleDataBean> queryModuleDataList(ModuleDataQueryRequest queryRequest) throws SolnofenException {
        // Unlike queryExtraction and queryClearanceIdList, no page number or size is passed
        // separately here.
        return apiClient.queryModuleDataList(queryRequest,accessTokenService.getAccessToken());
    }

    /**
     * 根据module的Id和类型删除module
     * @param moduleDataId
     * @param moduleType
     */
    public String deleteModuleData(Long moduleDataId,String moduleType) throws SolnofenException {
        // moduleType is a free-form String passed unchanged, with no check against any set of
        // types.
        return apiClient.deleteModuleData(moduleDataId,moduleType,accessTokenService.getAccessToken());
    }

    /**
     * 创建净高分析结果
     * @param clearanceRequest
     * @return clearanceHeightId
     * @throws SolnofenException
     */
    public ClearanceResponse createClearance(ClearanceRequest clearanceRequest) throws SolnofenException {
        return apiClient.createClearance(clearanceRequest,accessTokenService.getAccessToken());
    }

    /**
     * 查询净高分析状态
     * @param clearanceHeightId
     * @throws SolnofenException
     */
    public ClearanceResponse queryClearanceStatus(Long clearanceHeightId) throws SolnofenException {
        // Each call makes exactly one status request, and nothing here waits or polls until the
        // analysis finishes.
        return apiClient.queryClearanceStatus(clearanceHeightId,accessTokenService.getAccessToken());
    }

    /**
     * 根据条件搜索净高数据
     * @param fileId
     * @param integrateId
     * @throws SolnofenException
     */
    public PagedList<ClearanceDetail> queryClearanceIdList(Long fileId ,Long integrateId,Integer pageNo,Integer pageSize) throws SolnofenException {

        // pageNo and pageSize may be null and are forwarded as is, after fileId and integrateId.
        return apiClient.queryClearanceIdList(fileId, integrateId, pageNo, pageSize,accessTokenService.getAccessToken());
    }

    /**
     * 智能挤出
     * @param request
     * @throws SolnofenException
     */
    public EssentialSpaceResponse newSpaceExtrusion(EssentialSpaceRequest request) throws SolnofenException {
        return apiClient.newSpaceExtrusion(request,accessTokenService.getAccessToken());
    }

    /**
     * 按条件删除智能空间
     * @param spaceId
     * @param fileId
     * @param integrateId
     */
    public Map<String,Object> deleteSpace(String spaceId , Long fileId , Long integrateId) throws SolnofenException {
        // spaceId is a String while fileId and integrateId are Long, and the client's raw Map is
        // returned without conversion.
        return apiClient.deleteSpace(spaceId,fileId,integrateId,accessTokenService.getAccessToken());
    }

}
