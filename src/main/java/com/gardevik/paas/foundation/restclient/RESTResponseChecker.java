package com.gardevik.paas.foundation.restclient;

import okhttp3.Request;

/**
 * Checks the body of a JSON response and throws when it reports an error.
 */
public interface RESTResponseChecker {

    void check(Request request, String responseString) throws RESTException;
}
