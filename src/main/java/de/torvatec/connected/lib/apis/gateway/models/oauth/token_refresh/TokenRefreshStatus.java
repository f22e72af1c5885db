/*
 * Lists the refresh states the store tracks. Each state is paired with the lowercase text that
 * PreferencesTokenRefreshStore writes and later uppercases back into the constant name.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

public enum TokenRefreshStatus {
    UNKNOWN("unknown"),
    REQUESTED("requested"),
    SUCCESSFUL("successful"),
    FAILED("failed");

    private final String tokenRefreshRequestStatus;

    TokenRefreshStatus(String value) {
        this.tokenRefreshRequestStatus = value;
    }

    public String getValue() {
        return this.tokenRefreshRequestStatus;
    }

}
