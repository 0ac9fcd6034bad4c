/*
 * Mutable holder for two identifier strings, xtenantId and xprojectId, exposed through plain
 * getters and setters without validation.
 */
package com.gardevik.paas.foundation.restclient;

public class RESTClientContext {

    private String xtenantId;

    private String xprojectId;

    public String getXtenantId() {
        return xtenantId;
    }

    public void setXtenantId(String xtenantId) {
        this.xtenantId = xtenantId;
    }

    public String getXprojectId() {
        return xprojectId;
    }

    public void setXprojectId(String xprojectId) {
        this.xprojectId = xprojectId;
    }
}
