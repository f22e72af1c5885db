package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.pii.PiiInterceptor;

import javax.inject.Provider;

/**
 * Delegates to the module's provideHttpClient with three inputs; the name "Logging" is this
 * factory's own label.
 */
public final class LoggingHttpClientFactory implements Factory {
    private final ApiModule apiModule;
    private final Provider<okhttp3.logging.HttpLoggingInterceptor> serverConfig;
    private final Provider<PiiInterceptor> apiService;
    private final Provider<okhttp3.CookieJar> cookieJar;

    @Override
    public Object get() {
        return this.provideLoggingHttpClient();
    }

    public LoggingHttpClientFactory(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> serverConfig, Provider<PiiInterceptor> apiService, Provider<okhttp3.CookieJar> cookieJar) {
        super();
        assert apiModule != null;
        this.apiModule = apiModule;
        assert serverConfig != null;
        this.serverConfig = serverConfig;
        assert apiService != null;
        this.apiService = apiService;
        assert cookieJar != null;
        this.cookieJar = cookieJar;
    }

    public okhttp3.OkHttpClient provideLoggingHttpClient() {
        // Providers are read on every call, with no caching; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.apiModule.provideHttpClient(this.serverConfig.get(), this.apiService.get(), this.cookieJar.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<okhttp3.OkHttpClient> create(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> serverConfig, Provider<PiiInterceptor> apiService, Provider<okhttp3.CookieJar> cookieJar) {
        return new LoggingHttpClientFactory(apiModule, serverConfig, apiService, cookieJar);
    }
}
