package com.gardevik.paas.foundation.restclient;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a call and returns the data of its envelope. The builder's interceptors have already
 * checked the response, and their RESTExceptions pass through unchanged.
 */
public class RESTCallHelper {

    public static <T> T executeCall(Call<RESTResponse<T>> call) {
        try {
            Response<RESTResponse<T>> response = call.execute();
            RESTResponse<T> body = response.body();
            return body == null ? null : body.getData();
        } catch (IOException e) {
            throw new RESTException(call.request().method(), call.request().url().toString(), e);
        }
    }
}
