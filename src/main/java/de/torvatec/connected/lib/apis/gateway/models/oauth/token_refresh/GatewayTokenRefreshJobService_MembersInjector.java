package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;

/**
 * Injects the four dependencies of GatewayTokenRefreshJobService by assigning its package-private
 * fields.
 */
public final class GatewayTokenRefreshJobService_MembersInjector implements c.b_2<GatewayTokenRefreshJobService> {
    private final javax.a.a_2<com.d.c.c_2<TokenRefreshResult>> resultConsumerProvider;
    private final javax.a.a_2<LoginState> userProfileProvider;
    private final javax.a.a_2<IPublicGatewayApi> gatewayApiProvider;
    private final javax.a.a_2<TokenRefreshStore> tokenRefreshStoreProvider;

    public GatewayTokenRefreshJobService_MembersInjector(javax.a.a_2<com.d.c.c_2<TokenRefreshResult>> resultConsumerProvider, javax.a.a_2<LoginState> userProfileProvider, javax.a.a_2<IPublicGatewayApi> gatewayApiProvider, javax.a.a_2<TokenRefreshStore> tokenRefreshStoreProvider) {
        // Assertions run only when enabled; with them disabled, a null provider fails later in
        // injectMembers.
        assert resultConsumerProvider != null;
        this.resultConsumerProvider = resultConsumerProvider;
        assert userProfileProvider != null;
        this.userProfileProvider = userProfileProvider;
        assert gatewayApiProvider != null;
        this.gatewayApiProvider = gatewayApiProvider;
        assert tokenRefreshStoreProvider != null;
        this.tokenRefreshStoreProvider = tokenRefreshStoreProvider;
    }

    public static c.b_2<GatewayTokenRefreshJobService> create(javax.a.a_2<com.d.c.c_2<TokenRefreshResult>> resultConsumerProvider, javax.a.a_2<LoginState> userProfileProvider, javax.a.a_2<IPublicGatewayApi> gatewayApiProvider, javax.a.a_2<TokenRefreshStore> tokenRefreshStoreProvider) {
        return new GatewayTokenRefreshJobService_MembersInjector(resultConsumerProvider, userProfileProvider, gatewayApiProvider, tokenRefreshStoreProvider);
    }

    /**
     * Each call fetches a value from every provider, so a repeated injection may get new
     * instances, depending on provider scope.
     */
    public void injectMembers(GatewayTokenRefreshJobService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.resultConsumer = this.resultConsumerProvider.b();
            instance.userProfile = this.userProfileProvider.b();
            instance.gatewayApi = this.gatewayApiProvider.b();
            instance.tokenRefreshStore = this.tokenRefreshStoreProvider.b();
        }
    }
}
