/*
 * Static accessors over SecurityContextHolder that turn the current request's AppScope and token
 * data into the values callers need: app key, tenant, load mode, limits, permissions and tokens.
 * Each call reads the thread's context afresh, so results reflect whatever the interceptor stored
 * for the current request. The scope getters fall back to an empty AppScope when nothing was set.
 * checkAppKey enforces a rule, throwing AppNotMatchedException on a missing or different key.
 */
package com.solnofen.gateway.context;

import com.alibaba.fastjson.JSONObject;
import com.solnofen.api.enums.LoadModeEnum;
import com.solnofen.gateway.authorization.ApiPermEnum;
import com.solnofen.gateway.authorization.ApiPermission;
import com.solnofen.gateway.exception.AppNotMatchedException;

import java.util.Collections;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityUtils {

	private static final Logger logger = LoggerFactory.getLogger(SecurityUtils.class);

	/**
	 * 获取appKey
	 * @return
	 */
	public static String getAppKey() {
		return SecurityContextHolder.getContext().getAppKey();
	}

	/**
	 * 获取租户ID
	 * @return
	 */
	public static String getTenantId(){
		return SecurityContextHolder.getTenantId();
	}

	/**
	 * 是否是开放平台接口请求（开发者自行调用的接口）
	 * @return
	 */
	public static boolean isOpenPlatformInterface() {
		return SecurityContextHolder.getContext().isOpenPlatformInterface();
	}

	/**
	 * 获取模型加载方式
	 * @return
	 */
	public static LoadModeEnum getLoadMode() {
		return SecurityContextHolder.getContext().getLoadMode();
	}

	/**
	 * 获取模型加载方式，缺省情况返回默认值
	 * @return
	 */
	public static LoadModeEnum getLoadModeOrDefault() {
		return SecurityContextHolder.getContext().getLoadModeOrDefault();
	}

	/**
	 * 获取提供的存储桶名称
	 * @return
	 */
	public static String getSpecifiedBucket() {
		return SecurityContextHolder.getContext().getSpecifiedBucket();
	}

	/**
	 * 获取权限
	 * @return
	 */
	public static ApiPermission getPermission(){
		// A view token grants the ALL permission merged with the app's own permission; any other
		// token type, or none, uses the app's permission alone.
		ApiPermission apiPermission = SecurityContextHolder.getTokenType()
				.filter(SecurityContextHolder.TokenType::isViewToken)
				.map(tokenType -> SecurityUtils.getViewTokenPermission().union(SecurityContextHolder.getContext().getApiPermission()))
				.orElseGet(() -> SecurityContextHolder.getContext().getApiPermission());
		// Callers never get null: a missing permission is replaced by a new empty ApiPermission.
		if(apiPermission == null){
			apiPermission = new ApiPermission();
		}
		return apiPermission;
	}

	/**
	 * 是否需要下单
	 * @return
	 */
	public static boolean isOrderRequired() {
		return SecurityContextHolder.getContext().obtainOrderRequired();
	}

	/**
	 * 是否需要付费
	 * @param function
	 * @return
	 */
	public static boolean isPayRequired(String function) {
		return SecurityContextHolder.getContext().obtainPayRequired(function);
	}

	/**
	 * 获取appName
	 * @return
	 */
	public static String getAppName(){
		return SecurityContextHolder.getContext().getAppName();
	}

	/**
	 * 获取文件最大限制
	 * @return
	 */
	public static Long getMaxLength(){
		String s = SecurityContextHolder.getContext().obtainMaxLength();
		if(StringUtils.isBlank(s)){
			return null;
		}else{
			// A non-blank value must be a decimal number, e.g. "1048576" gives 1048576L; anything
			// else makes Long.parseLong throw NumberFormatException.
			return Long.parseLong(s);
		}
	}

	/**
	 * 获取支持的转换格式
	 * @return
	 */
	public static String[] getSupportTypes(){
		String s = SecurityContextHolder.getContext().obtainSupportTypes();
		if(StringUtils.isBlank(s)){
			return null;
		}else{
			// The stored string is a JSON array parsed with fastjson, e.g. ["pdf","docx"] becomes
			// a two-element array; a blank value gives null, not an empty array.
			return JSONObject.parseObject(s, String[].class);
		}
	}

	/**
	 * 核对app key
	 * @param appKeyGet  再次获取到的app key
	 */
	public static void checkAppKey(String appKeyGet) {
		// The key is fetched and checked for blankness before the global-scope shortcut, so even a
		// global-scope context must carry an app key.
		String appKey = getAppKeyNotBlank();
		if (hasGlobalScope()) {
			return;
		}
		// The comparison ignores case; a null appKeyGet never matches and so throws.
		if (!appKey.equalsIgnoreCase(appKeyGet)) {
			logger.error("App key is not matched.");
			throw new AppNotMatchedException("App keys not match, caller app key: " + appKey + ", app key to check: " + appKeyGet);
		}
	}

	public static boolean hasGlobalScope() {
		return SecurityContextHolder.getContext().hasGlobalScope();
	}

	/**
	 * 获取不为空的appKey，为空则继续抛出异常
	 * @return
	 */
	private static String getAppKeyNotBlank() {
		String appKey = getAppKey();
		if (StringUtils.isBlank(appKey)) {
			logger.error("Can not get app key.");
			throw new AppNotMatchedException("App not found, app key: " + appKey);
		}
		return appKey;
	}

	private static ApiPermission getViewTokenPermission() {
		return ApiPermission.instanceByEnum(Collections.singletonList(ApiPermEnum.ALL));
	}

	public static String getAccessToken(){
		// Returns the stored token only when the type is ACCESS_TOKEN; this relies on the gateway
		// interceptor storing type and token together.
		if(SecurityContextHolder.getTokenType().isPresent()){
			if(SecurityContextHolder.getTokenType().get() == SecurityContextHolder.TokenType.ACCESS_TOKEN){
				return SecurityContextHolder.getTokenHolder().get();
			}
		}
		return null;
	}

	public static String getViewToken(){
        if (SecurityContextHolder.getTokenType().isPresent()) {
            if (SecurityContextHolder.getTokenType().get() == SecurityContextHolder.TokenType.VIEW_TOKEN) {
                return SecurityContextHolder.getTokenHolder().get();
            }
        }
		return null;
    }
}
