/*
 * Spring MVC interceptor that authenticates requests by token before they reach a handler. At
 * startup init reads a classpath XML file of URL and method rules, and for each request
 * filterRequest takes the first matching rule to decide whether a token is needed. preHandle
 * validates an access token through the TokenChecker and can fall back to a view token checked
 * against ids taken from the request. It then stores the resulting AppScope, type and token in
 * SecurityContextHolder, and afterCompletion clears them so they do not remain for the next
 * request on that thread.
 */
package com.solnofen.gateway.interceptor;

import com.gardevik.paas.foundation.restclient.generic.context.RESTClientContextHolder;
import com.solnofen.exception.AuthenticationFailedException;
import com.solnofen.gateway.bean.AppScope;
import com.solnofen.gateway.context.SecurityContextHolder;
import com.solnofen.gateway.interceptor.bean.GatewayRequired;
import com.solnofen.gateway.interceptor.bean.GatewayRequiredReader;
import com.solnofen.gateway.interceptor.bean.RequestMatcher;
import com.solnofen.gateway.interceptor.checker.DefaultTokenChecker;
import com.solnofen.gateway.interceptor.checker.TokenChecker;

import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.util.CollectionUtils;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.ServletWebRequest;
import org.springframework.web.servlet.HandlerMapping;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class GatewayInterceptor extends HandlerInterceptorAdapter {

	private final static Logger logger = LoggerFactory.getLogger(GatewayInterceptor.class);

	/**
	 * This is the case-insensitive first word of the Authorization header that marks an access
	 * token, e.g. "Bearer abc"; view tokens use "viewer".
	 */
	private static final String HEADER_VALUE_PREFIX_ACCESS_TOKEN = "bearer";
	private static final String HEADER_VALUE_PREFIX_VIEW_TOKEN = "viewer";

	private String requiredXMLPath;
	private TokenChecker tokenChecker;
	private Boolean supportViewToken = false;
	/**
	 * Holds the names of query parameters or URI template variables whose values go to
	 * checkViewToken as ids; null or empty means no ids are collected.
	 */
	private List<String> idVariableList;

	private final static String XML_FILE = "context/gateway-required.xml";
	private List<GatewayRequired> requiredRules;


	public GatewayInterceptor() {
		this("", XML_FILE);
	}

	public GatewayInterceptor(String tokenServerInternalUrl) {
		this(tokenServerInternalUrl, XML_FILE);
	}

	public GatewayInterceptor(TokenChecker tokenChecker) {
		this(XML_FILE, tokenChecker, null);
	}

	public GatewayInterceptor(String tokenServerInternalUrl, Boolean supportViewToken) {
		this(tokenServerInternalUrl, null, null, supportViewToken);
	}

	public GatewayInterceptor(String tokenServerInternalUrl, String requiredXMLPath) {
		this(tokenServerInternalUrl, requiredXMLPath, null, null);
	}

	public GatewayInterceptor(String tokenServerInternalUrl, String requiredXMLPath, Boolean supportViewToken) {
		this(tokenServerInternalUrl, requiredXMLPath, null, supportViewToken);
	}

	public GatewayInterceptor(String requiredXMLPath, TokenChecker tokenChecker, Boolean supportViewToken) {
		this(null, requiredXMLPath, tokenChecker, supportViewToken);
	}

	/**
	 * Every public constructor ends here. A blank XML path falls back to
	 * context/gateway-required.xml, and a missing checker becomes a DefaultTokenChecker built from
	 * the URL, which is "" or null depending on the constructor used.
	 */
	private GatewayInterceptor(String tokenServerInternalUrl, String requiredXMLPath, TokenChecker tokenChecker, Boolean supportViewToken) {
		this.requiredXMLPath = StringUtils.isNotBlank(requiredXMLPath) ? requiredXMLPath : XML_FILE;
		this.tokenChecker = tokenChecker != null ? tokenChecker : new DefaultTokenChecker(tokenServerInternalUrl);
		if(supportViewToken != null){
			this.supportViewToken = supportViewToken;
		}
	}

	@PostConstruct
	public void init() {
		// A missing resource or a parse failure is only logged; requiredRules then stays null and
		// every request requires a token.
		try (InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(requiredXMLPath)) {
			GatewayRequiredReader handler = new GatewayRequiredReader();
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			parser.parse(inputStream, handler);
			requiredRules = handler.get();
			if(idVariableList != null){
				// Drops null and empty entries so they are never looked up as names; this runs
				// only after a successful parse.
				idVariableList.removeAll(Arrays.asList(null, ""));
			}
		} catch (Exception e) {
			logger.error("read xml failed, xml=" + requiredXMLPath, e);
		}
	}

	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		// 不需要鉴权的接口直接返回
		if (!filterRequest(request)) {
			return true;
		}
		AppScope appScope = null;
		String token = getAccessTokenFromRequest(request);
		SecurityContextHolder.TokenType tokenType = null;
		if (StringUtils.isNotBlank(token)) {
			appScope = tokenChecker.checkAccessToken(token);
			tokenType = SecurityContextHolder.TokenType.ACCESS_TOKEN;
		}
		if(appScope == null && supportViewToken){
			// Bearer access token 失败后尝试 Viewer view token
			token = getViewTokenFromRequest(request);
			if(StringUtils.isNotBlank(token)){
				List<String> modelIds = getRequestedIds(request);
				appScope = tokenChecker.checkViewToken(token, modelIds);
				tokenType = SecurityContextHolder.TokenType.VIEW_TOKEN;
			}
		}
		// Reached when neither token was present and accepted; the logged flag reflects whichever
		// token was read last, and nothing is stored in the context.
		if (appScope == null) {
			logger.info("Authentication failed, token present: " + StringUtils.isNotBlank(token));

			if(supportViewToken){
				String viewToken = getViewTokenFromRequest(request);
				logger.info("view token present: " + StringUtils.isNotBlank(viewToken));
			}

			throw new AuthenticationFailedException("Authentication failed.");
		}

		// 服务鉴权
		SecurityContextHolder.setContext(appScope);
		// Type and token are stored with the scope so SecurityUtils can tell access from view
		// tokens and return the raw token.
		SecurityContextHolder.setType(tokenType);
		SecurityContextHolder.setToken(token);
		return true;
	}

	/**
	 * 获取请求中的需鉴权id参数值列表：从query path 获取id参数的值
	 * @param request
	 * @return
	 */
	private List<String> getRequestedIds(HttpServletRequest request){
		// Gathers every value of each configured name from the query string and from URI template
		// variables, then splits comma lists. For example, names [modelId], ?modelId=a,b and path
		// variable modelId=c give [a, b, c].
		List<String> ids = new LinkedList<>();
		if(CollectionUtils.isEmpty(idVariableList)){
			return ids;
		}else{
			Map<String, String[]> queryVarMap = request.getParameterMap();
			Map<String, String> pathVarMap = (Map<String, String>) new ServletWebRequest(request).getAttribute(HandlerMapping.URI_TEMPLATE_VARIABLES_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);

			List<String> idValues = new LinkedList<>();
			for(String idVar: idVariableList){
				String[] idValueInQuery = queryVarMap.get(idVar);
				if(idValueInQuery != null){
					idValues.addAll(Arrays.asList(idValueInQuery));
				}
				String idValueInPath = pathVarMap.get(idVar);
				if(idValueInPath != null){
					idValues.add(idValueInPath);
				}
			}

			for(String idValue: idValues){
				if(idValue.contains(",")){
					// String.split drops trailing empties, so "a,b," gives [a, b], while "a,,b"
					// keeps an empty middle id.
					ids.addAll(Arrays.asList(idValue.split(",")));
				}else{
					ids.add(idValue);
				}
			}
			return ids;
		}
	}

	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
	}

	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
		// Spring calls this only when preHandle returned true, so a rejected request never had
		// context set by this interceptor.
		SecurityContextHolder.clearContext();
		RESTClientContextHolder.clearContext();
	}

	private String getAccessTokenFromRequest(HttpServletRequest request){
		// The access_token parameter wins over the header. For "Bearer abc.def" the text after the
		// first space, abc.def, is returned, while a bare "bearer" yields "", which preHandle
		// treats as no token.
		String token = request.getParameter("access_token");
		if(StringUtils.isNotBlank(token)){
			return token;
		}
		String authorization = request.getHeader(HttpHeaders.AUTHORIZATION);
		if(StringUtils.isNotBlank(authorization)){
			String valuePrefix = StringUtils.substringBefore(authorization, " ");
			if(StringUtils.isNotBlank(valuePrefix) && valuePrefix.equalsIgnoreCase(HEADER_VALUE_PREFIX_ACCESS_TOKEN)){
				token = StringUtils.substringAfter(authorization, " ");
			}
		}
		return token;
	}

	private String getViewTokenFromRequest(HttpServletRequest request){
		// This works like the access-token lookup, but uses the view_token parameter and the
		// viewer prefix.
		String viewToken = request.getParameter("view_token");
		if(StringUtils.isNotBlank(viewToken)){
			return viewToken;
		}
		String authorization = request.getHeader(HttpHeaders.AUTHORIZATION);
		if(StringUtils.isNotBlank(authorization)){
			String valuePrefix = StringUtils.substringBefore(authorization, " ");
			if(StringUtils.isNotBlank(valuePrefix) && valuePrefix.equalsIgnoreCase(HEADER_VALUE_PREFIX_VIEW_TOKEN)){
				viewToken = StringUtils.substringAfter(authorization, " ");
			}
		}
		return viewToken;
	}

	private boolean filterRequest(HttpServletRequest request) {
		// Rules are tried in list order and the first match decides; with no match, or no rules
		// loaded, authentication is required.
		if (requiredRules != null && requiredRules.size() > 0) {
			for (GatewayRequired required : requiredRules) {
				RequestMatcher matcher = new RequestMatcher(required.getPattern(), required.getMethod().toUpperCase());
				if (matcher.matches(request)) {
					return required.isRequired();
				}
			}
		}
		return true;
	}

	public void setRequiredXMLPath(String requiredXMLPath) {
		this.requiredXMLPath = requiredXMLPath;
	}

	public void setSupportViewToken(Boolean supportViewToken) {
		this.supportViewToken = supportViewToken;
	}

	public void setIdVariableList(List<String> idVariableList) {
		this.idVariableList = idVariableList;
	}

}
