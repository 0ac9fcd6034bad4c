package com.solnofen.data.essential.exception.graph;

/**
 * Thrown when a graph Value is created from an object of a type it does not accept.
 */
public class InvalidValueTypeException extends Exception {
}
