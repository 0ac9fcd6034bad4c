package com.solnofen.data.essential.bean.graph;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph node: a label, the names of its primary key properties, and its property values.
 */
public final class Node {
    private final String label;
    private final List<String> primaryKeys;
    private final Map<String, Value> properties = new HashMap<>();

    public Node(String label, List<String> primaryKeys) {
        this.label = label;
        this.primaryKeys = primaryKeys;
    }

    /**
     * A null value leaves the key unset, as a graph store holds no null property.
     */
    public void set(String key, Value value) {
        if (value == null || value.isNull()) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }

    /**
     * Returns null for a key that was never set.
     */
    public Value get(String key) {
        return properties.get(key);
    }
}
