/*
 * Stand-in (test code, not part of the library) for the platform's API service. The real one
 * processes BIM models, which no package here can do: this plain stand-in serves the paths of
 * ApiInterface, keeps what it is sent in memory and answers from it. Tasks are recorded as
 * "prepare" and stay so; scenes are stored as sent.
 */
package stubs;

import com.alibaba.fastjson.JSON;
import com.solnofen.api.bean.request.clearance.EssentialSpaceRequest;
import com.solnofen.api.bean.request.extraction.ExtractionQueryRequest;
import com.solnofen.api.bean.request.moduleData.ModuleDataQueryRequest;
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
import com.solnofen.api.enums.AsyncTaskStatusEnum;
import com.solnofen.api.enums.ExtractionStatus;
import com.solnofen.data.enums.DataExceptionCode;
import com.solnofen.page.PagedList;
import com.solnofen.scene.bean.CreateSceneRequest;
import com.solnofen.scene.bean.CreateSceneResp;
import com.solnofen.scene.bean.LayerResource;
import com.solnofen.scene.bean.response.SceneInfoResponse;
import com.solnofen.scene.enums.SceneExceptionEnum;
import com.solnofen.scene.enums.SceneStatus;

import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ApiStub extends StubServer {

    private static final String API = "api/v1/";

    private long lastId = 1000;
    private final Map<String, ExtractionInfoBean> extractions = new LinkedHashMap<>();
    private final Map<Long, ModuleDataBean> moduleData = new LinkedHashMap<>();
    private final Map<Long, ClearanceDetail> clearances = new LinkedHashMap<>();
    private final Map<String, EssentialSpaceRequest> spaces = new LinkedHashMap<>();
    private final Map<Long, SceneInfoResponse> scenes = new LinkedHashMap<>();

    public ApiStub(int port, Collection<String> tokens) throws IOException {
        super(port, tokens);
    }

    @Override
    protected synchronized Object answer(Call call) {
        List<String> at;
        if (call.match("POST " + API + "extractions") != null) {
            ExtractionInfoBean task = call.body(ExtractionInfoBean.class);
            task.setStatus(ExtractionStatus.PREPARE.getValue());
            extractions.put(task.getFileId() + "/" + task.getIntegrateId() + "/" + task.getExtractType(), task);
            return as(task, ExtractionResponse.class);
        }
        if (call.match("POST " + API + "extractions/query") != null) {
            ExtractionQueryRequest q = call.body(ExtractionQueryRequest.class);
            return page(extractions.values().stream().filter(t -> fits(q.getFileId(), t.getFileId())
                    && fits(q.getIntegrateId(), t.getIntegrateId()) && fits(q.getExtractType(), t.getExtractType()))
                    .collect(Collectors.toList()), integer(call.query("pageNo")), integer(call.query("pageSize")));
        }
        if (call.match("DELETE " + API + "extractions") != null) {
            Long fileId = id(call.query("fileId"));
            Long integrateId = id(call.query("integrateId"));
            String type = call.query("extractType");
            if (!extractions.values().removeIf(t -> fits(fileId, t.getFileId())
                    && fits(integrateId, t.getIntegrateId()) && fits(type, t.getExtractType()))) {
                throw failure(DataExceptionCode.DATABAG_NOT_FOUND, fileId != null ? fileId : integrateId);
            }
            return null;
        }
        if (call.match("POST " + API + "moduleData") != null) {
            ModuleDataBean task = call.body(ModuleDataBean.class);
            task.setModuleDataId(++lastId);
            task.setStatus(AsyncTaskStatusEnum.PREPARE.getValue());
            moduleData.put(task.getModuleDataId(), task);
            return as(task, ModuleDataResponse.class);
        }
        if ((at = call.match("PATCH " + API + "moduleData/{}")) != null) {
            ModuleDataBean task = moduleDataTask(at.get(0));
            ModuleDataUpdateRequest update = call.body(ModuleDataUpdateRequest.class);
            if (update.getModuleType() != null) {
                task.setModuleType(update.getModuleType());
            }
            task.setStatus(AsyncTaskStatusEnum.PREPARE.getValue());
            return as(task, ModuleDataResponse.class);
        }
        if (call.match("POST " + API + "moduleData/query") != null) {
            ModuleDataQueryRequest q = call.body(ModuleDataQueryRequest.class);
            return page(moduleData.values().stream().filter(t -> fits(q.getFileId(), t.getFileId())
                    && fits(q.getIntegrateId(), t.getIntegrateId()) && fits(q.getModuleType(), t.getModuleType()))
                    .collect(Collectors.toList()), q.getPageNo(), q.getPageSize());
        }
        if ((at = call.match("DELETE " + API + "moduleData/{}")) != null) {
            moduleData.remove(moduleDataTask(at.get(0)).getModuleDataId());
            return at.get(0);
        }
        if (call.match("POST " + API + "clearances") != null) {
            ClearanceDetail task = call.body(ClearanceDetail.class);
            task.setClearanceHeightId(++lastId);
            task.setStatus(AsyncTaskStatusEnum.PREPARE.getValue());
            task.setCreateTime(new Date());
            clearances.put(task.getClearanceHeightId(), task);
            return as(task, ClearanceResponse.class);
        }
        if ((at = call.match("GET " + API + "clearances/{}/status")) != null) {
            ClearanceDetail task = clearances.get(id(at.get(0)));
            if (task == null) {
                throw failure(DataExceptionCode.ASYNC_TASK_NOT_FOUND, at.get(0));
            }
            return as(task, ClearanceResponse.class);
        }
        if (call.match("GET " + API + "clearances") != null) {
            Long fileId = id(call.query("fileId"));
            Long integrateId = id(call.query("integrateId"));
            return page(clearances.values().stream().filter(t -> fits(fileId, t.getFileId())
                    && fits(integrateId, t.getIntegrateId())).collect(Collectors.toList()),
                    integer(call.query("pageNo")), integer(call.query("pageSize")));
        }
        if (call.match("POST " + API + "spaces/extrusion") != null) {
            String spaceId = String.valueOf(++lastId);
            spaces.put(spaceId, call.body(EssentialSpaceRequest.class));
            return new EssentialSpaceResponse().setSpaceId(spaceId);
        }
        if ((at = call.match("DELETE " + API + "spaces/{}")) != null) {
            if (spaces.remove(at.get(0)) == null) {
                throw failure(DataExceptionCode.SPACE_NOT_FOUND, at.get(0));
            }
            Map<String, Object> deleted = new LinkedHashMap<>();
            deleted.put("spaceId", at.get(0));
            deleted.put("deleted", true);
            return deleted;
        }
        if (call.match("POST " + API + "scenes") != null) {
            CreateSceneRequest request = call.body(CreateSceneRequest.class);
            String now = now();
            SceneInfoResponse scene = SceneInfoResponse.builder().sceneId(++lastId).projectId(request.getProjectId())
                    .sceneName(request.getSceneName()).type(request.getType()).resources(request.getResources())
                    .sceneSetting(request.getSceneSetting()).sceneStatus(SceneStatus.SUCCESS)
                    .createTime(now).updateTime(now).build();
            scenes.put(scene.getSceneId(), scene);
            CreateSceneResp resp = new CreateSceneResp();
            resp.setSceneId(scene.getSceneId());
            return resp;
        }
        if ((at = call.match("PATCH " + API + "scenes/{}")) != null) {
            SceneInfoResponse scene = scene(at.get(0));
            CreateSceneRequest request = call.body(CreateSceneRequest.class);
            if (request.getSceneName() != null) {
                scene.setSceneName(request.getSceneName());
            }
            if (request.getType() != null) {
                scene.setType(request.getType());
            }
            if (request.getResources() != null) {
                scene.setResources(request.getResources());
            }
            if (request.getSceneSetting() != null) {
                scene.setSceneSetting(request.getSceneSetting());
            }
            scene.setUpdateTime(now());
            return at.get(0);
        }
        if ((at = call.match("GET " + API + "scenes/{}")) != null) {
            return scene(at.get(0));
        }
        if ((at = call.match("DELETE " + API + "scenes/{}")) != null) {
            scenes.remove(scene(at.get(0)).getSceneId());
            return at.get(0);
        }
        if ((at = call.match("POST " + API + "scenes/{}/layers/autoUpdate")) != null) {
            SceneInfoResponse scene = scene(at.get(0));
            List<Long> updated = new ArrayList<>();
            for (AutoUpdateSceneLayerRequest.UpdateSceneLayerRequest swap
                    : call.body(AutoUpdateSceneLayerRequest.class).getUpdateList()) {
                for (LayerResource layer : scene.getResources()) {
                    if (swap.getPreviousId().equals(layer.getModelId())) {
                        layer.setModelId(swap.getFollowingId());
                        updated.add(swap.getFollowingId());
                    }
                }
            }
            scene.setUpdateTime(now());
            return new AutoUpdateSceneLayerResponse(updated, new ArrayList<>());
        }
        throw new Failure("not.found", "no such path: " + call.method + " " + call.path);
    }

    @Override
    protected Failure unauthorized() {
        return new Failure("authentication.failed", "Access token was not recognized.");
    }

    private ModuleDataBean moduleDataTask(String id) {
        ModuleDataBean task = moduleData.get(id(id));
        if (task == null) {
            throw failure(DataExceptionCode.ASYNC_TASK_NOT_FOUND, id);
        }
        return task;
    }

    private SceneInfoResponse scene(String id) {
        SceneInfoResponse scene = scenes.get(id(id));
        if (scene == null) {
            throw new Failure(SceneExceptionEnum.SCENE_NOT_FOUNT.getCode(),
                    MessageFormat.format(SceneExceptionEnum.SCENE_NOT_FOUNT.getMessageFormat(), id));
        }
        return scene;
    }

    private static Failure failure(DataExceptionCode code, Object arg) {
        return new Failure(code.getCode(), MessageFormat.format(code.getMessageFormat(), String.valueOf(arg)));
    }

    private static <T> PagedList<T> page(List<T> all, Integer pageNo, Integer pageSize) {
        int no = pageNo == null ? 1 : pageNo;
        int size = pageSize == null ? 10 : pageSize;
        PagedList<T> page = new PagedList<>();
        page.setList(new ArrayList<>(all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size))));
        page.setPageNo(no);
        page.setPageSize(size);
        page.setTotalCount((long) all.size());
        page.setTotalPages((all.size() + size - 1) / size);
        return page;
    }

    private static boolean fits(Object wanted, Object value) {
        return wanted == null || wanted.equals(value);
    }

    private static Long id(String value) {
        return value == null ? null : Long.valueOf(value);
    }

    private static Integer integer(String value) {
        return value == null ? null : Integer.valueOf(value);
    }

    private static <T> T as(Object bean, Class<T> type) {
        return JSON.parseObject(JSON.toJSONString(bean), type);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
