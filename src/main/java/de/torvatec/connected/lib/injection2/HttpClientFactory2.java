/*
 * Produces an OkHttpClient by calling provideWebViewHttpClient on a supplied ApiModule instance
 * with a logging interceptor, cookie jar, certificate pinner and Android Context, each taken from
 * its provider at call time. The module object is fixed at construction and reused for every call,
 * while the providers are re-queried each time, so no client is cached in this class.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpClientFactory2 implements Factory {
    private final ApiModule apiModule;
    private final Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor;
    private final Provider<okhttp3.CookieJar> cookieJar;
    private final Provider<okhttp3.CertificatePinner> certificatePinner;
    private final Provider<Context> context;

    @Override
    public Object get() {
        return this.provideHttpClient();
    }

    /**
     * The module and the four providers are asserted non-null only when assertions are enabled.
     */
    public HttpClientFactory2(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor, Provider<okhttp3.CookieJar> cookieJar, Provider<okhttp3.CertificatePinner> certificatePinner, Provider<Context> context) {
        super();
        assert apiModule != null;
        this.apiModule = apiModule;
        assert httpLoggingInterceptor != null;
        this.httpLoggingInterceptor = httpLoggingInterceptor;
        assert cookieJar != null;
        this.cookieJar = cookieJar;
        assert certificatePinner != null;
        this.certificatePinner = certificatePinner;
        assert context != null;
        this.context = context;
    }

    /**
     * Arguments resolve in parameter order with Context last; a null client becomes a
     * NullPointerException with the quoted message.
     */
    public okhttp3.OkHttpClient provideHttpClient() {
        return Preconditions.checkNotNull(this.apiModule.provideWebViewHttpClient(this.httpLoggingInterceptor.get(), this.cookieJar.get(), this.certificatePinner.get(), this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<okhttp3.OkHttpClient> create(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor, Provider<okhttp3.CookieJar> cookieJar, Provider<okhttp3.CertificatePinner> certificatePinner, Provider<Context> context) {
        return new HttpClientFactory2(apiModule, httpLoggingInterceptor, cookieJar, certificatePinner, context);
    }
}
