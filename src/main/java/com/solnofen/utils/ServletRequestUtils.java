/*
 * Picks a client address from proxy headers before falling back to the socket's peer address.
 */
package com.solnofen.utils;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public class ServletRequestUtils {

    /**
     * The first address of X-Forwarded-For, else X-Real-IP, else the remote address.
     */
    public static String getClientIp(HttpServletRequest request) {
        String forwardedFor = request.getHeader("X-Forwarded-For");
        if (StringUtils.isNotBlank(forwardedFor)) {
            // A header of "a , b" yields "a"; without a comma, the whole trimmed value is
            // returned.
            return StringUtils.trim(StringUtils.substringBefore(forwardedFor, ","));
        }
        String realIp = request.getHeader("X-Real-IP");
        if (StringUtils.isNotBlank(realIp)) {
            return StringUtils.trim(realIp);
        }
        return request.getRemoteAddr();
    }
}
