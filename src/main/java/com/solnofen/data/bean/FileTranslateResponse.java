/*
 * Holds one file, folder or file-version record together with its upload and translation state,
 * with no logic of its own. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString, so no call order is required. Times and statuses are kept as plain strings, so nothing
 * checks them against the status codes listed in the field comments.
 */
package com.solnofen.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.alibaba.fastjson2.JSONWriter;
import lombok.Data;

/**
 * Each of the six Long fields carries both a fastjson and a fastjson2 annotation, so either
 * library writes the value as a JSON string. For example, projectId 9007199254740993 is written as
 * "9007199254740993"; a reader that parses JSON numbers as doubles would otherwise round it to
 * 9007199254740992. The Integer fields cost and fileVersionIndex have no such annotation and stay
 * JSON numbers. Add both annotations to any new Long field.
 */
@Data
public class FileTranslateResponse {
    /**
     * 真实文件名
     */
    private String name;

    /**
     * 页面文件显示名称
     */
    private String fileItemName;

    /**
     * BIMFACE应用 appKey
     */
    private String appKey;

    /**
     * 项目的ID
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    @com.alibaba.fastjson2.annotation.JSONField(serializeFeatures = JSONWriter.Feature.WriteLongAsString)
    private Long projectId;

    /**
     * 文件在页面显示的名称的ID
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    @com.alibaba.fastjson2.annotation.JSONField(serializeFeatures = JSONWriter.Feature.WriteLongAsString)
    private Long fileItemId;

    /**
     * 文件的哪个版本需要翻译的ID
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    @com.alibaba.fastjson2.annotation.JSONField(serializeFeatures = JSONWriter.Feature.WriteLongAsString)
    private Long fileVersionId;

    /**
     * 一个文件在翻译时，会分解成多个版本，每个翻译版本对一个一个文件的ID
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    @com.alibaba.fastjson2.annotation.JSONField(serializeFeatures = JSONWriter.Feature.WriteLongAsString)
    private Long fileId;

    /**
     * 父文件夹的ID
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    @com.alibaba.fastjson2.annotation.JSONField(serializeFeatures = JSONWriter.Feature.WriteLongAsString)
    private Long parentId;

    /**
     * 文件大小，单位byte
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    @com.alibaba.fastjson2.annotation.JSONField(serializeFeatures = JSONWriter.Feature.WriteLongAsString)
    private Long length;

    /**
     * 文件所用的翻译费用，单位分
     */
    private Integer cost;

    /**
     * 是否是文件夹
     */
    private Boolean folder;

    /**
     * 文件上传状态，uploading:上传中，completed：上传成功
     */
    private String fileStatus;

    /**
     * 文件翻译状态，translateDoing：转化中，translated：转化成功 translateFail:转化失败，memory:内存不足, error: 未知错误,parameter:参数错误
     */
    private String translateStatus;

    /**
     * 文件后缀，如：rvt、dwg
     */
    private String suffix;

    /**
     * 文件创建时间
     */
    private String fileCreateTime;

    /**
     * 文件修改时间
     */
    private String fileUpdateTime;

    /**
     * 文件上传时间
     */
    private String fileOriginalCreateTime;

    /**
     * 文件翻译时间
     */
    private String translateCreateTime;

    /**
     * 转换服务返回码
     */
    private String workerCode;

    /**
     * 转换服务结果消息
     */
    private String workerMessage;

    /**
     * 文件需要进行转化的格式
     */
    private String outputFormat;

    /**
     * 文件的真实格式
     */
    private String realFileType;

    /**
     * 文件的版本
     */
    private Integer fileVersionIndex;

    /**
     * 父文件夹的名称
     */
    private String parentName;

    /**
     * Bimface文件路径
     */
    private String absolutePath;

    /**
     * 文件资源ID, 资源上传到BIMFACE之后平台生成
     */
    private String sourceId;

}
