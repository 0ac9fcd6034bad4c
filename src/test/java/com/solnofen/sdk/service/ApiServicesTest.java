/*
 * Runs ExtractionService and SceneService against an in-process ApiStub that accepts one token.
 * Each test checks that the client calls reach the stub and that the JSON replies map into the
 * response beans. The stub, an Endpoint that uses the stub's URL for both base addresses, and the
 * two services are created once and shared by every test, so data written by one test stays for
 * later ones. Each test therefore uses its own file or project id, which keeps its queries from
 * seeing other tests' records. Each test walks one resource through create, read or list, update
 * and delete, and reads state back after each step.
 */
package com.solnofen.sdk.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardevik.paas.foundation.restclient.RESTException;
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
import com.solnofen.api.bean.response.extraction.ExtractionInfoBean;
import com.solnofen.api.bean.response.extraction.ExtractionResponse;
import com.solnofen.api.bean.response.moduleData.ModuleDataBean;
import com.solnofen.api.bean.response.moduleData.ModuleDataResponse;
import com.solnofen.api.bean.response.scene.AutoUpdateSceneLayerResponse;
import com.solnofen.page.PagedList;
import com.solnofen.scene.bean.CreateSceneRequest;
import com.solnofen.scene.bean.LayerResource;
import com.solnofen.scene.bean.response.SceneInfoResponse;
import com.solnofen.sdk.config.Endpoint;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.ApiStub;

class ApiServicesTest {

