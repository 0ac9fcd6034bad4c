package com.solnofen.gateway.interceptor.bean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the rules file: each {@code <request pattern="..." method="..." required="..."/>} becomes
 * a GatewayRequired, in file order. A rule without required="false" requires a token.
 */
public class GatewayRequiredReader extends DefaultHandler {

    private final List<GatewayRequired> list = new ArrayList<>();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("request".equals(qName)) {
            GatewayRequired required = new GatewayRequired();
            required.setPattern(attributes.getValue("pattern"));
            required.setMethod(attributes.getValue("method"));
            required.setRequired(!"false".equalsIgnoreCase(attributes.getValue("required")));
            list.add(required);
        }
    }

    public List<GatewayRequired> get() {
        return list;
    }
}
