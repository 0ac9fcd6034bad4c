/*
 * Keeps per-request authentication state (app scope, token type, raw token and tenant ID) in
 * TransmittableThreadLocal holders, so code later in the same request can read it without passing
 * it along. The interceptors set these values after authentication and call clearContext when the
 * request completes.
 */
package com.solnofen.gateway.context;

import com.alibaba.ttl.TransmittableThreadLocal;
import com.solnofen.gateway.bean.AppScope;

import java.util.Optional;

/**
 * 网关的待授权的app上下文
 *
 */
public class SecurityContextHolder {

    private static final ThreadLocal<AppScope> holder = new TransmittableThreadLocal<>();
    private static final ThreadLocal<TokenType> type = new TransmittableThreadLocal<>();
    private static final ThreadLocal<String> tokenHolder = new TransmittableThreadLocal<>();
    private static final ThreadLocal<String> tenantIdHolder = new TransmittableThreadLocal<>();

    /**
     * Removes scope, type and token but not the tenant ID, which only clearTenantId removes.
     */
    public static void clearContext() {
        holder.remove();
        type.remove();
        tokenHolder.remove();
    }

    /**
     * Never returns null: on first access in a thread an empty AppScope is created and stored, so
     * later calls in that thread return the same instance.
     */
    public static AppScope getContext() {
        AppScope ctx = holder.get();
        if (ctx == null) {
            ctx = AppScope.emptyInstance();
            holder.set(ctx);
        }
        return ctx;
    }

    public static Optional<String> getTokenHolder(){
        return Optional.ofNullable(tokenHolder.get());
    }

    public static Optional<TokenType> getTokenType(){
        return Optional.ofNullable(type.get());
    }

    public static String getTenantId() {
        return tenantIdHolder.get();
    }

    public static void setContext(AppScope ctx) {
        holder.set(ctx);
    }
    public static void setType(TokenType tokenType) {
        type.set(tokenType);
    }

    public static void setToken(String token) {
        tokenHolder.set(token);
    }

    public static void setTenantId(String tenantId) {
        tenantIdHolder.set(tenantId);
    }

    public static void clearTenantId() {
        tenantIdHolder.remove();
    }

    public static enum TokenType{
        ACCESS_TOKEN,
        VIEW_TOKEN;

        public static boolean isAccessToken(TokenType tokenType){
            return ACCESS_TOKEN == tokenType;
        }

        public static boolean isViewToken(TokenType tokenType){
            return VIEW_TOKEN == tokenType;
        }
    }
}
