/*
 * Two ways to obtain a refresh result. In TokenRefresherImpl, performTokenRefresh starts a refresh
 * and waits for it, while observeTokenRefresh only waits. The companion helper substitutes a null
 * timeout when mask bit 1 is set and rejects a non-null last argument.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import io.reactivex.Single;

public interface TokenRefresher {
    Single<TokenRefreshResult> observeTokenRefresh(Long timeoutMillis);

    Single<TokenRefreshResult> performTokenRefresh(Long timeoutMillis);


    final class TokenRefreshDelegateCompanion {
        public static Single performTokenRefresh(TokenRefresher tokenRefresher, Long timeout, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: performTokenRefresh");
            }
            return tokenRefresher.performTokenRefresh((mask & 1) != 0 ? (Long) null : timeout);
        }
    }
}
