/*
 * Produces an OkHttpClient from the widest set of inputs among this package's client factories: a
 * logging interceptor, an AuthInterceptor, a PiiInterceptor, a NetworkInterceptor, a cookie jar, a
 * certificate pinner and a dispatcher. These seven are read from providers on each get() and
 * passed to an instance method of the ApiModule supplied at construction. The factory therefore
 * needs a real module object and keeps no built client between calls.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;
import de.torvatec.connected.lib.apis.pii.PiiInterceptor;
import de.torvatec.connected.lib.common.util.network.NetworkInterceptor;

import javax.inject.Provider;

/**
 * Delegates to the module's provideAuthenticatedHttpClient, not provideSecureHttpClient; the
 * method names do not match this factory's name.
 */
public final class SecureHttpClientFactory implements Factory {
    /**
     * The one module object used for every call; only the providers are re-resolved per call.
     */
    private final ApiModule apiModule;
    private final Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor;
    private final Provider<AuthInterceptor> authInterceptor;
    private final Provider<PiiInterceptor> piiInterceptor;
    private final Provider<NetworkInterceptor> networkInterceptor;
    private final Provider<okhttp3.CookieJar> cookieJar;
    private final Provider<okhttp3.CertificatePinner> certificatePinner;
    private final Provider<okhttp3.Dispatcher> dispatcher;

    @Override
    public Object get() {
        return this.provideSecureHttpClient();
    }

    /**
     * Eight asserts guard the module and providers, but only when assertions are enabled;
     * otherwise nulls are accepted and fail in provideSecureHttpClient.
     */
    public SecureHttpClientFactory(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor, Provider<AuthInterceptor> authInterceptor, Provider<PiiInterceptor> piiInterceptor, Provider<NetworkInterceptor> networkInterceptor, Provider<okhttp3.CookieJar> cookieJar, Provider<okhttp3.CertificatePinner> certificatePinner, Provider<okhttp3.Dispatcher> dispatcher) {
        super();
        assert apiModule != null;
        this.apiModule = apiModule;
        assert httpLoggingInterceptor != null;
        this.httpLoggingInterceptor = httpLoggingInterceptor;
        assert authInterceptor != null;
        this.authInterceptor = authInterceptor;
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
     * Arguments resolve in parameter order, AuthInterceptor before PiiInterceptor before
     * NetworkInterceptor; a null client throws NullPointerException rather than being returned.
     */
    public okhttp3.OkHttpClient provideSecureHttpClient() {
        return Preconditions.checkNotNull(this.apiModule.provideAuthenticatedHttpClient(this.httpLoggingInterceptor.get(), this.authInterceptor.get(), this.piiInterceptor.get(), this.networkInterceptor.get(), this.cookieJar.get(), this.certificatePinner.get(), this.dispatcher.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call builds a new factory around the given providers; unlike the singleton factories in
     * this package there is no shared instance.
     */
    public static Factory<okhttp3.OkHttpClient> create(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor, Provider<AuthInterceptor> authInterceptor, Provider<PiiInterceptor> piiInterceptor, Provider<NetworkInterceptor> networkInterceptor, Provider<okhttp3.CookieJar> cookieJar, Provider<okhttp3.CertificatePinner> certificatePinner, Provider<okhttp3.Dispatcher> dispatcher) {
        return new SecureHttpClientFactory(apiModule, httpLoggingInterceptor, authInterceptor, piiInterceptor, networkInterceptor, cookieJar, certificatePinner, dispatcher);
    }
}
