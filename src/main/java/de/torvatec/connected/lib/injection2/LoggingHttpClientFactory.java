/*
 * Supplies an OkHttpClient by forwarding a logging interceptor, a PiiInterceptor and a cookie jar,
 * read from providers on each get(), to the instance method provideHttpClient of the ApiModule it
 * was built with. It passes neither a certificate pinner nor a dispatcher, while the other client
 * factories in this package each pass at least a pinner.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.pii.PiiInterceptor;

import javax.inject.Provider;

public final class LoggingHttpClientFactory implements Factory {
    private final ApiModule apiModule;
    private final Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor;
    private final Provider<PiiInterceptor> piiInterceptor;
    private final Provider<okhttp3.CookieJar> cookieJar;

    @Override
    public Object get() {
        return this.provideLoggingHttpClient();
    }

    /**
     * A null module or provider passes silently when assertions are disabled and only fails once
     * provideLoggingHttpClient runs.
     */
    public LoggingHttpClientFactory(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor, Provider<PiiInterceptor> piiInterceptor, Provider<okhttp3.CookieJar> cookieJar) {
        super();
        assert apiModule != null;
        this.apiModule = apiModule;
        assert httpLoggingInterceptor != null;
        this.httpLoggingInterceptor = httpLoggingInterceptor;
        assert piiInterceptor != null;
        this.piiInterceptor = piiInterceptor;
        assert cookieJar != null;
        this.cookieJar = cookieJar;
    }

    /**
     * The module call is provideHttpClient, not a logging-named method; a null result throws
     * NullPointerException.
     */
    public okhttp3.OkHttpClient provideLoggingHttpClient() {
        return Preconditions.checkNotNull(this.apiModule.provideHttpClient(this.httpLoggingInterceptor.get(), this.piiInterceptor.get(), this.cookieJar.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<okhttp3.OkHttpClient> create(ApiModule apiModule, Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor, Provider<PiiInterceptor> piiInterceptor, Provider<okhttp3.CookieJar> cookieJar) {
        return new LoggingHttpClientFactory(apiModule, httpLoggingInterceptor, piiInterceptor, cookieJar);
    }
}
