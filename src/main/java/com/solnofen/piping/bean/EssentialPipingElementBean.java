/*
 * Maps a piping element to and from a graph Node labelled piping_element and keyed by id,
 * extract_id and partition_key. serialize writes every field under its EssentialPipingConstants
 * name. deserialize builds a fresh bean from a node, converting stored value types and filling
 * defaults for missing properties. The fluent setters return the bean, which lets deserialize
 * chain all of its assignments in one expression.
 */
package com.solnofen.piping.bean;

import com.solnofen.data.essential.bean.graph.Node;
import com.solnofen.data.essential.bean.graph.Value;
import com.solnofen.data.essential.enums.graph.ValueType;
import com.solnofen.data.essential.interfaces.graph.NodeSerializable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class EssentialPipingElementBean implements NodeSerializable<EssentialPipingElementBean> {

    /**
     * Same values as the id, extract_id and partition_key constants. The Node constructor in
     * serialize and primaryKeys both use this one shared list, and Arrays.asList makes it
     * fixed-size.
     */
    private static final List<String> PRIMARY_KEYS = Arrays.asList("id", "extract_id", "partition_key");

    private String id;

    private Long extractId;

    private String partitionKey;

    private String name;

    private String type;

    /**
     * Stored under system_id as a list of strings rather than a single id.
     */
    private List<String> systemId;

    private List<String> flowFrom;

    private List<String> flowInto;

    /**
     * Stored under in_point; out below is stored the same way under out_point, and deserialize
     * parses each entry as a Float.
     */
    private List<Float> in;

    private List<Float> out;

    /**
     * May be null; deserialize accepts the stored value either as an integer or as numeric text.
     */
    private Integer uvDirection;

    private Date createTime;

    private Date updateTime;

    public EssentialPipingElementBean() {
    }

    /**
     * All thirteen fields are written whether or not they were set, with id, extract_id and
     * partition_key declared as keys through PRIMARY_KEYS.
     */
    @Override
    public Node serialize() {
        Node node = new Node(EssentialPipingConstants.PIPING_ELEMENT_LABEL, PRIMARY_KEYS);
        node.set(EssentialPipingConstants.PIPING_ELEMENT_ID_FIELD, Value.create(this.id));
        node.set(EssentialPipingConstants.PIPING_ELEMENT_EXTRACT_ID_FIELD, Value.create(this.extractId));
        node.set(EssentialPipingConstants.PIPING_ELEMENT_PARTITION_KEY_FIELD, Value.create(this.partitionKey));
        node.set(EssentialPipingConstants.PIPING_ELEMENT_NAME_FIELD, Value.create(this.name));
        node.set(EssentialPipingConstants.PIPING_ELEMENT_TYPE_FIELD, Value.create(this.type));
        node.set(EssentialPipingConstants.PIPING_ELEMENT_SYSTEM_ID_FIELD, Value.create(this.systemId));
        node.set(EssentialPipingConstants.PIPING_ELEMENT_FLOW_FROM_FIELD, Value.create(this.flowFrom));
        node.set(EssentialPipingConstants.PIPING_ELEMENT_FLOW_INTO_FIELD, Value.create(this.flowInto));
        node.set(EssentialPipingConstants.PIPING_ELEMENT_IN_POINT_FIELD, Value.create(this.in));
        node.set(EssentialPipingConstants.PIPING_ELEMENT_OUT_POINT_FIELD, Value.create(this.out));
        node.set(EssentialPipingConstants.PIPING_ELEMENT_UV_DIRECTION_FIELD, Value.create(this.uvDirection));
        node.set(EssentialPipingConstants.PIPING_COMMON_CREATE_TIME_FIELD, Value.create(this.createTime));
        node.set(EssentialPipingConstants.PIPING_COMMON_UPDATE_TIME_FIELD, Value.create(this.updateTime));
        return node;
    }

    /**
     * Ignores this instance's own fields and returns a new bean, so any instance, even an empty
     * one, can act as the reader. id and extract_id are read without a null check, so the node
     * must carry both. extract_id is taken directly when its type is Long; otherwise it is read as
     * an int and widened through its text, so an Integer 42 becomes 42L.
     */
    @Override
    public EssentialPipingElementBean deserialize(Node n) {
        // A missing scalar property becomes null and a missing list property becomes an empty
        // list. List entries go through Objects.toString, so a null entry becomes the text "null".
        // in_point and out_point entries are then parsed with Float.valueOf, for example 1.5 to
        // "1.5" to 1.5f, and any non-numeric entry throws NumberFormatException. uv_direction is
        // null when absent, used as is when typed Integer, and otherwise parsed from its string,
        // so the text "3" gives 3.
        return new EssentialPipingElementBean()
                .setId(n.get(EssentialPipingConstants.PIPING_ELEMENT_ID_FIELD).asString())
                .setExtractId(n.get(EssentialPipingConstants.PIPING_ELEMENT_EXTRACT_ID_FIELD).getValueType() == ValueType.Long ?
                        n.get(EssentialPipingConstants.PIPING_ELEMENT_EXTRACT_ID_FIELD).asLong() : Long.valueOf(n.get(EssentialPipingConstants.PIPING_ELEMENT_EXTRACT_ID_FIELD).asInt().toString()))
                .setPartitionKey(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_ELEMENT_PARTITION_KEY_FIELD)).map(Value::asString).orElse(null))
                .setName(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_ELEMENT_NAME_FIELD)).map(Value::asString).orElse(null))
                .setType(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_ELEMENT_TYPE_FIELD)).map(Value::asString).orElse(null))
                .setSystemId(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_ELEMENT_SYSTEM_ID_FIELD)).map(Value::asList).orElse(new ArrayList<>())
                        .stream().map(Objects::toString).collect(Collectors.toList()))
                .setFlowFrom(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_ELEMENT_FLOW_FROM_FIELD)).map(Value::asList).orElse(new ArrayList<>())
                        .stream().map(Objects::toString).collect(Collectors.toList()))
                .setFlowInto(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_ELEMENT_FLOW_INTO_FIELD)).map(Value::asList).orElse(new ArrayList<>())
                        .stream().map(Objects::toString).collect(Collectors.toList()))
                .setIn(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_ELEMENT_IN_POINT_FIELD)).map(Value::asList).orElse(new ArrayList<>())
                        .stream().map(Objects::toString).map(Float::valueOf).collect(Collectors.toList()))
                .setOut(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_ELEMENT_OUT_POINT_FIELD)).map(Value::asList).orElse(new ArrayList<>())
                        .stream().map(Objects::toString).map(Float::valueOf).collect(Collectors.toList()))
                .setUvDirection(n.get(EssentialPipingConstants.PIPING_ELEMENT_UV_DIRECTION_FIELD) == null ? null : (n.get(EssentialPipingConstants.PIPING_ELEMENT_UV_DIRECTION_FIELD).getValueType() == ValueType.Integer ?
                        n.get(EssentialPipingConstants.PIPING_ELEMENT_UV_DIRECTION_FIELD).asInt() : Integer.valueOf(n.get(EssentialPipingConstants.PIPING_ELEMENT_UV_DIRECTION_FIELD).asString())))
                .setCreateTime(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_COMMON_CREATE_TIME_FIELD)).map(Value::asDate).orElse(null))
                .setUpdateTime(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_COMMON_UPDATE_TIME_FIELD)).map(Value::asDate).orElse(null));
    }

    /**
     * Returns the shared static list, the same instance for every bean.
     */
    @Override
    public List<String> primaryKeys() {
        return PRIMARY_KEYS;
    }

    public String getId() {
        return id;
    }

    public Long getExtractId() {
        return extractId;
    }

    public String getPartitionKey() {
        return partitionKey;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * List getters return the stored list itself, not a copy, so changes made through it reach the
     * bean.
     */
    public List<String> getSystemId() {
        return systemId;
    }

    public List<String> getFlowFrom() {
        return flowFrom;
    }

    public List<String> getFlowInto() {
        return flowInto;
    }

    public List<Float> getIn() {
        return in;
    }

    public List<Float> getOut() {
        return out;
    }

    public Integer getUvDirection() {
        return uvDirection;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Each setter stores its argument as given and returns this for chaining; list setters keep
     * the caller's list rather than copying it.
     */
    public EssentialPipingElementBean setId(final String id) {
        this.id = id;
        return this;
    }

    public EssentialPipingElementBean setExtractId(final Long extractId) {
        this.extractId = extractId;
        return this;
    }

    public EssentialPipingElementBean setPartitionKey(final String partitionKey) {
        this.partitionKey = partitionKey;
        return this;
    }

    public EssentialPipingElementBean setName(final String name) {
        this.name = name;
        return this;
    }

    public EssentialPipingElementBean setType(final String type) {
        this.type = type;
        return this;
    }

    public EssentialPipingElementBean setSystemId(final List<String> systemId) {
        this.systemId = systemId;
        return this;
    }

    public EssentialPipingElementBean setFlowFrom(final List<String> flowFrom) {
        this.flowFrom = flowFrom;
        return this;
    }

    public EssentialPipingElementBean setFlowInto(final List<String> flowInto) {
        this.flowInto = flowInto;
        return this;
    }

    public EssentialPipingElementBean setIn(final List<Float> in) {
        this.in = in;
        return this;
    }

    public EssentialPipingElementBean setOut(final List<Float> out) {
        this.out = out;
        return this;
    }

    public EssentialPipingElementBean setUvDirection(final Integer uvDirection) {
        this.uvDirection = uvDirection;
        return this;
    }

    public EssentialPipingElementBean setCreateTime(final Date createTime) {
        this.createTime = createTime;
        return this;
    }

    public EssentialPipingElementBean setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
        return this;
    }
}
