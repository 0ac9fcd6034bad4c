/*
 * Copies a tenant identifier from each incoming request into SecurityContextHolder before the
 * handler runs, and clears it once the request completes. preHandle always returns true, so this
 * interceptor never blocks a request.
 */
package com.solnofen.gateway.interceptor;

import com.solnofen.gateway.context.SecurityContextHolder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class TenantInterceptor extends HandlerInterceptorAdapter {

    /**
     * One name is used both as the request parameter and as the header name.
     */
    private static final String TENANT_ID_PARAM = "x-tenant-id";

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        String tenantId = _getTenantId(request);
        SecurityContextHolder.setTenantId(tenantId);
        return true;
    }

    /**
     * The request parameter wins; an empty or missing parameter falls back to the header, which
     * may also be absent and then yields null.
     */
    private String _getTenantId(HttpServletRequest request) {
        String tenantId = request.getParameter(TENANT_ID_PARAM);
        if (StringUtils.isNotEmpty(tenantId)) {
            return tenantId;
        }
        return request.getHeader(TENANT_ID_PARAM);
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex)
            throws Exception {
        // Undoes the setTenantId made in preHandle after the request has been handled, including
        // when the handler threw.
        SecurityContextHolder.clearTenantId();
    }

}
