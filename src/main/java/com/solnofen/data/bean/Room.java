/*
 * Builds a room model from a space-info response by copying its id, name and level id and then
 * filling a boundary and a bounding box from the outer boundary points. The boundary is stored as
 * a JSON string holding a version tag and the list of points. The box takes its X and Y range from
 * the points and its Z range from the first point's elevation up to elevation plus height.
 * extendBoundary later grows that box in place.
 */
package com.solnofen.data.bean;

import com.alibaba.fastjson2.JSONObject;
import com.solnofen.api.bean.EssentialPoint;
import com.solnofen.data.bean.response.EssentialSpaceInfoResponse;
import com.solnofen.exception.SolnofenRuntimeException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * @description 房间
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class Room extends ObjectOnFloor {

    private static final Logger log = LoggerFactory.getLogger(Room.class);

    // 面积
    private Double area;

    // 周长
    private Double perimeter;

    // 属性
    private List<PropertyGroup> properties;

    // 房间边界
    protected Coordinate bboxMin;
    /**
     * Both corners stay null when the response has no outer boundary points, so extendBoundary may
     * only be called after a boundary was filled.
     */
    protected Coordinate bboxMax;

    // 坐标
    private Coordinate location;

    // 复制构造函数
    public Room(Room r) {
        // Copies references, not values: the copy shares the properties list and both box
        // Coordinates, so extendBoundary on a copy also moves the original's box.
        super(r);

        this.area = r.area;
        this.perimeter = r.perimeter;
        this.properties = r.properties;
        this.bboxMin = r.bboxMin;
        this.bboxMax = r.bboxMax;
        this.location = r.location;
    }

    /**
     * Negative distances are clamped to zero, so the box can grow but never shrink; e.g. min
     * (0,0,0), max (10,10,3) with (1, -2, 0.5) gives min (-1,0,-0.5), max (11,10,3.5).
     */
    public void extendBoundary(double distX, double distY, double distZ) {
        distX = distX < 0 ? 0 : distX;
        distY = distY < 0 ? 0 : distY;
        distZ = distZ < 0 ? 0 : distZ;
        this.bboxMin.setX(this.bboxMin.getX() - distX);
        this.bboxMin.setY(this.bboxMin.getY() - distY);
        this.bboxMin.setZ(this.bboxMin.getZ() - distZ);
        this.bboxMax.setX(this.bboxMax.getX() + distX);
        this.bboxMax.setY(this.bboxMax.getY() + distY);
        this.bboxMax.setZ(this.bboxMax.getZ() + distZ);
    }

    public Room(EssentialSpaceInfoResponse spaceProperty) {
        id = spaceProperty.getSpaceId();
        name = spaceProperty.getName();
        levelId = spaceProperty.getLevelId();
        fillRoomBoundaryAndBoundingBox(spaceProperty);
    }

    private void fillRoomBoundaryAndBoundingBox(EssentialSpaceInfoResponse spaceProperty) {
        // 没有边界的房间直接跳过
        if (spaceProperty == null || spaceProperty.getBoundary() == null || CollectionUtils.isEmpty(spaceProperty.getBoundary().getOuter())) {
            return ;
        }

        // ----------------- 填充边界信息 start -----------------
        Map<String, Object> roomBoundaryMap = new HashMap<>();

        // 访问 boundary 部分的 outer 标签点集
        List<EssentialPoint> outerBoundary = spaceProperty.getBoundary().getOuter();
        List<Coordinate> points = new LinkedList<>();
        // Elevation comes from the first point's Z alone; the other points' Z values never affect
        // the box.
        Double elevation = _getElevation(outerBoundary);

        // 标高或者高度为空时报错
        if (elevation == null || spaceProperty.getHeight() == null) {
            // Reached only when outer points exist, since empty or missing boundaries return
            // earlier without throwing.
            log.error("Elevation or height not found, cannot query elements by spaceId");
            throw new SolnofenRuntimeException("system.error", "Elevation or height not found, cannot query elements by spaceId");
        }
        // 拼接边界最大值和最小值
        Coordinate bboxMin = new Coordinate(Double.MAX_VALUE, Double.MAX_VALUE, elevation);
        Coordinate bboxMax = new Coordinate(-Double.MAX_VALUE, -Double.MAX_VALUE, elevation + spaceProperty.getHeight());

        for (EssentialPoint essentialPoint : outerBoundary) {
            // Coordinates arrive as strings; a null or non-numeric value makes parseDouble throw
            // and aborts construction.
            Coordinate point = new Coordinate(Double.parseDouble(essentialPoint.getX()), Double.parseDouble(essentialPoint.getY()), Double.parseDouble(essentialPoint.getZ()));
            points.add(point);
            _updateBoundingBoxMin(bboxMin, point);
            _updateBoundingBoxMax(bboxMax, point);
        }

        // 转换为特定格式
        roomBoundaryMap.put("version", "3.0");
        roomBoundaryMap.put("points", points);
        boundary = JSONObject.toJSONString(roomBoundaryMap);
        // ----------------- 填充边界信息 end -----------------

        this.bboxMax = bboxMax;
        this.bboxMin = bboxMin;
    }

    /**
     * Safe to call get(0) because the caller has already rejected an empty list; a null first
     * point or a null Z yields null.
     */
    private static Double _getElevation(List<EssentialPoint> outerBoundary) {
        EssentialPoint essentialPoint = outerBoundary.get(0);
        return essentialPoint != null && essentialPoint.getZ() != null ? Double.valueOf(essentialPoint.getZ()) : null;
    }

    /**
     * Only X and Y are tightened, which keeps the Z range set from elevation and height.
     */
    private static void _updateBoundingBoxMin(Coordinate bboxMin, Coordinate point) {
        bboxMin.setX(Double.min(bboxMin.getX(), point.getX()));
        bboxMin.setY(Double.min(bboxMin.getY(), point.getY()));
    }

    private static void _updateBoundingBoxMax(Coordinate bboxMax, Coordinate point) {
        bboxMax.setX(Double.max(bboxMax.getX(), point.getX()));
        bboxMax.setY(Double.max(bboxMax.getY(), point.getY()));
    }
}
