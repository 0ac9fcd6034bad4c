/*
 * Validates tokens by sending a GET to the token server's internal check endpoint and reading the
 * JSON reply into an AppScope. The two public methods assert that their token is non-null and then
 * share checkToken, which builds the query string, reads the body and checks the response code.
 * Any code other than "success" is logged and turned into an AuthenticationFailedException.
 */
package com.solnofen.gateway.interceptor.proxy;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.solnofen.bean.GeneralResponse;
import com.solnofen.exception.AuthenticationFailedException;
import com.solnofen.gateway.bean.AppScope;
import com.solnofen.http.ExtHttpClient;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

public class TokenServerProxy {

    private static final Logger logger = LoggerFactory.getLogger(TokenServerProxy.class);

    /**
     * Static, so one client instance serves every proxy.
     */
    private static final ExtHttpClient httpClient = new ExtHttpClient();

    /**
     * The %s takes the base URL, and the trailing ? lets checkToken append its parameters
     * directly.
     */
    private static final String CHECK_TOKEN_URL = "%s/internal/oauth2/check?";

    public AppScope checkAccessToken(String internalUrl, String accessToken) {
        Assert.notNull(accessToken, "access token must not be null");
        return checkToken(internalUrl, accessToken, null, null);
    }

    public AppScope checkViewToken(String internalUrl, String viewToken, List<String> modelIds) {
        Assert.notNull(viewToken, "view token must not be null");
        return checkToken(internalUrl, null, viewToken, modelIds);
    }

    /**
     * A non-null accessToken takes precedence: the view token and model ids are then ignored, so
     * callers pass exactly one of the two tokens.
     */
    private AppScope checkToken(String internalUrl, String accessToken, String viewToken, List<String> modelIds) {
        Assert.hasText(internalUrl, "'internalUrl' must not be empty");

        // For a base B and the access token "a b", the result is
        // B/internal/oauth2/check?token=a+b, because URLEncoder encodes a space as a plus.
        String url = String.format(CHECK_TOKEN_URL, internalUrl);
        if (accessToken != null) {
            url += "token=" + URLEncoder.encode(accessToken, StandardCharsets.UTF_8);
        } else {
            url += "viewToken=" + URLEncoder.encode(viewToken, StandardCharsets.UTF_8);
            // A null or empty list adds nothing. Otherwise null entries are dropped and the rest
            // are joined with commas before encoding, so ["m1", null, "m2"] yields
            // modelIds=m1%2Cm2.
            if (!CollectionUtils.isEmpty(modelIds)) {
                url += "&modelIds=" + URLEncoder.encode(modelIds.stream()
                        .filter(Objects::nonNull)
                        .map(Object::toString)
                        .collect(Collectors.joining(",")), StandardCharsets.UTF_8);
            }
        }
        Response response = httpClient.get(url);
        String responseBody = null;
        try {
            responseBody = response.body().string();
        } catch (IOException e) {
        }

        GeneralResponse<AppScope> result = JSONObject.parseObject(responseBody, new TypeReference<GeneralResponse<AppScope>>() {
        });
        // The comparison ignores case, so "SUCCESS" also passes.
        if (!"success".equalsIgnoreCase(result.getCode())) {
            logger.error(MessageFormat.format("check token failed, code: {0}, message: {1}",
                    result.getCode(), result.getMessage()));
            throw new AuthenticationFailedException("Access token was not recognized.");
        }
        return result.getData();
    }

}
