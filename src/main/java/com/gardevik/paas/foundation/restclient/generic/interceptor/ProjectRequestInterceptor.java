/*
 * Adds an x-project-id header to each outgoing OkHttp request, taking the value from the current
 * thread's RESTClientContext. When that value is blank, the request goes on unchanged. The holder
 * is read at call time, so the id must be set on the calling thread before the request runs.
 */
package com.gardevik.paas.foundation.restclient.generic.interceptor;

import com.gardevik.paas.foundation.restclient.RESTClientContext;
import com.gardevik.paas.foundation.restclient.generic.context.RESTClientContextHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProjectRequestInterceptor implements Interceptor {

    private static final Logger logger = LoggerFactory.getLogger(ProjectRequestInterceptor.class);

    private static final String PROJECT_ID = "x-project-id";

    @Override
    public Response intercept(Chain chain) throws IOException {
        String projectId = _getProjectId();
        // Null, empty or whitespace-only ids add no header.
        if (StringUtils.isBlank(projectId)) {
            return chain.proceed(chain.request());
        }

        // header() replaces any x-project-id already on the request rather than adding a second
        // one.
        Request request = chain.request().newBuilder().header(PROJECT_ID, projectId).build();

        logger.info("http request add custom {} header,details --> [ {} ]", PROJECT_ID, PROJECT_ID + "=" + projectId);

        return chain.proceed(request);
    }


    private String _getProjectId() {
        return _getProjectIdFromRESTContext();
    }

    private String _getProjectIdFromRESTContext() {
        RESTClientContext restContext = RESTClientContextHolder.getContext();
        if (null != restContext)
            return restContext.getXprojectId();

        return null;
    }
}
