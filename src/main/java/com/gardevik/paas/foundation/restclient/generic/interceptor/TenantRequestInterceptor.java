/*
 * Adds an x-tenant-id header to each outgoing OkHttp request. The id comes first from
 * SecurityUtils, and only if that is blank from the thread's RESTClientContext. A blank result
 * leaves the request unchanged.
 */
package com.gardevik.paas.foundation.restclient.generic.interceptor;

import com.solnofen.gateway.context.SecurityUtils;
import com.gardevik.paas.foundation.restclient.RESTClientContext;
import com.gardevik.paas.foundation.restclient.generic.context.RESTClientContextHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantRequestInterceptor implements Interceptor {

    private static final Logger logger = LoggerFactory.getLogger(TenantRequestInterceptor.class);

    private static final String TENANT_ID = "x-tenant-id";

    @Override
    public Response intercept(Chain chain) throws IOException {
        String tenantId = _getTenantId();
        if (StringUtils.isBlank(tenantId)) {
            return chain.proceed(chain.request());
        }
        // header() replaces any existing x-tenant-id, so the resolved id wins over one the caller
        // set.
        Request request = chain.request().newBuilder().header(TENANT_ID, tenantId).build();

        // The id is logged at info level for every request that gets the header.
        logger.info("http request add custom {} header,details --> [ {} ]", TENANT_ID, TENANT_ID + "=" + tenantId);
        return chain.proceed(request);
    }

    /**
     * 先从SecurityUtils中获取租户id，获取不到，再从RESTClientContext中获取
     */
    private String _getTenantId() {
        // A non-blank security id takes precedence, so a tenant id set in the REST context is
        // ignored whenever both exist.
        String tenantId = SecurityUtils.getTenantId();

        if (StringUtils.isNotBlank(tenantId))
            return tenantId;

        return _getTenantIdFromRESTContext();
    }

    private String _getTenantIdFromRESTContext() {
        RESTClientContext restContext = RESTClientContextHolder.getContext();
        if (null != restContext)
            return restContext.getXtenantId();

        return null;
    }
}
