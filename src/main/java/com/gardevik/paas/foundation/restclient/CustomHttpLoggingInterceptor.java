/*
 * Logs each call through one of two HttpLoggingInterceptor delegates. setLevel gives both the same
 * level, except that BODY becomes HEADERS for the second. intercept compares the request body's
 * content type with the excluded types by type and subtype only, ignoring case, so parameters such
 * as charset do not affect the match.
 */
package com.gardevik.paas.foundation.restclient;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs like HttpLoggingInterceptor, but logs only the headers of a request whose body is of one of
 * the excluded media types.
 */
public class CustomHttpLoggingInterceptor implements Interceptor {

    private final List<MediaType> excludeRequestBodyTypes;
    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor();
    private final HttpLoggingInterceptor headersDelegate = new HttpLoggingInterceptor();

    public CustomHttpLoggingInterceptor(List<MediaType> excludeRequestBodyTypes) {
        this.excludeRequestBodyTypes = excludeRequestBodyTypes;
    }

    public void setLevel(HttpLoggingInterceptor.Level level) {
        delegate.setLevel(level);
        // With NONE, BASIC or HEADERS both delegates log alike, so the exclusion only changes
        // output at BODY.
        headersDelegate.setLevel(level == HttpLoggingInterceptor.Level.BODY ? HttpLoggingInterceptor.Level.HEADERS : level);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        RequestBody body = chain.request().body();
        // A request without a body, without a content type, or with a null exclusion list always
        // goes to the full delegate.
        if (body != null && body.contentType() != null && excludeRequestBodyTypes != null) {
            for (MediaType type : excludeRequestBodyTypes) {
                if (type.type().equalsIgnoreCase(body.contentType().type())
                        && type.subtype().equalsIgnoreCase(body.contentType().subtype())) {
                    return headersDelegate.intercept(chain);
                }
            }
        }
        return delegate.intercept(chain);
    }
}
