/*
 * Assembles an AuthService by pulling one value from each of thirteen providers and passing them,
 * in constructor order, to AppModule2.createGcdmRepository. The constructor and create() only
 * store the providers, and no dependency is resolved until get() or provideCompositeApi() runs.
 * Every call resolves all thirteen providers again, so how fresh each argument is depends on how
 * that provider itself is scoped.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import android.webkit.WebStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi;
import de.torvatec.connected.lib.auth.service.AuthService;
import de.torvatec.connected.lib.auth.service.AgentRepository;
import de.torvatec.connected.lib.common.session.LoginState;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;

import javax.inject.Provider;

/**
 * Dagger factory for AuthService with thirteen dependencies.
 */
public final class CompositeApiFactory implements Factory<AuthService> {
    private final Provider<IGcdmApi> gcdmApiProvider;
    private final Provider<IMigrationGcdmApi> migrationGcdmApiProvider;
    private final Provider<IGatewayApi> gatewayApiProvider;
    private final Provider<IPublicGatewayApi> publicGatewayApiProvider;
    private final Provider<AgentRepository> agentRepositoryProvider;
    /**
     * This LoginState comes from the account.state package and is a different type from the
     * common.session LoginState carried by loginStateRelayProvider, so swapping the two does not
     * compile.
     */
    private final Provider<de.torvatec.connected.lib.account.state.LoginState> loginStateProvider;
    private final Provider<WebStorage> webStorageProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ExecutionStorage> executionStorageProvider;
    /**
     * Shares the String type with baseUrlProvider, so the compiler cannot catch the two being
     * passed in the wrong order. The graph must keep them apart by qualifier, and the argument
     * order here must match createGcdmRepository.
     */
    private final Provider<String> stringProvider;
    private final Provider<com.jakewharton.rxrelay2.Relay<LoginState>> loginStateRelayProvider;
    /**
     * Last argument to createGcdmRepository; see stringProvider for why its position matters.
     */
    private final Provider<String> baseUrlProvider;


    /**
     * No caching here; each call rebuilds AuthService from fresh provider results.
     */
    @Override
    public AuthService get() {
        return provideCompositeApi();
    }

    public CompositeApiFactory(Provider<IGcdmApi> gcdmApiProvider, Provider<IMigrationGcdmApi> migrationGcdmApiProvider, Provider<IGatewayApi> gatewayApiProvider, Provider<IPublicGatewayApi> publicGatewayApiProvider, Provider<AgentRepository> agentRepositoryProvider, Provider<de.torvatec.connected.lib.account.state.LoginState> loginStateProvider, Provider<WebStorage> webStorageProvider, Provider<Resources> resourcesProvider, Provider<Analytics> analyticsProvider, Provider<ExecutionStorage> executionStorageProvider, Provider<String> stringProvider, Provider<com.jakewharton.rxrelay2.Relay<LoginState>> loginStateRelayProvider, Provider<String> baseUrlProvider) {
        // Java asserts run only when assertions are enabled. Without them a null provider is
        // stored silently and surfaces as a NullPointerException on the first get().
        assert gcdmApiProvider != null;
        this.gcdmApiProvider = gcdmApiProvider;
        assert migrationGcdmApiProvider != null;
        this.migrationGcdmApiProvider = migrationGcdmApiProvider;
        assert gatewayApiProvider != null;
        this.gatewayApiProvider = gatewayApiProvider;
        assert publicGatewayApiProvider != null;
        this.publicGatewayApiProvider = publicGatewayApiProvider;
        assert agentRepositoryProvider != null;
        this.agentRepositoryProvider = agentRepositoryProvider;
        assert loginStateProvider != null;
        this.loginStateProvider = loginStateProvider;
        assert webStorageProvider != null;
        this.webStorageProvider = webStorageProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert executionStorageProvider != null;
        this.executionStorageProvider = executionStorageProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
        assert loginStateRelayProvider != null;
        this.loginStateRelayProvider = loginStateRelayProvider;
        assert baseUrlProvider != null;
        this.baseUrlProvider = baseUrlProvider;
    }

    public AuthService provideCompositeApi() {
        // Java evaluates arguments left to right, so the providers are queried in field order; if
        // one throws, the later ones are never asked and no AuthService is built. For example, a
        // failure in webStorageProvider (seventh) leaves the resources, analytics, execution
        // storage, both String and relay providers unqueried. A null from createGcdmRepository
        // itself throws NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createGcdmRepository(this.gcdmApiProvider.get(), this.migrationGcdmApiProvider.get(), this.gatewayApiProvider.get(), this.publicGatewayApiProvider.get(), this.agentRepositoryProvider.get(), this.loginStateProvider.get(), this.webStorageProvider.get(), this.resourcesProvider.get(), this.analyticsProvider.get(), this.executionStorageProvider.get(), this.stringProvider.get(), this.loginStateRelayProvider.get(), this.baseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static Factory<AuthService> create(Provider<IGcdmApi> gcdmApiProvider, Provider<IMigrationGcdmApi> migrationGcdmApiProvider, Provider<IGatewayApi> gatewayApiProvider, Provider<IPublicGatewayApi> publicGatewayApiProvider, Provider<AgentRepository> agentRepositoryProvider, Provider<de.torvatec.connected.lib.account.state.LoginState> loginStateProvider, Provider<WebStorage> webStorageProvider, Provider<Resources> resourcesProvider, Provider<Analytics> analyticsProvider, Provider<ExecutionStorage> executionStorageProvider, Provider<String> stringProvider, Provider<com.jakewharton.rxrelay2.Relay<LoginState>> loginStateRelayProvider, Provider<String> baseUrlProvider) {
        // Each call yields a separate factory instance; two factories built from the same
        // providers both read from those same providers.
        return new CompositeApiFactory(gcdmApiProvider, migrationGcdmApiProvider, gatewayApiProvider, publicGatewayApiProvider, agentRepositoryProvider, loginStateProvider, webStorageProvider, resourcesProvider, analyticsProvider, executionStorageProvider, stringProvider, loginStateRelayProvider, baseUrlProvider);    }
}
