/*
 * Gives each view type a byte code and a display name, with lookup by code. Codes 1 to 12 number
 * the feature views in order, and PROJECT_OPERATION stands apart with -1.
 */
package com.solnofen.api.enums;

public enum ViewType {

    /**
     * 文件转换
     */
    TRANSLATE_VIEW((byte) 1, "translate"),

    /**
     * 模型融合
     */
    INTEGRATE_VIEW((byte) 2, "integrate"),

    /**
     * 模型比较
     */
    MODEL_COMPARE((byte)3, "modelCompare"),

    /**
     * 业务域关联
     */
    BUSINESS_ASSOCIATION((byte) 4, "businessAssociation"),

    /**
     * 数据包衍生图
     */
    DATABAG_DERIVATIVE((byte) 5, "databagDerivative"),

    /**
     * 子模型
     */
    SUB_MODEL((byte)6, "subModel"),

    /**
     * 场景信息
     */
    SCENE_VIEW((byte)7, "sceneInfo"),

    /**
     * 碰撞检测
     */
    CLASH_DETECTIVE((byte)8, "clashDetective"),

    /**
     * 构件提取
     */
    ESSENTIAL_EXTRACTION((byte)9, "essentialExtraction"),

    /**
     * 模块数据
     */
    MODULE_DATA((byte)10, "moduleData"),

    /**
     * 构件分段/切割
     */
    COMPONENT_SEGMENT_CUT((byte)11, "componentSegmentCut"),

    /**
     * 导出图片
     */
    EXPORT_IMAGE((byte)12, "exportImage"),

    /**
     * 项目操作
     */
    PROJECT_OPERATION( (byte)-1, "project operation");

    ;

    private Byte value;

    /**
     * Separate from Enum.name(): getName() on SCENE_VIEW returns "sceneInfo", while name() returns
     * "SCENE_VIEW".
     */
    private String name;


    ViewType(Byte value, String name) {
        this.value = value;
        this.name = name;
    }

    public Byte getValue() {
        return value;
    }

    public String getName() {
        return name;
    }


    /**
     * A linear scan over all constants. The constant's Byte calls equals, so a null argument gives
     * null instead of throwing, and so does an unmatched code such as 13.
     */
    public static ViewType parse(Byte value) {
        for (ViewType e : ViewType.values()) {
            if (e.value.equals(value)) {
                return e;
            }
        }
        return null;
    }

}
