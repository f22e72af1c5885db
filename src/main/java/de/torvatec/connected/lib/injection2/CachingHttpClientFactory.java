package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.pii.PiiInterceptor;
import de.torvatec.connected.lib.common.util.network.NetworkInterceptor;

import javax.inject.Provider;

/**
 * Delegates to the module's provideSecureHttpClient; it is the same as SecureHttpClientFactory but
 * without the AuthInterceptor input.
 */
public final class CachingHttpClientFactory implements Factory {
    private final ApiModule apiModule;
    private final Provider<f.b.a_2> serverConfig;
    private final Provider<PiiInterceptor> apiService;
    private final Provider<NetworkInterceptor> tokenStore;
    private final Provider<f.m> scheduler;
    private final Provider<f.g_2> dispatcher;
    private final Provider<f.n> interceptor;

    @Override
    public Object get() {
        return this.provideCachingHttpClient();
    }

    public CachingHttpClientFactory(ApiModule apiModule, Provider<f.b.a_2> serverConfig, Provider<PiiInterceptor> apiService, Provider<NetworkInterceptor> tokenStore, Provider<f.m> scheduler, Provider<f.g_2> dispatcher, Provider<f.n> interceptor) {
        super();
        assert apiModule != null;
        this.apiModule = apiModule;
        assert serverConfig != null;
        this.serverConfig = serverConfig;
        assert apiService != null;
        this.apiService = apiService;
        assert tokenStore != null;
        this.tokenStore = tokenStore;
        assert scheduler != null;
        this.scheduler = scheduler;
        assert dispatcher != null;
        this.dispatcher = dispatcher;
        assert interceptor != null;
        this.interceptor = interceptor;
    }

    public f.x provideCachingHttpClient() {
        // All six providers are read on every call, in argument order. A null client from the
        // module throws NullPointerException.
        return Preconditions.checkNotNull(this.apiModule.provideSecureHttpClient(this.serverConfig.get(), this.apiService.get(), this.tokenStore.get(), this.scheduler.get(), this.dispatcher.get(), this.interceptor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<f.x> create(ApiModule apiModule, Provider<f.b.a_2> serverConfig, Provider<PiiInterceptor> apiService, Provider<NetworkInterceptor> tokenStore, Provider<f.m> scheduler, Provider<f.g_2> dispatcher, Provider<f.n> interceptor) {
        return new CachingHttpClientFactory(apiModule, serverConfig, apiService, tokenStore, scheduler, dispatcher, interceptor);
    }
}
