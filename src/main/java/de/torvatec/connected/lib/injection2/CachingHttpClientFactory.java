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
    private final Provider<okhttp3.logging.HttpLoggingInterceptor> serverConfig;
    private final Provider<PiiInterceptor> apiService;
    private final Provider<NetworkInterceptor> tokenStore;
    private final Provider<okhttp3.CookieJar> scheduler;
    private final Provider<okhttp3.CertificatePinner> dispatcher;
    private final Provider<okhttp3.Dispatcher> interceptor;

    @Override
    public Object get() {
        return this.provideCachingHttpClient();
    }

    public CachingHttpClientFactory(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> serverConfig, Provider<PiiInterceptor> apiService, Provider<NetworkInterceptor> tokenStore, Provider<okhttp3.CookieJar> scheduler, Provider<okhttp3.CertificatePinner> dispatcher, Provider<okhttp3.Dispatcher> interceptor) {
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

    public okhttp3.OkHttpClient provideCachingHttpClient() {
        // All six providers are read on every call, in argument order. A null client from the
        // module throws NullPointerException.
        return Preconditions.checkNotNull(this.apiModule.provideSecureHttpClient(this.serverConfig.get(), this.apiService.get(), this.tokenStore.get(), this.scheduler.get(), this.dispatcher.get(), this.interceptor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<okhttp3.OkHttpClient> create(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> serverConfig, Provider<PiiInterceptor> apiService, Provider<NetworkInterceptor> tokenStore, Provider<okhttp3.CookieJar> scheduler, Provider<okhttp3.CertificatePinner> dispatcher, Provider<okhttp3.Dispatcher> interceptor) {
        return new CachingHttpClientFactory(apiModule, serverConfig, apiService, tokenStore, scheduler, dispatcher, interceptor);
    }
}
