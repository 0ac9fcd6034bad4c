/*
 * Wraps an arbitrary object together with a ValueType tag chosen from its runtime class, so graph
 * code can read it back through typed accessors or render it as text. Instances come only from
 * create, which rejects unsupported classes. asValueString then formats according to the stored
 * tag. A shared constant holds a localdatetime expression string bound to the JVM default time
 * zone.
 */
package com.solnofen.data.essential.bean.graph;

import com.alibaba.fastjson2.JSON;
import com.solnofen.data.essential.enums.graph.ValueType;
import com.solnofen.data.essential.exception.graph.InvalidValueTypeException;
import lombok.SneakyThrows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.TimeZone;

public final class Value {
    private static final TimeZone tz = TimeZone.getDefault();
    /**
     * Built once at class load from the zone ID, for example localdatetime({timezone:'UTC'}) when
     * the default zone is UTC. Being a String, it is tagged String rather than Date.
     */
    public static final Value LOCAL_DATE_TIME_NOW = create(String.format("localdatetime({timezone:'%s'})", tz.getID()));

    private Object valueObject;
    private ValueType valueType;

    private Value() {
    }

    /**
     * A null payload yields 0 rather than null. A payload of another class, such as an Integer
     * read through asLong, fails the cast with ClassCastException.
     */
    public Long asLong() {
        return valueObject == null ? 0L : (Long) valueObject;
    }

    public Integer asInt() {
        return valueObject == null ? 0 : (Integer) valueObject;
    }

    public Double asDouble() {
        return valueObject == null ? 0.0D : (Double) valueObject;
    }

    public Float asFloat() {
        return valueObject == null ? 0.0F : (Float) valueObject;
    }

    public String asString() {
        return Optional.ofNullable(valueObject).map(Object::toString).orElse(null);
    }

    /**
     * Unlike the numeric accessors, these return null for a null payload instead of a default.
     */
    public Boolean asBoolean() {
        return (Boolean) valueObject;
    }

    public Date asDate() {
        return (Date) valueObject;
    }

    public List<Object> asList() {
        return (List<Object>) valueObject;
    }

    public Boolean isNull() {
        return valueObject == null;
    }

    /**
     * Tests classes in a fixed order and keeps the first match. Null passes none of the instanceof
     * tests and ends up tagged Null. Any other class, such as a Short or a Map, throws
     * InvalidValueTypeException.
     */
    @SneakyThrows
    public static Value create(Object val) {
        ValueType type = ValueType.Invalid;
        if (val instanceof Long) {
            type = ValueType.Long;
        }
        if (type == ValueType.Invalid && val instanceof Integer) {
            type = ValueType.Integer;
        }
        if (type == ValueType.Invalid && val instanceof Double) {
            type = ValueType.Double;
        }
        if (type == ValueType.Invalid && val instanceof Float) {
            type = ValueType.Float;
        }

        if (type == ValueType.Invalid && val instanceof String) {
            type = ValueType.String;
        }

        if (type == ValueType.Invalid && val instanceof Boolean) {
            type = ValueType.Boolean;
        }

        if (type == ValueType.Invalid && val instanceof java.util.Date) {
            type = ValueType.Date;
        }

        if (type == ValueType.Invalid && val instanceof List) {
            type = ValueType.List;
        }

        if (type == ValueType.Invalid && val == null) {
            type = ValueType.Null;
        }

        if (type == ValueType.Invalid) {
            throw new InvalidValueTypeException();
        }
        Value value = new Value();
        value.valueObject = val;
        value.valueType = type;
        return value;
    }

    /**
     * Numbers, strings and booleans use toString. Dates are formatted to millisecond precision in
     * the JVM default zone. Lists become JSON text through fastjson2. A Null-tagged value falls
     * out of the switch and returns null.
     */
    public String asValueString() {
        switch (this.valueType) {
            case Long:
            case Integer:
            case Double:
            case Float:
            case String:
            case Boolean:
                return Objects.toString(this.valueObject, null);
            case Date:
                // A new formatter is created on each call because SimpleDateFormat holds mutable
                // state while formatting.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                return sdf.format(this.valueObject);
            case List:
                return JSON.toJSONString(this.asList());
        }
        return null;
    }

    public ValueType getValueType() {
        return valueType;
    }
}
