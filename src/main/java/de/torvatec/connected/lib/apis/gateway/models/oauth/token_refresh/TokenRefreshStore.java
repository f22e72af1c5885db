/*
 * Contract for recording and reading the progress of a token refresh; markFailed also receives the
 * HTTP response.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import retrofit2.Response;

public interface TokenRefreshStore {
    TokenRefreshStatus getStatus();
    void markRequested();
    void markSuccessful();
    void markFailed(Response<TokenRefreshResponse> response);
}
