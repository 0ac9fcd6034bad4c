/*
 * Contract for validating an access token or a view token, each check returning an AppScope.
 */
package com.solnofen.gateway.interceptor.checker;

import com.solnofen.gateway.bean.AppScope;

import java.util.List;

public interface TokenChecker {

    AppScope checkAccessToken(String accessToken);

    AppScope checkViewToken(String viewToken);

    AppScope checkViewToken(String viewToken, List<String> modelIds);
}
