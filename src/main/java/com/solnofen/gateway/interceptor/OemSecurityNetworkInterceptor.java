/*
 * Restricts all requests to configured client IPs when its switch is on, and otherwise does
 * nothing. Configuration is fixed at construction. init turns the comma-separated list into
 * IpAddressMatchers, and preHandle admits a request if any of them matches or throws. It sets no
 * security context.
 */
package com.solnofen.gateway.interceptor;

import com.solnofen.exception.SolnofenRuntimeException;
import com.solnofen.utils.IpAddressMatcher;
import com.solnofen.utils.ServletRequestUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 支持OEM安控保密内网模式，开启后仅允许配置的IP访问
 */
public class OemSecurityNetworkInterceptor extends HandlerInterceptorAdapter {

    private static final Logger logger = LoggerFactory.getLogger(OemSecurityNetworkInterceptor.class);

    private final boolean oemSecurityNetworkSwitch;
    private final String oemSecurityNetworkAllowIps;
    /**
     * Starts empty so an off switch needs no matchers; init replaces it only when the switch is
     * on.
     */
    private List<IpAddressMatcher> matchers = new ArrayList<>();

    public OemSecurityNetworkInterceptor(){
        this(false, "");
    }

    public OemSecurityNetworkInterceptor(boolean oemSecurityNetworkSwitch, String allowIps){
        this.oemSecurityNetworkSwitch = oemSecurityNetworkSwitch;
        this.oemSecurityNetworkAllowIps = allowIps;
    }

    @PostConstruct
    public void init(){
        if (!oemSecurityNetworkSwitch) {
            return;
        }
        // With the switch on, an empty list would reject every request, so startup fails instead.
        if (StringUtils.isBlank(oemSecurityNetworkAllowIps)) {
            logger.error("allow ips must be not empty when oem security network switch on");
            throw new SolnofenRuntimeException("oem.security.network.allow.ips.empty", "allow ips must be not empty when oem security network switch on");
        }
        String[] allowIps = oemSecurityNetworkAllowIps.split(",");
        matchers = Arrays.stream(allowIps).map(this::_toConvertIpAddressMatcher).collect(Collectors.toList());
    }

    private IpAddressMatcher _toConvertIpAddressMatcher(String ip){
        return new IpAddressMatcher(ip);
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        if (!oemSecurityNetworkSwitch) {
            return true;
        }

        // One matching entry admits the request; otherwise a SolnofenRuntimeException with code
        // clientIp.forbidden.access stops it.
        String clientIp = ServletRequestUtils.getClientIp(request);
        for (IpAddressMatcher ipAddressMatcher : matchers) {
            if(ipAddressMatcher.matches(clientIp)){
                return true;
            }
        }
        throw new SolnofenRuntimeException("clientIp.forbidden.access", "clientIp " + clientIp + " forbidden access");
    }
}
