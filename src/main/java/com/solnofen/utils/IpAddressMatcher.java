/*
 * Parses the required address once into raw bytes and a prefix length, then compares the leading
 * bits of each candidate against it.
 */
package com.solnofen.utils;

import org.apache.commons.lang3.StringUtils;

import sun.net.util.IPAddressUtil;

/**
 * Matches an IPv4 or IPv6 address against a single address or a CIDR range such as 10.0.0.0/8.
 */
public class IpAddressMatcher {

    private final byte[] requiredAddress;
    private final int maskBits;

    public IpAddressMatcher(String ipAddress) {
        String address = StringUtils.substringBefore(ipAddress, "/");
        this.requiredAddress = _toBytes(address);
        // Without a slash the whole address must match: 4 bytes give 32 bits and 16 bytes give
        // 128.
        this.maskBits = ipAddress.contains("/")
                ? Integer.parseInt(StringUtils.trim(StringUtils.substringAfter(ipAddress, "/")))
                : requiredAddress.length * 8;
    }

    public boolean matches(String ip) {
        byte[] address = _toBytes(ip);
        // An unparseable candidate, or one of another byte length, never matches.
        if (address == null || address.length != requiredAddress.length) {
            return false;
        }
        for (int i = 0; i < maskBits; i++) {
            // For i = 10 this tests byte 1 with mask 0x80 >> 2 = 0x20.
            int bit = 0x80 >> (i % 8);
            if ((address[i / 8] & bit) != (requiredAddress[i / 8] & bit)) {
                return false;
            }
        }
        return true;
    }

    private static byte[] _toBytes(String ip) {
        String text = StringUtils.trimToEmpty(ip);
        byte[] bytes = IPAddressUtil.textToNumericFormatV4(text);
        return bytes != null ? bytes : IPAddressUtil.textToNumericFormatV6(text);
    }
}
