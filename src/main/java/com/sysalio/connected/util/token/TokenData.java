/*
 * Immutable holder for one token request. All four fields are final and are set once by the
 * constructor, which accepts null for any of them without checks. Nothing is copied or encoded, so
 * the authorization is kept exactly as given.
 */
package com.sysalio.connected.util.token;

/**
 * What a token download needs: the account, the client authorization (Base64) and, optionally,
 * the URL of the token endpoint.
 */
public class TokenData {

    private final String mUserEmail;

    private final String mUserPassword;

    private final String mAuthorization;

    private final String mUrl;

    public TokenData(String userEmail, String userPassword, String authorization, String url) {
        mUserEmail = userEmail;
        mUserPassword = userPassword;
        mAuthorization = authorization;
        mUrl = url;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public String getUserPassword() {
        return mUserPassword;
    }

    public String getAuthorization() {
        return mAuthorization;
    }

    /** @return the token endpoint, or null for the default one */
    public String getUrl() {
        return mUrl;
    }
}
