package com.solnofen.gateway.interceptor.bean;

import lombok.Data;

/**
 * One rule of the gateway rules file: whether requests matching the pattern and method need a
 * token.
 */
@Data
public class GatewayRequired {

    private String pattern;

    private String method;

    private boolean required;
}
