/*
 * Gathers the filters for a component ID query: category fields, room or space, room tolerances,
 * boundary offsets, paging and whether to exclude invisible elements. allFieldIsNull reports that
 * none of the main filters is set. The room has no generated getter and is read through fetchRoom.
 */
package com.solnofen.data.bean;

import com.solnofen.data.enums.ToleranceType;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
public final class QueryElementIdsParam {

    private String specialty;

    private String floor;

    private String categoryId;

    private String family;

    private String familyType;

    private String systemType;

    // 房间Id
    private String roomId;

    /**
     * 空间Id
     */
    private String spaceId;

    /*
     * 房间 Z 轴容差
     */
    private ToleranceType roomToleranceZ = ToleranceType.STRICT;

    /*
     * 房间地面 XY 平面容差
     */
    private ToleranceType roomToleranceXY = ToleranceType.ORDINARY;

    /**
     * X 轴和 Y 轴的边界向外扩展（偏移）的距离，单位米，默认为 0.
     */
    private Double roomBoundaryExtensionXY = 0.0;

    /**
     * Z 轴的边界向外扩展（偏移）的距离，单位米，默认为 0.
     */
    private Double roomBoundaryExtensionZ = 0.0;

    ////////////////////////
    /// 结果分页相关处理 ///
    ////////////////////////

    private String paginationContextId;
    private Integer paginationNo;
    private Integer paginationSize;

    /**
     * When true, this counts as a set filter in allFieldIsNull.
     */
    private boolean excludeInvisibles = false;

    /**
     * Lombok generates a setter for this field but no getter, and toString leaves it out.
     */
    @Getter(AccessLevel.NONE)
    @ToString.Exclude
    private Room room;

    /**
     * 展开构造
     */
    public QueryElementIdsParam(String specialty,
                                String floor,
                                String categoryId,
                                String family,
                                String familyType,
                                String systemType) {
        // Only the six category fields are set here. roomId, spaceId and the paging fields stay
        // null, and the tolerances and offsets keep their field defaults.
        this.specialty = specialty;
        this.floor = floor;
        this.categoryId = categoryId;
        this.family = family;
        this.familyType = familyType;
        this.systemType = systemType;
    }


    /**
     * 主要筛选字段皆无设置值
     */
    public boolean allFieldIsNull() {

        // roomId, spaceId, the tolerances, the offsets and the paging fields are not checked. For
        // example, a parameter with only roomId set still returns true.
        return specialty == null && floor == null && categoryId == null
                && family == null && familyType == null && systemType == null
                && room == null && !excludeInvisibles;
    }

    /**
     * Returns whatever was passed to setRoom, or null if it was never set.
     */
    public Room fetchRoom() {
        return room;
    }

}
