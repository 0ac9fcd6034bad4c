package com.solnofen.sdk.client;

import com.solnofen.exception.SolnofenRuntimeException;

import org.apache.commons.lang3.StringUtils;

/**
 * Common part of the service clients.
 */
public abstract class AbstractClient {

    private static final String AUTHORIZATION_FORMAT = "Bearer %s";

    /**
     * Returns the Authorization header value for the token; a blank token is refused.
     */
    protected String validToken(String accessToken) {
        if (StringUtils.isBlank(accessToken)) {
            throw new SolnofenRuntimeException("access.token.empty", "access token must not be empty");
        }
        return String.format(AUTHORIZATION_FORMAT, accessToken);
    }
}
