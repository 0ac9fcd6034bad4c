/*
 * Checks that a `Room` built from an `EssentialSpaceInfoResponse` copies id, name and level. It
 * writes the outer points as boundary JSON with a version, and derives a bounding box from the
 * points and the height. The test also covers the copy constructor, `extendBoundary`, and the
 * failures when elevation or height is missing. A second group checks
 * `QueryElementIdsParam.allFieldIsNull`, default order numbers set through `PropertyModifyDto`,
 * and parsing of a `PropertyItem` extension string.
 */
package com.solnofen.data.bean;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.solnofen.api.bean.EssentialBoundary;
import com.solnofen.api.bean.EssentialPoint;
import com.solnofen.data.bean.response.EssentialSpaceInfoResponse;
import com.solnofen.exception.SolnofenRuntimeException;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class RoomTest {

    /**
     * Coordinates are given as strings, and the setters chain.
     */
    private static EssentialPoint point(String x, String y, String z) {
        return new EssentialPoint().setX(x).setY(y).setZ(z);
    }

    /**
     * Every space has id "sp1", name "Hall" and level "L1". The height may be null, and the outer
     * boundary is the given points.
     */
    private static EssentialSpaceInfoResponse space(Double height, EssentialPoint... outer) {
        return new EssentialSpaceInfoResponse().setSpaceId("sp1").setName("Hall").setLevelId("L1").setHeight(height)
                .setBoundary(new EssentialBoundary().setOuter(Arrays.asList(outer)));
    }

    @Test
    void roomIsBuiltFromSpaceInfo() {
        // Points are x 4, -2, 1; y -1, 5, 2; z 1.5 each; height 3.0.
        Room room = new Room(space(3.0, point("4", "-1", "1.5"), point("-2", "5", "1.5"), point("1", "2", "1.5")));
        assertEquals(Arrays.asList("sp1", "Hall", "L1"), Arrays.asList(room.getId(), room.getName(), room.getLevelId()));
        JSONObject boundary = JSON.parseObject(room.getBoundary());
        assertEquals("3.0", boundary.getString("version"));
        // Boundary points keep input order, with x parsed to doubles.
        assertEquals(Arrays.asList(4.0, -2.0, 1.0), boundary.getJSONArray("points").stream()
                .map(p -> ((JSONObject) p).getDouble("x")).toList());
        // Min is (-2, -1, 1.5), the per-axis minimum. Max is (4, 5, 4.5), where z is 1.5 plus the
        // height 3.0.
        assertEquals(new Coordinate(-2.0, -1.0, 1.5), room.getBboxMin());
        assertEquals(new Coordinate(4.0, 5.0, 4.5), room.getBboxMax());

        Room copy = new Room(room);
        assertEquals(room, copy);
        assertEquals(Arrays.asList(room.getId(), room.getBoundary()), Arrays.asList(copy.getId(), copy.getBoundary()));
        // Expected min after the extension: x -2 to -3 and z 1.5 to 1.0, with y still -1. The max
        // is read from the original room and shows (5, 5, 5.0).
        copy.extendBoundary(1, -2, 0.5);
        assertEquals(new Coordinate(-3.0, -1.0, 1.0), copy.getBboxMin());
        assertEquals(new Coordinate(5.0, 5.0, 5.0), room.getBboxMax());
    }

    @Test
    void roomNeedsElevationAndHeight() {
        // A point without z fails with code "system.error".
        SolnofenRuntimeException noZ = assertThrows(SolnofenRuntimeException.class,
                () -> new Room(space(3.0, point("0", "0", null), point("1", "1", "0"))));
        assertEquals("system.error", noZ.getCode());
        // Points with a null height fail, but a space with no points and no height gives a room
        // with null boundary and box.
        assertThrows(SolnofenRuntimeException.class, () -> new Room(space(null, point("0", "0", "0"))));
        Room open = new Room(space(null));
        assertEquals("sp1", open.getId());
        assertNull(open.getBoundary());
        assertNull(open.getBboxMin());
    }

    @Test
    void queryAndPropertyBeansFollowTheirRules() {
        // A room id alone still counts as all-null; setting `excludeInvisibles` does not.
        QueryElementIdsParam param = new QueryElementIdsParam();
        param.setRoomId("r1");
        assertTrue(param.allFieldIsNull());
        param.setExcludeInvisibles(true);
        assertFalse(param.allFieldIsNull());
        // All six constructor arguments are null, yet setting a `Room` object makes the param
        // non-null, and `fetchRoom` returns that same instance.
        QueryElementIdsParam withRoom = new QueryElementIdsParam(null, null, null, null, null, null);
        Room room = new Room();
        withRoom.setRoom(room);
        assertFalse(withRoom.allFieldIsNull());
        assertSame(room, withRoom.fetchRoom());
        // An empty string counts as a value, not as null.
        assertFalse(new QueryElementIdsParam("", null, null, null, null, null).allFieldIsNull());

        PropertyGroup group = new PropertyGroup();
        // One item has an explicit order of 3f and the other has none. After
        // `setDefaultOrderNumber` both read 100000f, so the explicit 3f is replaced too.
        PropertyItem ordered = new PropertyItem("k1", "v1", null, null, null, 3f, null, null);
        group.setItems(new ArrayList<>(List.of(ordered, new PropertyItem("k2", "v2"))));
        new PropertyModifyDto(null, group).setDefaultOrderNumber();
        assertEquals(Arrays.asList(100000f, 100000f), group.getItems().stream().map(PropertyItem::getOrderNumber).toList());
        // A null group must not throw.
        new PropertyModifyDto(null, null).setDefaultOrderNumber();

        // The last argument is parsed as JSON into the extension map, with `serialCode` as the
        // integer 2. Text that is not JSON, or is blank, gives null.
        PropertyItem withExtension = new PropertyItem("k", "v", "m", 1, "g", 1f, "c", "{\"category\":\"Dim\",\"serialCode\":2}");
        assertEquals(Map.of("category", "Dim", "serialCode", 2), withExtension.getExtension());
        assertNull(new PropertyItem("k", "v", null, null, null, null, null, "not json").getExtension());
        assertNull(new PropertyItem("k", "v", null, null, null, null, null, " ").getExtension());
    }
}
