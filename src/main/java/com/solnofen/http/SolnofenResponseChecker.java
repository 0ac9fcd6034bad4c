package com.solnofen.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.solnofen.bean.GeneralResponse;
import com.gardevik.paas.foundation.restclient.RESTException;
import com.gardevik.paas.foundation.restclient.RESTResponseChecker;

import okhttp3.Request;

/**
 * The platform's envelope succeeds when "code" is "success", ignoring case; any other code throws
 * a RESTException with that code and message.
 */
public class SolnofenResponseChecker implements RESTResponseChecker {

    @Override
    public void check(Request request, String responseString) throws RESTException {
        String url = request.url().toString();
        GeneralResponse<?> response;
        try {
            response = JSON.parseObject(responseString, GeneralResponse.class);
        } catch (JSONException e) {
            throw new RESTException(request.method(), url, e);
        }
        String code = response == null ? null : response.getCode();
        if (!"success".equalsIgnoreCase(code)) {
            throw new RESTException(request.method(), url, code, response == null ? null : response.getMessage());
        }
    }
}
