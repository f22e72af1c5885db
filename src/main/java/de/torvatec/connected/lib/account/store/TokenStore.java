/*
 * Contract for reading, writing and clearing the access, refresh and gcdm access token strings.
 */
package de.torvatec.connected.lib.account.store;

public interface TokenStore {
    String getAccessToken();
    void setAccessToken(String accessToken);

    String getRefreshToken();
    void setRefreshToken(String refreshToken);

    String getGcdmAccessToken();
    void setGcdmAccessToken(String gcdmAccessToken);

    void clear();
}
