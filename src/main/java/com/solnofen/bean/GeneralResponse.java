package com.solnofen.bean;

import com.gardevik.paas.foundation.restclient.RESTResponse;

/**
 * 平台通用返回：code、message、data
 */
public class GeneralResponse<T> extends RESTResponse<T> {
}
