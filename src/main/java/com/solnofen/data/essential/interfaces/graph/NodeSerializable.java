/*
 * Converts an object to and from a graph Node, keyed by the property names in primaryKeys.
 */
package com.solnofen.data.essential.interfaces.graph;

import com.solnofen.data.essential.bean.graph.Node;

import java.util.List;

public interface NodeSerializable<T> {

    Node serialize();

    T deserialize(Node n);

    List<String> primaryKeys();
}
