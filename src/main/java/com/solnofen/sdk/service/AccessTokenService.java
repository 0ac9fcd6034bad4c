package com.solnofen.sdk.service;

import com.solnofen.exception.SolnofenException;

/**
 * Handed in by the library's caller: supplies the access token sent with each call.
 */
public interface AccessTokenService {

    String getAccessToken() throws SolnofenException;
}
