/*
 * Names each gateway API permission and gives it a bit in a long, so a set of permissions can be
 * stored as one number by ORing bits. Every constant before ALL has its own single bit, each one
 * place higher than the last. ALL is -1L, with every bit set, so it contains every other constant.
 * parse and of turn name strings, matched without regard to case, into constants, and
 * ApiPermission builds and tests its bit sets from the masks these constants carry.
 */
package com.solnofen.gateway.authorization;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public enum ApiPermEnum {
    /**
     * 转换上传原文件
     */
    CREATE_FILE("create_file",0b1L),
    /**
     * 转换模型
     */
    CREATE_TRANSLATE("create_translate",0b10L),
    /**
     * 合模
     */
    CREATE_INTEGRATE("create_integrate",0b100L),
    /**
     * 模型比对
     */
    CREATE_COMPARE("create_compare",0b1000L),
    /**
     * 获取临时 viewToken
     */
    CREATE_VIEW_TOKEN("create_view_token",0b10000L),
    /**
     * 下载数据包
     */
    CREATE_OFFLINE_DATABAG("create_offline_databag",0b100000L),
    /**
     * 创建分享链接
     */
    CREATE_SHARE_LINK("create_share_link",0b1000000L),
    /**
     * 创建模型烘焙
     */
    CREATE_BAKE("create_bake",0b10000000L),
    /**
     * 创建gltf格式数据包
     */
    CREATE_GLTF_DATABAG("create_gltf_databag",0b100000000L),
    /**
     * 获取最新视图数据包
     */
    GET_PREVIEW("get_preview",0b1000000000L),
    /**
     *  根据 text获取指定版本的 databag
     */
    GET_SHARED_PREVIEW("get_shared_preview",0b10000000000L),
    /**
     * 获取模型构件的属性信息
     */
    GET_MODEL_ELEMENTS("get_model_elements",0b100000000000L),
    /**
     * 获取 rfa 构件数据
     */
    GET_RFA_DATA("get_rfa_data",0b1000000000000L),
    /**
     * 修改模型构件属性
     */
    UPDATE_MODEL_ELEMENTS("update_model_elements",0b10000000000000L),
    /**
     * 删除模型构件
     */
    DELETE_MODEL_ELEMENTS("delete_model_elements",0b100000000000000L),
    /**
     * 获取模型单个图形语义化数据
     */
    GET_SEGMENT_DATA("get_segment_data",0b1000000000000000L),
    /**
     * 创建业务属性关联模型
     */
    CREATE_BUSINESS_ASSOCIATION("create_business_association",0b10000000000000000L),
    /**
     * 获取文件信息
     */
    GET_FILE("get_file",0b100000000000000000L),
    /**
     * 导出数据包
     */
    EXPORT_DATABAG("export_databag",0b1000000000000000000L),
    /**
     * 创建场景
     */
    CREATE_SCENE("create_scene",0b10000000000000000000L),
    /**
     * 修改场景
     */
    EDIT_SCENE("edit_scene",0b100000000000000000000L),
    /**
     * 预览场景
     */
    PREVIEW_SCENE("preview_scene",0b1000000000000000000000L),
    /**
     * 分享场景
     */
    SHARE_SCENE("share_scene",0b10000000000000000000000L),

    /**
     * 创建项目
     */
    CREATE_PROJECT("create_project",0b100000000000000000000000L),
    /**
     * 删除项目
     */
    DELETE_PROJECT("delete_project",0b1000000000000000000000000L),
    /**
     * 修改项目
     */
    UPDATE_PROJECT("update_project",0b10000000000000000000000000L),
    /**
     * 创建文件夹
     */
    CREATE_FOLDER("create_folder",0b100000000000000000000000000L),
    /**
     * 删除文件夹
     */
    DELETE_FOLDER("delete_folder",0b1000000000000000000000000000L),
    /**
     * 修改文件夹
     */
    UPDATE_FOLDER("update_folder",0b10000000000000000000000000000L),
    /**
     * 文件转移复制
     */
    MOVE_COPY_FILE("move_copy_file",0b100000000000000000000000000000L),
    /**
     * 更新offline_databag_license
     */
    UPDATE_OFFLINE_DATABAG_LICENSE("update_offline_databag_license",0b1000000000000000000000000000000L),
    /**
     * 全部接口肯定权限
     */
    ALL("all",-1L);

    /**
     * Name read from strings; of compares it case-insensitively, so "CREATE_FILE" and
     * "create_file" both find CREATE_FILE.
     */
    private String permissionName;
    /**
     * Mask that ApiPermission ORs into a sum and tests with AND, so two constants sharing a bit
     * could not be told apart.
     */
    private long permissionLong;

    ApiPermEnum(String permissionName, long permissionLong) {
        this.permissionName = permissionName;
        this.permissionLong = permissionLong;
    }

    /**
     * Resolves each name through of, drops unknown names (where of returns null) and removes
     * repeats, so ["get_file","GET_FILE","nope"] gives [GET_FILE]; a null or empty list gives an
     * empty list rather than null.
     */
    static List<ApiPermEnum> parse(List<String> names){
        if(!CollectionUtils.isEmpty(names)){
            return names.stream().map(ApiPermEnum::of).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

    /**
     * Scans every constant for a case-insensitive match, and the names are distinct so at most one
     * matches. A null or unknown name gives null, because equalsIgnoreCase is false for null, and
     * callers must filter that out.
     */
    static ApiPermEnum of(String name){
        return Arrays.stream(ApiPermEnum.values()).filter(i -> i.getPermissionName().equalsIgnoreCase(name)).findAny().orElse(null);
    }

    public String getPermissionName() {
        return permissionName;
    }

    public long getPermissionLong() {
        return permissionLong;
    }
}
