package com.gardevik.paas.foundation.restclient;

/**
 * Supplies the token sent as "Authorization: Bearer" when a call has no Authorization header.
 */
public interface RESTTokenFetcher {

    String fetch();
}
