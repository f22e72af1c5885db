/*
 * Holds the two tokens that Gson parses from the JSON fields access_token and refresh_token; a
 * field absent from the body stays null. toString runs each token through
 * VehicleTextUtils.shortenIdentifier, and the job service logs this text when it rejects a body.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import de.torvatec.connected.lib.common.util.VehicleTextUtils;

public class TokenRefreshResponse {

    @com.google.gson.annotations.SerializedName(value = "access_token")
    private String accessToken;

    @com.google.gson.annotations.SerializedName(value = "refresh_token")
    private String refreshToken;


    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public String toString() {
        return "OauthTokenRefreshResponse{" +
                "accessToken='" + VehicleTextUtils.shortenIdentifier(accessToken) + '\'' +
                ", refreshToken='" + VehicleTextUtils.shortenIdentifier(refreshToken) + '\'' +
                '}';
    }

}
