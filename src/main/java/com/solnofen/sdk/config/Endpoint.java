package com.solnofen.sdk.config;

/**
 * Base URLs of the API and BDFS services, each ending in '/'.
 */
public class Endpoint {

    private String apiHost;

    private String bdfsHost;

    public Endpoint(String apiHost, String bdfsHost) {
        this.apiHost = apiHost;
        this.bdfsHost = bdfsHost;
    }

    public String getApiHost() {
        return apiHost;
    }

    public String getBdfsHost() {
        return bdfsHost;
    }
}
