/*
 * Fills the four package-visible dependency fields of GatewayTokenRefreshJobService from
 * javax.inject providers that are held since construction. Each injectMembers call reads each
 * provider once and writes the results straight into the given instance.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;

public final class GatewayTokenRefreshJobService_MembersInjector implements dagger.MembersInjector<GatewayTokenRefreshJobService> {
    private final javax.inject.Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> resultConsumerProvider;
    private final javax.inject.Provider<LoginState> userProfileProvider;
    private final javax.inject.Provider<IPublicGatewayApi> gatewayApiProvider;
    private final javax.inject.Provider<TokenRefreshStore> tokenRefreshStoreProvider;

    /**
     * These assert checks run only when Java assertions are enabled. Otherwise a null provider is
     * stored and fails later with a NullPointerException inside injectMembers.
     */
    public GatewayTokenRefreshJobService_MembersInjector(javax.inject.Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> resultConsumerProvider, javax.inject.Provider<LoginState> userProfileProvider, javax.inject.Provider<IPublicGatewayApi> gatewayApiProvider, javax.inject.Provider<TokenRefreshStore> tokenRefreshStoreProvider) {
        assert resultConsumerProvider != null;
        this.resultConsumerProvider = resultConsumerProvider;
        assert userProfileProvider != null;
        this.userProfileProvider = userProfileProvider;
        assert gatewayApiProvider != null;
        this.gatewayApiProvider = gatewayApiProvider;
        assert tokenRefreshStoreProvider != null;
        this.tokenRefreshStoreProvider = tokenRefreshStoreProvider;
    }

    /**
     * Static factory that takes the same arguments as the constructor and has the same effect.
     */
    public static dagger.MembersInjector<GatewayTokenRefreshJobService> create(javax.inject.Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> resultConsumerProvider, javax.inject.Provider<LoginState> userProfileProvider, javax.inject.Provider<IPublicGatewayApi> gatewayApiProvider, javax.inject.Provider<TokenRefreshStore> tokenRefreshStoreProvider) {
        return new GatewayTokenRefreshJobService_MembersInjector(resultConsumerProvider, userProfileProvider, gatewayApiProvider, tokenRefreshStoreProvider);
    }

    /**
     * Every call asks each provider for a value, so whether two services share a relay, login
     * state, API or store depends on how those providers are scoped. A null instance is rejected
     * before any provider is touched.
     */
    public void injectMembers(GatewayTokenRefreshJobService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.resultConsumer = this.resultConsumerProvider.get();
            instance.userProfile = this.userProfileProvider.get();
            instance.gatewayApi = this.gatewayApiProvider.get();
            instance.tokenRefreshStore = this.tokenRefreshStoreProvider.get();
        }
    }
}
