package com.sysalio.connected.util.token;

/**
 * Told the outcome of a token download.
 */
public interface ProfileLoginHandler {

    /** @param result the response of the token endpoint */
    void onSuccess(String result);

    /** The endpoint could not be reached. */
    void onNoConnection();

    /** The endpoint refused the account. */
    void onLoginFailed();

    /** The account is disabled. */
    void onAccountDisabled();
}
