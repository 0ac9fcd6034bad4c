package com.solnofen.gateway.interceptor.bean;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.AntPathMatcher;
import org.springframework.web.util.UrlPathHelper;

/**
 * Matches an Ant-style pattern against the path inside the application, and the HTTP method.
 */
public class RequestMatcher {

    /**
     * Shared by all matchers, since the helpers keep no per-request state here.
     */
    private static final AntPathMatcher PATH_MATCHER = new AntPathMatcher();
    private static final UrlPathHelper URL_PATH_HELPER = new UrlPathHelper();

    private final String pattern;
    private final String method;

    public RequestMatcher(String pattern, String method) {
        this.pattern = pattern;
        this.method = method;
    }

    public boolean matches(HttpServletRequest request) {
        // The method check runs first, so the path is only computed when the method matches.
        return method.equalsIgnoreCase(request.getMethod())
                && PATH_MATCHER.match(pattern, URL_PATH_HELPER.getPathWithinApplication(request));
    }
}
