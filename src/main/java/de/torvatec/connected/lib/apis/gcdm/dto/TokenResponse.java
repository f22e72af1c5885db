package de.torvatec.connected.lib.apis.gcdm.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the body returned by postLogin. Either field is null when the JSON lacks that
 * key.
 */
public class TokenResponse {

    /**
     * Gson fills these by reflection from snake_case JSON keys, so renaming the Java fields is
     * safe but changing these names is not.
     */
    @SerializedName(value="access_token")
    private String accessToken;
    @SerializedName(value="refresh_token")
    private String refreshToken;

    /**
     * The OAuth2 access token
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * The OAuth2 refresh token to be used to refresh the access token
     */
    public String getRefreshToken() {
        return refreshToken;
    }

}
