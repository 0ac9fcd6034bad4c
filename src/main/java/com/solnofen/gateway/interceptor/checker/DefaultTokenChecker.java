/*
 * Implements TokenChecker by handing each check to a TokenServerProxy, along with the token server
 * base URL fixed at construction. The one-argument view-token check passes null model ids, so the
 * check request then carries only the view token.
 */
package com.solnofen.gateway.interceptor.checker;

import com.solnofen.gateway.bean.AppScope;
import com.solnofen.gateway.interceptor.proxy.TokenServerProxy;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultTokenChecker implements TokenChecker {

    private static final Logger logger = LoggerFactory.getLogger(DefaultTokenChecker.class);

    private TokenServerProxy tokenServerProxy;

    private String tokenServerInternalUrl;

    /**
     * The URL is stored as given; a null or blank value is only rejected later, by the proxy's
     * Assert.hasText, when a check runs.
     */
    public DefaultTokenChecker(String tokenServerInternalUrl) {
        this.tokenServerInternalUrl = tokenServerInternalUrl;
        tokenServerProxy = new TokenServerProxy();
    }

    @Override
    public AppScope checkAccessToken(String accessToken) {
        return tokenServerProxy.checkAccessToken(tokenServerInternalUrl, accessToken);
    }

    @Override
    public AppScope checkViewToken(String viewToken) {
        return tokenServerProxy.checkViewToken(tokenServerInternalUrl, viewToken, null);
    }

    @Override
    public AppScope checkViewToken(String viewToken, List<String> modelIds) {
        return tokenServerProxy.checkViewToken(tokenServerInternalUrl, viewToken, modelIds);
    }

}
