/*
 * Holds one drawing sheet: its view info plus a list of frame entries, each giving a bounding box,
 * outline end points, view id, unfold type, elevation and view point. Lombok generates the
 * accessors.
 */
package com.solnofen.data.bean;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Data;

/**
 * 图纸单图信息
 */
@Data
public class DrawingSheet {

    /**
     * Left out when fastjson2 serializes this object, so it is carried only in memory.
     */
    @JSONField(serialize = false)
    private Long fileId;

    /**
     * 单图下的图纸信息
     */
    private View viewInfo;

    /**
     * 单图的图框信息列表
     */
    private List<PortAndView> portsAndViews;

    @Data
    public static class PortAndView {
        /**
         * 【边界框】图框内容包围框
         */
        private double[] viewport;
        /**
         * 视图ID
         */
        private String viewId;
        /**
         * 【展开类型】图框展开类型
         */
        private String viewType;
        /**
         * 【轮廓】图框外轮廓边线的首末坐标
         */
        private double[] outline;
        /**
         * 【高程】图纸高程
         */
        private Double elevation;
        /**
         * 【视点】图纸视点
         */
        private View.ViewPoint viewPoint;
    }
}
