/*
 * Produces an OkHttpClient by passing six provider-resolved dependencies to the instance method
 * provideSecureHttpClient on an ApiModule held by this factory. Unlike the factories that call
 * static module methods, it needs a concrete ApiModule at construction, and that same module
 * object is used for every call. Each get() re-queries every provider and builds through the
 * module again; this class keeps no result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.pii.PiiInterceptor;
import de.torvatec.connected.lib.common.util.network.NetworkInterceptor;

import javax.inject.Provider;

public final class CachingHttpClientFactory implements Factory {
    /**
     * Held directly rather than through a Provider, because the module method invoked here is an
     * instance method.
     */
    private final ApiModule apiModule;
    private final Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor;
    private final Provider<PiiInterceptor> piiInterceptor;
    private final Provider<NetworkInterceptor> networkInterceptor;
    private final Provider<okhttp3.CookieJar> cookieJar;
    private final Provider<okhttp3.CertificatePinner> certificatePinner;
    private final Provider<okhttp3.Dispatcher> dispatcher;

    @Override
    public Object get() {
        return this.provideCachingHttpClient();
    }

    /**
     * apiModule is checked by assert like the providers, so with assertions off a null module is
     * only noticed when provideCachingHttpClient dereferences it.
     */
    public CachingHttpClientFactory(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor, Provider<PiiInterceptor> piiInterceptor, Provider<NetworkInterceptor> networkInterceptor, Provider<okhttp3.CookieJar> cookieJar, Provider<okhttp3.CertificatePinner> certificatePinner, Provider<okhttp3.Dispatcher> dispatcher) {
        super();
        assert apiModule != null;
        this.apiModule = apiModule;
        assert httpLoggingInterceptor != null;
        this.httpLoggingInterceptor = httpLoggingInterceptor;
        assert piiInterceptor != null;
        this.piiInterceptor = piiInterceptor;
        assert networkInterceptor != null;
        this.networkInterceptor = networkInterceptor;
        assert cookieJar != null;
        this.cookieJar = cookieJar;
        assert certificatePinner != null;
        this.certificatePinner = certificatePinner;
        assert dispatcher != null;
        this.dispatcher = dispatcher;
    }

    /**
     * The method name says caching but the module method called is provideSecureHttpClient;
     * providers are queried left to right in parameter order, and a null client throws
     * NullPointerException.
     */
    public okhttp3.OkHttpClient provideCachingHttpClient() {
        return Preconditions.checkNotNull(this.apiModule.provideSecureHttpClient(this.httpLoggingInterceptor.get(), this.piiInterceptor.get(), this.networkInterceptor.get(), this.cookieJar.get(), this.certificatePinner.get(), this.dispatcher.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<okhttp3.OkHttpClient> create(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor, Provider<PiiInterceptor> piiInterceptor, Provider<NetworkInterceptor> networkInterceptor, Provider<okhttp3.CookieJar> cookieJar, Provider<okhttp3.CertificatePinner> certificatePinner, Provider<okhttp3.Dispatcher> dispatcher) {
        return new CachingHttpClientFactory(apiModule, httpLoggingInterceptor, piiInterceptor, networkInterceptor, cookieJar, certificatePinner, dispatcher);
    }
}
