/*
 * Links each kind of source model to its string value and gives an exact-match reverse lookup
 * through a prebuilt map.
 */
package com.solnofen.api.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum SourceModelType {
    
    SINGLE_MODEL("singleModel"),
    
    INTEGRATE_MODEL("integrateModel"),
    
    CLASH_DETECTIVE("clashDetective"),
    
    CLEARANCE("clearanceAnalysis");
    
    private String value;
    
    SourceModelType(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
    
    private static final Map<String, SourceModelType> MAP = Arrays.stream(SourceModelType.values())
                                                                      .collect(Collectors.toMap(SourceModelType::getValue, Function.identity()));
    
    /**
     * Matching is exact and case-sensitive: "clearanceAnalysis" gives CLEARANCE, while "clearance"
     * and null give null.
     */
    public static SourceModelType parse(String type) {
        return MAP.get(type);
    }
}
