/*
 * Builds an OkHttpClient for injection by taking six dependencies from their providers and handing
 * them to ApiModule.provideCachedHttpClient, a static method, so no module instance is needed.
 * get() and provideAuthenticatedHttpClient() do the same work, and create() wraps the providers
 * without reading them. Nothing is cached here: every get() asks each provider again and calls the
 * module method again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;

import java.io.File;

import javax.inject.Provider;

public final class AuthenticatedHttpClientFactory implements Factory {
    private final Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor;
    private final Provider<AuthInterceptor> authInterceptor;
    private final Provider<okhttp3.CookieJar> cookieJar;
    private final Provider<okhttp3.CertificatePinner> certificatePinner;
    private final Provider<okhttp3.Dispatcher> dispatcher;
    /**
     * Supplies the directory passed as the module method's last argument; it is resolved on each
     * call like the other providers.
     */
    private final Provider<File> cacheDir;

    @Override
    public Object get() {
        return this.provideAuthenticatedHttpClient();
    }

    /**
     * Each assert guards a provider only when the JVM runs with assertions enabled; otherwise a
     * null provider is stored and the failure shows up as a NullPointerException at the first
     * get().
     */
    public AuthenticatedHttpClientFactory(Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor, Provider<AuthInterceptor> authInterceptor, Provider<okhttp3.CookieJar> cookieJar, Provider<okhttp3.CertificatePinner> certificatePinner, Provider<okhttp3.Dispatcher> dispatcher, Provider<File> cacheDir) {
        super();
        assert httpLoggingInterceptor != null;
        this.httpLoggingInterceptor = httpLoggingInterceptor;
        assert authInterceptor != null;
        this.authInterceptor = authInterceptor;
        assert cookieJar != null;
        this.cookieJar = cookieJar;
        assert certificatePinner != null;
        this.certificatePinner = certificatePinner;
        assert dispatcher != null;
        this.dispatcher = dispatcher;
        assert cacheDir != null;
        this.cacheDir = cacheDir;
    }

    /**
     * Java evaluates arguments left to right, so the providers are queried in field order, logging
     * interceptor first and cache directory last; a null client from the module raises
     * NullPointerException with the quoted message.
     */
    public okhttp3.OkHttpClient provideAuthenticatedHttpClient() {
        return Preconditions.checkNotNull(ApiModule.provideCachedHttpClient(this.httpLoggingInterceptor.get(), this.authInterceptor.get(), this.cookieJar.get(), this.certificatePinner.get(), this.dispatcher.get(), this.cacheDir.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<okhttp3.OkHttpClient> create(Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor, Provider<AuthInterceptor> authInterceptor, Provider<okhttp3.CookieJar> cookieJar, Provider<okhttp3.CertificatePinner> certificatePinner, Provider<okhttp3.Dispatcher> dispatcher, Provider<File> cacheDir) {
        return new AuthenticatedHttpClientFactory(httpLoggingInterceptor, authInterceptor, cookieJar, certificatePinner, dispatcher, cacheDir);
    }
}
