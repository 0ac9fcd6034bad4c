/*
 * Lombok-generated accessors carry a view's identity, camera viewpoint, preview image, outline,
 * crop box and level data, with two nested beans grouping the viewpoint vectors and the preview
 * size.
 */
package com.solnofen.data.bean;

import java.util.List;

import lombok.Data;

/**
 * 视图信息
 */
@Data
public class View {
    /** 视图 ID */
    private String id;

    /** 视图名称 */
    private String name;

    /** 视点数据，包含原点、方向和缩放比例 */
    private ViewPoint viewPoint;

    /** 预览图信息，包含位置和宽高 */
    private Preview preview;

    /** 缩略图地址 */
    private List<String> thumbnails;

    /** 视图类型 */
    private String viewType;

    /** 视图轮廓信息 */
    private double[] outline;

    /** 视图范围信息 */
    private double[] cropBox;

    /** 楼层 ID */
    private String levelId;

    /** 标高 */
    private Double elevation;

    /**
     * Each vector starts as a three-element array of zeros, so a new instance never holds null
     * there unless a setter replaces it.
     */
    @Data
    public static class ViewPoint {
        /** 原点 */
        private double[] origin = new double[3];

        /** 向上的方向 */
        private double[] upDirection = new double[3];

        /** 向右的方向 */
        private double[] rightDirection = new double[3];

        /** 视图方向 */
        private double[] viewDirection = new double[3];

        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int scale;
    }

    @Data
    public static class Preview {
        /** 预览图地址 */
        private String path;

        /**
         * Width and height are primitives defaulting to 0, unlike the nullable elevation field.
         */
        private int width;

        private int height;
    }
}
