/*
 * Resolves host names through the system resolver first and, only when that fails, looks the host
 * up in an optional name-to-IP map set through setLocalDNSMappings. A mapped value is parsed as
 * IPv4 text first and then as IPv6 text, and it is returned as a single address that keeps the
 * requested host name.
 */
package com.gardevik.paas.foundation.restclient;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;

import sun.net.util.IPAddressUtil;

public class HttpDns implements Dns {
    private Map<String, String> localDNSMappings;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return SYSTEM.lookup(hostname);
        } catch (UnknownHostException e) {
            String ip = MapUtils.getString(localDNSMappings, hostname);
            if (StringUtils.isNotBlank(ip)) {
                byte[] ipBytes = IPAddressUtil.textToNumericFormatV4(ip);
                if (ipBytes == null) {
                    ipBytes = IPAddressUtil.textToNumericFormatV6(ip);
                }
                return Arrays.asList(InetAddress.getByAddress(hostname, ipBytes));
            } else {
                // Thrown without a message when the map is null or holds no non-blank entry for
                // the host.
                throw new UnknownHostException();
            }
        }
    }

    public void setLocalDNSMappings(Map<String, String> localDNSMappings) {
        this.localDNSMappings = localDNSMappings;
    }
}
