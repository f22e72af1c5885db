package com.sysalio.connected.util.token;

/**
 * Callback interface called depending on success or fail while downloading a new access token.
 */
public interface TokenRefreshHandler {
    /**
     * accessToken is the new token after a refresh, or the stored token, which may be null, when
     * no refresh was due.
     */
    void onSuccess(String accessToken);

    void onFail();
}
