/*
 * Maps a piping system to and from a graph Node labelled piping_system and keyed by id, extract_id
 * and partition_key. serialize writes each field under its EssentialPipingConstants name.
 * deserialize returns a new bean, tolerating a missing optional property and an extract_id stored
 * as either long or int. Unlike an element, a system carries a single parent id plus lists of
 * element and terminal references.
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

public class EssentialSystemBean implements NodeSerializable<EssentialSystemBean> {

    /**
     * Matches the values of the system id, extract_id and partition_key constants, and is shared
     * by serialize and primaryKeys.
     */
    private static final List<String> PRIMARY_KEYS = Arrays.asList("id", "extract_id", "partition_key");

    private String id;

    private Long extractId;

    private String partitionKey;

    private String name;

    private String type;

    private List<String> flowFrom;

    private List<String> flowInto;

    /**
     * A single string, where flow and membership references are kept as lists.
     */
    private String parentId;

    /**
     * Stored under elements as a list of strings; deserialize yields an empty list when the
     * property is absent.
     */
    private List<String> elements;

    /**
     * Stored under terminals; handled the same way as elements.
     */
    private List<String> terminals;

    private Date createTime;

    private Date updateTime;

    public EssentialSystemBean() {

    }

    /**
     * Writes all twelve fields, including those never set, so callers set at least the three key
     * fields before serializing.
     */
    @Override
    public Node serialize() {
        Node node = new Node(EssentialPipingConstants.PIPING_SYSTEM_LABEL, PRIMARY_KEYS);
        node.set(EssentialPipingConstants.PIPING_SYSTEM_ID_FIELD, Value.create(this.id));
        node.set(EssentialPipingConstants.PIPING_SYSTEM_EXTRACT_ID_FIELD, Value.create(this.extractId));
        node.set(EssentialPipingConstants.PIPING_SYSTEM_PARTITION_KEY_FIELD, Value.create(this.partitionKey));
        node.set(EssentialPipingConstants.PIPING_SYSTEM_NAME_FIELD, Value.create(this.name));
        node.set(EssentialPipingConstants.PIPING_SYSTEM_TYPE_FIELD, Value.create(this.type));
        node.set(EssentialPipingConstants.PIPING_SYSTEM_FLOW_FROM_FIELD, Value.create(this.flowFrom));
        node.set(EssentialPipingConstants.PIPING_SYSTEM_FLOW_INTO_FIELD, Value.create(this.flowInto));
        node.set(EssentialPipingConstants.PIPING_SYSTEM_PARENT_ID_FIELD, Value.create(this.parentId));
        node.set(EssentialPipingConstants.PIPING_SYSTEM_ELEMENTS_FIELD, Value.create(this.elements));
        node.set(EssentialPipingConstants.PIPING_SYSTEM_TERMINALS_FIELD, Value.create(this.terminals));
        node.set(EssentialPipingConstants.PIPING_COMMON_CREATE_TIME_FIELD, Value.create(this.createTime));
        node.set(EssentialPipingConstants.PIPING_COMMON_UPDATE_TIME_FIELD, Value.create(this.updateTime));
        return node;
    }

    /**
     * Builds a new bean from the node and leaves this instance untouched. id and extract_id are
     * read without a null check, so both must be present. An extract_id that is not of type Long
     * is read as an int and converted through its text, so 7 becomes 7L.
     */
    @Override
    public EssentialSystemBean deserialize(Node n) {
        // A missing name, type, partition_key, parent_id or timestamp gives null. A missing flow,
        // elements or terminals list gives an empty list, and each present entry is converted with
        // Objects.toString, so a null entry turns into the text "null".
        return new EssentialSystemBean()
                .setId(n.get(EssentialPipingConstants.PIPING_SYSTEM_ID_FIELD).asString())
                .setExtractId(n.get(EssentialPipingConstants.PIPING_SYSTEM_EXTRACT_ID_FIELD).getValueType() == ValueType.Long ?
                        n.get(EssentialPipingConstants.PIPING_SYSTEM_EXTRACT_ID_FIELD).asLong() : Long.valueOf(n.get(EssentialPipingConstants.PIPING_SYSTEM_EXTRACT_ID_FIELD).asInt().toString()))
                .setPartitionKey(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_SYSTEM_PARTITION_KEY_FIELD)).map(Value::asString).orElse(null))
                .setName(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_SYSTEM_NAME_FIELD)).map(Value::asString).orElse(null))
                .setType(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_SYSTEM_TYPE_FIELD)).map(Value::asString).orElse(null))
                .setFlowFrom(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_SYSTEM_FLOW_FROM_FIELD)).map(Value::asList).orElse(new ArrayList<>())
                        .stream().map(Objects::toString).collect(Collectors.toList()))
                .setFlowInto(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_SYSTEM_FLOW_INTO_FIELD)).map(Value::asList).orElse(new ArrayList<>())
                        .stream().map(Objects::toString).collect(Collectors.toList()))
                .setParentId(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_SYSTEM_PARENT_ID_FIELD)).map(Value::asString).orElse(null))
                .setElements(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_SYSTEM_ELEMENTS_FIELD)).map(Value::asList).orElse(new ArrayList<>())
                        .stream().map(Objects::toString).collect(Collectors.toList()))
                .setTerminals(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_SYSTEM_TERMINALS_FIELD)).map(Value::asList).orElse(new ArrayList<>())
                        .stream().map(Objects::toString).collect(Collectors.toList()))
                .setCreateTime(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_COMMON_CREATE_TIME_FIELD)).map(Value::asDate).orElse(null))
                .setUpdateTime(Optional.ofNullable(n.get(EssentialPipingConstants.PIPING_COMMON_UPDATE_TIME_FIELD)).map(Value::asDate).orElse(null));
    }

    /**
     * Returns the static key list, shared by every instance.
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

    public List<String> getFlowFrom() {
        return flowFrom;
    }

    public List<String> getFlowInto() {
        return flowInto;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this bean.
     */
    public List<String> getElements() {
        return elements;
    }

    public List<String> getTerminals() {
        return terminals;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters assign their argument without copying and return this, which is what lets
     * deserialize chain them.
     */
    public EssentialSystemBean setId(final String id) {
        this.id = id;
        return this;
    }

    public EssentialSystemBean setExtractId(final Long extractId) {
        this.extractId = extractId;
        return this;
    }

    public EssentialSystemBean setPartitionKey(final String partitionKey) {
        this.partitionKey = partitionKey;
        return this;
    }

    public EssentialSystemBean setName(final String name) {
        this.name = name;
        return this;
    }

    public EssentialSystemBean setType(final String type) {
        this.type = type;
        return this;
    }

    public EssentialSystemBean setFlowFrom(final List<String> flowFrom) {
        this.flowFrom = flowFrom;
        return this;
    }

    public EssentialSystemBean setFlowInto(final List<String> flowInto) {
        this.flowInto = flowInto;
        return this;
    }

    public EssentialSystemBean setParentId(final String parentId) {
        this.parentId = parentId;
        return this;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up in the bean
     * and in the next serialize.
     */
    public EssentialSystemBean setElements(final List<String> elements) {
        this.elements = elements;
        return this;
    }

    public EssentialSystemBean setTerminals(final List<String> terminals) {
        this.terminals = terminals;
        return this;
    }

    public EssentialSystemBean setCreateTime(final Date createTime) {
        this.createTime = createTime;
        return this;
    }

    public EssentialSystemBean setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
        return this;
    }
}