    private static ApiStub stub;
    private static ExtractionService extraction;
    private static SceneService scenes;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the stub bind a free port; the list holds the only token it accepts.
        stub = new ApiStub(0, List.of("api-token"));
        Endpoint endpoint = new Endpoint(stub.url(), stub.url());
        // AccessTokenService is a functional interface, so a lambda returning the fixed token
        // serves as the token source.
        AccessTokenService tokens = () -> "api-token";
        extraction = new ExtractionService(endpoint, tokens);
        scenes = new SceneService(endpoint, tokens);
    }

    @AfterAll
    static void stop() {
        stub.stop();
    }

    @Test
    void extractionIsCreatedListedByPageAndDeleted() throws Exception {
        // Two extractions for file 11 give the paging check below two records.
        ExtractionResponse created = extraction.createExtraction(extractionRequest(11L, "room"));
        extraction.createExtraction(extractionRequest(11L, "floor"));
        assertEquals(11L, created.getFileId());
        assertEquals("prepare", created.getStatus());

        ExtractionQueryRequest query = new ExtractionQueryRequest();
        query.setFileId(11L);
        // Page 2 of size 1 holds the second record, "floor", and two records at one per page make
        // 2 pages.
        PagedList<ExtractionInfoBean> second = extraction.queryExtraction(query, 2, 1);
        assertEquals(2, second.getPageNo());
        assertEquals(1, second.getPageSize());
        assertEquals(2L, second.getTotalCount());
        assertEquals(2, second.getTotalPages());
        assertEquals("floor", second.getList().get(0).getExtractType());

        // Delete returns null on success, and afterwards only "floor" is left for file 11.
        assertEquals(null, extraction.deleteExtraction(11L, null, "room"));
        PagedList<ExtractionInfoBean> left = extraction.queryExtraction(query, 1, 10);
        assertEquals(1L, left.getTotalCount());
        assertEquals("floor", left.getList().get(0).getExtractType());
    }

    @Test
    void moduleDataIsCreatedUpdatedListedAndDeleted() throws Exception {
        ModuleDataRequest request = new ModuleDataRequest();
        request.setFileId(21L);
        request.setModuleType("pipe");
        ModuleDataResponse created = extraction.createModuleData(request);
        assertEquals("prepare", created.getStatus());

        ModuleDataUpdateRequest update = new ModuleDataUpdateRequest();
        update.setModuleType("duct");
        // The update changes the module type but must keep the same id.
        ModuleDataResponse updated = extraction.updateModuleData(created.getModuleDataId(), update);
        assertEquals(created.getModuleDataId(), updated.getModuleDataId());
        assertEquals("duct", updated.getModuleType());

        ModuleDataQueryRequest query = new ModuleDataQueryRequest();
        query.setFileId(21L);
        // Paging for module data travels inside the query bean rather than as separate arguments.
        query.setPageNo(1);
        query.setPageSize(5);
        PagedList<ModuleDataBean> page = extraction.queryModuleDataList(query);
        assertEquals(5, page.getPageSize());
        assertEquals(1L, page.getTotalCount());
        assertEquals("duct", page.getList().get(0).getModuleType());

        // Delete answers with the deleted id as a string, and the list for file 21 is then empty.
        assertEquals(String.valueOf(created.getModuleDataId()), extraction.deleteModuleData(created.getModuleDataId(), "duct"));
        assertEquals(0L, extraction.queryModuleDataList(query).getTotalCount());
    }

    @Test
    void clearanceIsCreatedQueriedAndListed() throws Exception {
        ClearanceRequest request = new ClearanceRequest();
        request.setFileId(31L);
        request.setName("level 1");
        // Bracketing the call with two clock readings checks that the creation time was stamped
        // within the call.
        Date before = new Date();
        ClearanceResponse created = extraction.createClearance(request);
        Date after = new Date();
        assertFalse(created.getCreateTime().before(before) || created.getCreateTime().after(after));

        ClearanceResponse status = extraction.queryClearanceStatus(created.getClearanceHeightId());
        assertEquals(created.getClearanceHeightId(), status.getClearanceHeightId());
        assertEquals("prepare", status.getStatus());
        // The status query and the list entry must report the same creation time as the create
        // response.
        assertEquals(created.getCreateTime(), status.getCreateTime());

        PagedList<ClearanceDetail> page = extraction.queryClearanceIdList(31L, null, 1, 10);
        assertEquals(1L, page.getTotalCount());
        ClearanceDetail detail = page.getList().get(0);
        assertEquals(created.getClearanceHeightId(), detail.getClearanceHeightId());
        assertEquals("level 1", detail.getName());
        assertEquals(created.getCreateTime(), detail.getCreateTime());
    }

    @Test
    void spaceIsExtrudedAndDeleted() throws Exception {
        // Only the space id returned by the extrusion is used afterwards.
        String spaceId = extraction.newSpaceExtrusion(new EssentialSpaceRequest().setFileId(41L).setHeight(3000.0))
                .getSpaceId();

        // deleteSpace returns a raw map rather than a bean, holding the id and a deleted flag.
        Map<String, Object> deleted = extraction.deleteSpace(spaceId, 41L, null);
        assertEquals(spaceId, deleted.get("spaceId"));
        assertEquals(true, deleted.get("deleted"));
    }

    @Test
    void sceneIsCreatedUpdatedRelayeredAndDeleted() throws Exception {
        CreateSceneRequest request = new CreateSceneRequest();
        request.setProjectId(51L);
        request.setSceneName("site");
        request.setType("Flat");
        // Two layers, models 501 and 502, so the later swap can be checked at index 1.
        request.setResources(List.of(layer(501L), layer(502L)));
        Long sceneId = scenes.createScene(request).getSceneId();
        assertEquals("site", scenes.getScene(sceneId).getSceneName());

        // The rename request sets only the scene name; the read-back shows that the project id and
        // both layers are kept.
        CreateSceneRequest rename = new CreateSceneRequest();
        rename.setSceneName("site B");
        scenes.updateScene(sceneId, rename);
        SceneInfoResponse read = scenes.getScene(sceneId);
        assertEquals("site B", read.getSceneName());
        assertEquals(51L, read.getProjectId());
        assertEquals(2, read.getResources().size());

        // The swap replaces model 502 with 503 in place, so the response lists 503 as updated and
        // layer index 1 now holds it.
        AutoUpdateSceneLayerRequest.UpdateSceneLayerRequest swap = new AutoUpdateSceneLayerRequest.UpdateSceneLayerRequest();
        swap.setPreviousId(502L);
        swap.setFollowingId(503L);
        AutoUpdateSceneLayerRequest relayer = new AutoUpdateSceneLayerRequest();
        relayer.getUpdateList().add(swap);
        AutoUpdateSceneLayerResponse swapped = scenes.autoUpdateSceneLayers(sceneId, relayer);
        assertEquals(List.of(503L), swapped.getFileUpdateList());
        assertEquals(503L, scenes.getScene(sceneId).getResources().get(1).getModelId());

        scenes.deleteScene(sceneId, 51L);
        // After deletion, the stub's error code reaches the caller as a RESTException whose
        // message includes the scene id.
        RESTException missing = assertThrows(RESTException.class, () -> scenes.getScene(sceneId));
        assertEquals("scene.not.found", missing.getCode());
        assertTrue(missing.getMessage().contains(String.valueOf(sceneId)));
    }

    private static ExtractionRequest extractionRequest(Long fileId, String type) {
        ExtractionRequest request = new ExtractionRequest();
        request.setFileId(fileId);
        request.setExtractType(type);
        return request;
    }

    /**
     * All layers in these tests share one model type and differ only by model id.
     */
    private static LayerResource layer(Long modelId) {
        LayerResource layer = new LayerResource();
        layer.setModelId(modelId);
        layer.setModelType("singleModel");
        return layer;
    }
}
