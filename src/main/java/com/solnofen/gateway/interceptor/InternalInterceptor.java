/*
 * Guards internal endpoints by client IP and installs an internal AppScope in
 * SecurityContextHolder for each request it lets through. init turns the configuration into IP
 * matchers once. preHandle either skips the check when the switch is off or compares the client IP
 * against those matchers, and afterCompletion clears the thread's contexts.
 */
package com.solnofen.gateway.interceptor;

import com.gardevik.paas.foundation.restclient.generic.context.RESTClientContextHolder;
import com.solnofen.exception.AuthenticationFailedException;
import com.solnofen.exception.SolnofenRuntimeException;
import com.solnofen.gateway.bean.AppScope;
import com.solnofen.gateway.context.SecurityContextHolder;
import com.solnofen.utils.IpAddressMatcher;
import com.solnofen.utils.ServletRequestUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 内部资源拦截器
 *
 */

public class InternalInterceptor extends HandlerInterceptorAdapter {

	private final static String AUTHENTICATION_SWITCH_ON = "on";

	private String ip;
	private String authenticationSwitch;

	private List<IpAddressMatcher> matchers;
	private Boolean on = false;

	public InternalInterceptor() {
		this("", "");
	}

	public InternalInterceptor(String ip, String authenticationSwitch) {
		this.ip = ip;
		this.authenticationSwitch = authenticationSwitch;
	}

	@PostConstruct
	public void init(){
		// Only "on", in any letter case, enables the check; any other value, including empty, lets
		// every request through.
		if (AUTHENTICATION_SWITCH_ON.equalsIgnoreCase(authenticationSwitch)) {
			on = true;
		}

		if(!on){
			return;
		}
		if(ip != null && ip.length() > 0){
			// The allowed list is comma-separated and gives one IpAddressMatcher per entry; with
			// the switch on, a null or empty list fails startup.
			String[] ips = ip.split(",");
			matchers = new ArrayList<>();
			for(String allowedIp : ips){
				matchers.add(new IpAddressMatcher(allowedIp));
			}
		}else{
			throw new SolnofenRuntimeException("system.error", "Config properties[api.internal.allow.ip] can not be null.");
		}
	}

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		// 未启用直接放行
		if(!on){
			// 模拟token
			mockLocalToken();
			return super.preHandle(request, response, handler);
		}

		// 获取请求IP
		String ip = ServletRequestUtils.getClientIp(request);
		boolean matched = false;
		// Stops at the first matcher that accepts the IP.
		for (IpAddressMatcher matcher : matchers) {
			matched = matcher.matches(ip);
			if(matched){
				break;
			}
		}
		if (matched) {
			// 模拟token
			mockLocalToken();
			return super.preHandle(request, response, handler);
		}
		// No matcher accepted the IP, so the request is rejected before any context is set.
		throw new AuthenticationFailedException(MessageFormat.format("Forbidden ip[{0}] to access.", ip));
	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
		SecurityContextHolder.clearContext();
		RESTClientContextHolder.clearContext();
	}

	// 内部调用模拟
	private void mockLocalToken() {
		// Only the scope is set, not a token type or token, so the SecurityUtils token getters
		// return null for these requests.
		AppScope appScope = AppScope.instanceForInternal();
		SecurityContextHolder.setContext(appScope);
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setAuthenticationSwitch(String authenticationSwitch) {
		this.authenticationSwitch = authenticationSwitch;
	}
}
