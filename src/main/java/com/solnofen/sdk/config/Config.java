package com.solnofen.sdk.config;

import lombok.Data;

/**
 * Timeouts in milliseconds; a non-positive value keeps the client's default.
 */
@Data
public class Config {

    private long connectTimeout;

    private long writeTimeout;

    private long readTimeout;
}
