/*
 * Exercises the piping beans' conversion to and from graph Nodes, and the Value wrapper those
 * nodes hold. Beans are filled through chained setters, serialize() turns them into a Node, and
 * deserialize() on a fresh bean reads that Node back. Comparing ordered field lists shows which
 * fields survive the round trip. The tests also cover which Java types Value.create accepts, how a
 * sparse hand-built Node deserializes, and the defaults unset fields come back with: null for
 * scalars and dates, and an empty list for list fields.
 */
package com.solnofen.piping.bean;

import com.solnofen.data.essential.bean.graph.Node;
import com.solnofen.data.essential.bean.graph.Value;
import com.solnofen.data.essential.enums.graph.ValueType;
import com.solnofen.data.essential.exception.graph.InvalidValueTypeException;
import com.solnofen.piping.bean.response.EssentialPipingElementResponseBean;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class PipingGraphTest {

    @Test
    void pipingBeansRoundTripThroughNodes() {
        // Fixed millisecond dates make equality exact after the round trip.
        Date created = new Date(1_000L);
        Date updated = new Date(2_000L);
        EssentialPipingElementBean element = new EssentialPipingElementBean().setId("e1").setExtractId(7L)
                .setPartitionKey("p").setName("valve").setType("Valve").setSystemId(Arrays.asList("s1", "s2"))
                .setFlowFrom(Collections.singletonList("e0")).setFlowInto(Collections.singletonList("e2"))
                .setIn(Arrays.asList(1.5f, 2f)).setOut(Collections.singletonList(-3f)).setUvDirection(1)
                .setCreateTime(created).setUpdateTime(updated);

        EssentialPipingElementBean back = new EssentialPipingElementBean().deserialize(element.serialize());
        // Comparing two ordered lists checks every field in one assertion, and on failure both
        // lists are printed side by side.
        assertEquals(Arrays.asList("e1", 7L, "p", "valve", "Valve", Arrays.asList("s1", "s2"), List.of("e0"), List.of("e2"),
                        Arrays.asList(1.5f, 2f), List.of(-3f), 1, created, updated),
                Arrays.asList(back.getId(), back.getExtractId(), back.getPartitionKey(), back.getName(), back.getType(),
                        back.getSystemId(), back.getFlowFrom(), back.getFlowInto(), back.getIn(), back.getOut(),
                        back.getUvDirection(), back.getCreateTime(), back.getUpdateTime()));

        // The response bean carries only the fields compared here; extract id, partition key and
        // timestamps are not part of it in this check.
        EssentialPipingElementResponseBean response = EssentialPipingElementResponseBean.fromEssentialPipingElementBean(back);
        assertEquals(Arrays.asList("e1", "valve", "Valve", back.getSystemId(), List.of("e0"), List.of("e2"), back.getIn(), List.of(-3f), 1),
                Arrays.asList(response.getId(), response.getName(), response.getType(), response.getSystemId(), response.getFlowFrom(),
                        response.getFlowInto(), response.getIn(), response.getOut(), response.getUvDirection()));
        // A null bean converts to a null response rather than throwing.
        assertNull(EssentialPipingElementResponseBean.fromEssentialPipingElementBean(null));

        EssentialSystemBean system = new EssentialSystemBean().setId("s1").setExtractId(8L).setPartitionKey("p")
                .setName("supply").setType("Pipe").setFlowFrom(List.of("s0")).setFlowInto(List.of("s2"))
                .setParentId("root").setElements(Arrays.asList("e1", "e2")).setTerminals(List.of("t1"))
                .setCreateTime(created).setUpdateTime(updated);
        EssentialSystemBean sys = new EssentialSystemBean().deserialize(system.serialize());
        assertEquals(Arrays.asList("s1", 8L, "p", "supply", "Pipe", List.of("s0"), List.of("s2"), "root",
                        Arrays.asList("e1", "e2"), List.of("t1"), created, updated),
                Arrays.asList(sys.getId(), sys.getExtractId(), sys.getPartitionKey(), sys.getName(), sys.getType(),
                        sys.getFlowFrom(), sys.getFlowInto(), sys.getParentId(), sys.getElements(), sys.getTerminals(),
                        sys.getCreateTime(), sys.getUpdateTime()));
    }

    @Test
    void valuesAcceptOnlyTheirTypes() {
        // Each input is paired by index with the ValueType it should produce, null giving
        // ValueType.Null; the message argument names the failing input.
        Object[] inputs = {5L, 5, 0.5d, 0.5f, "s", true, new Date(0), List.of(1), null};
        ValueType[] types = {ValueType.Long, ValueType.Integer, ValueType.Double, ValueType.Float, ValueType.String,
                ValueType.Boolean, ValueType.Date, ValueType.List, ValueType.Null};
        for (int i = 0; i < inputs.length; i++) {
            assertEquals(types[i], Value.create(inputs[i]).getValueType(), String.valueOf(inputs[i]));
        }
        // Short and Map are outside the accepted set and are rejected with
        // InvalidValueTypeException rather than coerced.
        assertThrows(InvalidValueTypeException.class, () -> Value.create((short) 1));
        assertThrows(InvalidValueTypeException.class, () -> Value.create(Collections.emptyMap()));
        // A null value reads as 0 through asLong.
        assertEquals(0L, Value.create(null).asLong());
        // Lists render as bracketed text with no spaces after the commas.
        assertEquals("[1,2]", Value.create(List.of(1, 2)).asValueString());

        // Node built by hand with only an id and extract_id, to see how deserialize treats
        // properties that are absent.
        Node node = new Node(EssentialPipingConstants.PIPING_SYSTEM_LABEL, List.of("id"));
        node.set("id", Value.create("s9"));
        // extract_id is stored as an Integer Value, yet both bean types read it back as Long 42,
        // so deserialize widens it.
        node.set("extract_id", Value.create(42));
        // An absent property reads as null from the node.
        assertNull(node.get("system_name"));
        EssentialSystemBean sparse = new EssentialSystemBean().deserialize(node);
        assertEquals("s9", sparse.getId());
        assertEquals(Long.valueOf(42), sparse.getExtractId());
        assertNull(sparse.getName());
        // A missing list property becomes an empty list, not null.
        assertEquals(List.of(), sparse.getElements());
        assertEquals(Long.valueOf(42), new EssentialPipingElementBean().deserialize(node).getExtractId());

        // Beans serialized with only id, extract id and name come back with null for the other
        // scalars and the dates, and with empty lists for every list field.
        EssentialPipingElementBean bare = new EssentialPipingElementBean().deserialize(
                new EssentialPipingElementBean().setId("e9").setExtractId(9L).setName("tee").serialize());
        assertEquals(Arrays.asList("e9", 9L, "tee", null, null, null, List.of(), List.of(), List.of(), List.of(), List.of(), null, null),
                Arrays.asList(bare.getId(), bare.getExtractId(), bare.getName(), bare.getPartitionKey(), bare.getType(),
                        bare.getUvDirection(), bare.getSystemId(), bare.getFlowFrom(), bare.getFlowInto(), bare.getIn(),
                        bare.getOut(), bare.getCreateTime(), bare.getUpdateTime()));
        EssentialSystemBean bareSystem = new EssentialSystemBean().deserialize(
                new EssentialSystemBean().setId("s8").setExtractId(8L).setName("return").serialize());
        assertEquals(Arrays.asList("s8", 8L, "return", null, null, null, List.of(), List.of(), List.of(), List.of(), null, null),
                Arrays.asList(bareSystem.getId(), bareSystem.getExtractId(), bareSystem.getName(), bareSystem.getPartitionKey(),
                        bareSystem.getType(), bareSystem.getParentId(), bareSystem.getFlowFrom(), bareSystem.getFlowInto(),
                        bareSystem.getElements(), bareSystem.getTerminals(), bareSystem.getCreateTime(), bareSystem.getUpdateTime()));
    }
}
