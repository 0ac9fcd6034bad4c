/*
 * Checks four kinds of bean behaviour: how `SectionAggItem.agg` groups sections by model and
 * conditions, how `FileIntegrateRequest` reads its JSON config string, how `BatchTaskResponse`
 * picks id maps out of a `BatchModelIdResponse`, and how fastjson writes the dates and ids of two
 * response types. The `condition` and `section` helpers build fixtures. Each test builds its own
 * objects, so no state is shared between tests.
 */
package com.solnofen.api.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.solnofen.api.bean.request.integrate.FileIntegrateRequest;
import com.solnofen.api.bean.request.section.PropertyItem;
import com.solnofen.api.bean.request.section.Section;
import com.solnofen.api.bean.response.BatchModelIdResponse;
import com.solnofen.api.bean.response.BatchTaskResponse;
import com.solnofen.api.bean.response.clashDetective.MultiModelClashDetectiveResponse;
import com.solnofen.api.bean.response.clearance.ClearanceResponse;
import com.solnofen.api.bean.response.section.SectionAggItem;
import org.junit.jupiter.api.Test;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class PlatformBeansTest {

    /**
     * Every item gets the same group "g", so two items differ only by key and value.
     */
    private static PropertyItem condition(String key, String value) {
        PropertyItem item = new PropertyItem();
        item.setGroup("g");
        item.setKey(key);
        item.setValue(value);
        return item;
    }

    /**
     * The varargs are copied into a new `ArrayList`, so the section holds a mutable list. Called
     * with no conditions, it gets an empty list, not null.
     */
    private static Section section(long modelId, String type, Map<String, Object> area, PropertyItem... conditions) {
        Section section = new Section();
        section.setModelId(modelId);
        section.setModelType(type);
        section.setConditions(new ArrayList<>(Arrays.asList(conditions)));
        section.setSection(area);
        return section;
    }

    @Test
    void sectionsAreGroupedWhateverTheConditionOrder() {
        // The four areas differ only by id, so each one can be found in whichever group holds it.
        Map<String, Object> a1 = Map.of("id", 1), a2 = Map.of("id", 2), a3 = Map.of("id", 3), a4 = Map.of("id", 4);
        // Expected grouping: a1 and a3 share model 1 and the same floor/zone pair in a different
        // order, so they form one group. a2 is alone because of model 2, and a4 is alone because
        // of zone B. That makes three groups, and condition order does not split groups.
        List<SectionAggItem> groups = SectionAggItem.agg(Arrays.asList(
                section(1, "singleModel", a1, condition("floor", "F1"), condition("zone", "A")),
                section(2, "singleModel", a2, condition("floor", "F1"), condition("zone", "A")),
                section(1, "singleModel", a3, condition("zone", "A"), condition("floor", "F1")),
                section(1, "singleModel", a4, condition("zone", "B"), condition("floor", "F1"))));
        assertEquals(3, groups.size());
        // The group is found by membership rather than by index, so the test does not depend on
        // the order of the groups.
        SectionAggItem first = groups.stream().filter(g -> g.getSections().contains(a1)).findFirst().orElseThrow();
        // Within a group, sections keep their input order.
        assertEquals(Arrays.asList(a1, a3), first.getSections());
        assertEquals(1L, first.getModelId());
        // A null list gives an empty result rather than an exception.
        assertTrue(SectionAggItem.agg(null).isEmpty());

        // This is an immutable list passed straight to a section. The check at the end expects
        // "zone" still first after grouping, so the caller's list keeps its order.
        List<PropertyItem> shared = List.of(condition("zone", "A"), condition("floor", "F1"));
        Section unconditioned = section(1, "singleModel", a1);
        unconditioned.setConditions(null);
        Section again = section(1, "singleModel", a2);
        again.setConditions(null);
        Section sharing = section(1, "singleModel", a3);
        sharing.setConditions(shared);
        // Expected two groups: the two sections with null conditions group together, and `sharing`
        // (zone A, floor F1) groups with the last section (floor F1, zone A).
        assertEquals(2, SectionAggItem.agg(Arrays.asList(unconditioned, again, sharing,
                section(1, "singleModel", a4, condition("floor", "F1"), condition("zone", "A")))).size());
        assertEquals("zone", shared.get(0).getKey());
    }

    @Test
    void integrateConfigIsReadFromItsJson() {
        FileIntegrateRequest request = new FileIntegrateRequest();
        // Key b comes before a in this input, which the sorted output below reverses.
        request.setConfig("{\"b\":\"1\",\"a\":\"TRUE\"}");
        // The value "TRUE" still counts as set-true.
        assertTrue(request.isConfigSetTrue("a"));
        // A null expected value checks only that the key is present. A non-null value must also
        // match, so "2" fails against "1".
        assertTrue(request.hasConfig("b", null));
        assertFalse(request.hasConfig("b", "2"));
        assertFalse(request.hasConfig("c", null));
        assertEquals("1", request.getConfig("b", "x"));
        assertEquals("x", request.getConfig("c", "x"));
        // Keys come out in alphabetical order, a before b, whatever their order in the input.
        assertEquals("{\"a\":\"TRUE\",\"b\":\"1\"}", request.sortedConfig());

        // Setting a new config replaces the whole map, so a and b no longer appear.
        request.setConfig("{\"c\":\"3\"}");
        assertEquals(Map.of("c", "3"), request.getInternalConfigMap());
        // A blank config gives an empty map and a null sorted form.
        request.setConfig(" ");
        assertTrue(request.getInternalConfigMap().isEmpty());
        assertNull(request.sortedConfig());
    }

    @Test
    void batchResponseKeepsOnlyNonEmptyIdMaps() {
        // The id maps are filled through their getters without being set first, so a new response
        // already holds them.
        BatchModelIdResponse ids = new BatchModelIdResponse();
        ids.getSuccessFileIds().put(1L, "ok");
        ids.getFailureFileIds().put(2L, "bad");
        ids.getSuccessModuleDataIds().put(3L, "ok");
        ids.getFailureClashDetectiveIds().put(4L, "bad");
        // A null map must be skipped when the response is built.
        ids.setSuccessSceneIds(null);
        BatchTaskResponse response = new BatchTaskResponse(ids);
        // Only non-empty maps appear, each under its own key ("fileIds", "moduleDataIds"). The
        // empty maps, such as failure module data ids, are left out.
        assertEquals(Map.of("fileIds", Map.of(1L, "ok"), "moduleDataIds", Map.of(3L, "ok")), response.getSuccesses());
        assertEquals(Map.of("fileIds", Map.of(2L, "bad"), "clashDetectiveIds", Map.of(4L, "bad")), response.getFailures());
    }

    @Test
    void responsesWriteUtcDatesAndStringIds() {
        Date created = Date.from(Instant.parse("2026-01-02T03:04:05.120Z"));
        ClearanceResponse clearance = new ClearanceResponse();
        clearance.setClearanceHeightId(5L);
        clearance.setCreateTime(created);
        String json = JSON.toJSONString(clearance);
        // Expected output is the UTC instant with its 120 milliseconds and a trailing Z.
        assertTrue(json.contains("\"createTime\":\"2026-01-02T03:04:05.120Z\""), json);
        // `clearanceHeightId` is written as a bare number, while the clash response below writes
        // `projectId` as a quoted string.
        assertTrue(json.contains("\"clearanceHeightId\":5"), json);

        MultiModelClashDetectiveResponse clash = new MultiModelClashDetectiveResponse();
        clash.setProjectId(10000000006016L);
        clash.setCreateTime(Date.from(Instant.parse("2026-01-02T03:04:05Z")));
        json = JSON.toJSONString(clash);
        assertTrue(json.contains("\"projectId\":\"10000000006016\""), json);
        // For this whole-second time the clash response writes no fractional part.
        assertTrue(json.contains("\"createTime\":\"2026-01-02T03:04:05Z\""), json);
        clash.setCreateTime(null);
        // `WriteMapNullValue` makes fastjson keep null fields, so a null `createTime` must be
        // written as null rather than fail in date formatting.
        assertTrue(JSON.toJSONString(clash, SerializerFeature.WriteMapNullValue).contains("\"createTime\":null"));
    }
}
