/*
 * Describes one space for a response: its name, geometry type, area and perimeter kept as strings,
 * bounding box corners and center, boundary, height, unit, level, description, type and version.
 * @Data supplies getters, setters, equals, hashCode and toString over all fields, and
 * @Accessors(chain = true) makes each setter return this, so a response can be filled in one
 * chained expression.
 */
package com.solnofen.data.bean.response;

import com.solnofen.api.bean.EssentialBoundary;
import com.solnofen.data.bean.Coordinate;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
public class EssentialSpaceInfoResponse {
    /**
     * 空间名称
     */
    private String name;

    /**
     * 几何类型
     */
    private String geometryType;

    /**
     * 空间面积
     */
    private String area;

    /**
     * 空间周长
     */
    private String perimeter;

    /**
     * 空间包围盒最大点坐标
     */
    private Coordinate bboxMax;

    /**
     * 空间包围盒最小点坐标
     */
    private Coordinate bboxMin;

    /**
     * 空间包围盒中心点坐标
     */
    private Coordinate location;

    /**
     * 关联的构件
     */
    private List<String> boundarySegments;

    /**
     * 空间id
     */
    private String spaceId;

    /**
     * 平面顶点坐标拟合边界
     */
    private EssentialBoundary boundary;

    /**
     * 空间高度
     */
    private Double height;

    /**
     * 空间单位
     */
    private String unit;

    /**
     * 标高id
     */
    private String levelId;

    /**
     * 空间描述
     */
    private String description;

    /**
     * 空间业务类型
     */
    private String spaceType;

    /**
     * 空间版本
     */
    private Integer spaceVersion;

    /**
     * 空间版本ID
     */
    private Long spaceVersionId;
}
