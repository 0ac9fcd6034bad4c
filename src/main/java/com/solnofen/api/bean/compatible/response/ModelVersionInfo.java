/*
 * Response bean describing one model version for loading: identifiers and render settings,
 * sub-render entries, a string config map, three derived databag entries, drawing and scene data,
 * extraction flags, module data and clash detection results. Lombok @Data generates accessors,
 * equals, hashCode and toString; without chained accessors, its setters return void, unlike the
 * boundary bean's.
 */
package com.solnofen.api.bean.compatible.response;

import com.solnofen.api.bean.response.clashDetective.MultiModelClashDetectiveList;
import com.solnofen.api.bean.response.moduleData.ModuleDataDetailBean;
import com.solnofen.scene.bean.SceneJson;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class ModelVersionInfo {

    private Long modelId;

    private Byte type;

    private String name;

    private String renderVersion;

    private String renderType;

    private String workerType;

    private String databagId;

    private String modelType;

    private String jsSDKVersion;

    /**
     * The eight isSupport flags that follow are all deprecated; being boxed Booleans, each may
     * also be null when unset.
     */
    @Deprecated
    private Boolean isSupportModelTree;

    @Deprecated
    private Boolean isSupportComponentProperty;

    @Deprecated
    private Boolean isSupportMiniMap;

    @Deprecated
    private Boolean isSupportFamilyTypeList;

    @Deprecated
    private Boolean isSupportMaterialProperty;

    @Deprecated
    private Boolean isSupportWalk;

    @Deprecated
    private Boolean isSupportRoomArea;

    @Deprecated
    private Boolean isSupportDrawing;

    private List<RenderInfo> subRenders;

    private Map<String, String> config;

    /**
     * bake, split and shell share one type, each holding a separate derived databag entry.
     */
    private DerivateDatabagInfo bake;

    private DerivateDatabagInfo split;

    private DerivateDatabagInfo shell;

    private IntegrateDrawingsInfo integrateDrawings;

    /**
     * 初始加载场景工程数据
     */
    private SceneJson sceneJsonInfo;

    /**
     * 是否提取模型树、属性、房间、图纸
     */
    private Map<String, Boolean> extractType;

    /**
     * 衍生数据相关信息
     */
    private ModuleDataDetailBean moduleData;

    /**
     * 构件分段数据包id
     */
    private String componentSegmentDataBagId;

    /**
     * 模型加载范围
     */
    private String loadMode;

    //碰撞检测相关

    private MultiModelClashDetectiveList multiModelClashDetectiveList;

}
