/*
 * Sends blocking GET requests through one OkHttp client and turns I/O failures into a
 * SolnofenRuntimeException with code "http.request.failed".
 */
package com.solnofen.http;

import com.solnofen.exception.SolnofenRuntimeException;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 简单的 HTTP 客户端
 */
public class ExtHttpClient {

    private final OkHttpClient client = new OkHttpClient();

    public Response get(String url) {
        try {
            // Error statuses such as 404 come back as a normal Response; the caller must read or
            // close its body.
            return client.newCall(new Request.Builder().url(url).get().build()).execute();
        } catch (IOException e) {
            // The message names the URL, and the original IOException is kept as the cause.
            throw new SolnofenRuntimeException("http.request.failed", "GET " + url + " failed", e);
        }
    }
}
