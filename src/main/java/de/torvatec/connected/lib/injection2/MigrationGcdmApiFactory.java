/*
 * Supplies IMigrationGcdmApi by resolving a base URL, an OkHttpClient, both RxJava call adapter
 * factories and a Gson converter factory from providers and forwarding them to the static
 * ApiModule.provideMigrationGcdmApi. It takes the same five inputs in the same order as
 * GcdmApiFactory but calls a different module method, so the two bindings stay separate even if
 * they receive the same providers.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MigrationGcdmApiFactory implements Factory {
    private final Provider<String> baseUrl;
    private final Provider<okhttp3.OkHttpClient> httpClient;
    private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory;
    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory;
    private final Provider<GsonConverterFactory> gsonConverterFactory;

    @Override
    public Object get() {
        return this.provideMigrationGcdmApi();
    }

    /**
     * Provider null checks depend on assertions being enabled; otherwise a null is stored and
     * first fails inside provideMigrationGcdmApi.
     */
    public MigrationGcdmApiFactory(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> httpClient, Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory, Provider<GsonConverterFactory> gsonConverterFactory) {
        super();
        assert baseUrl != null;
        this.baseUrl = baseUrl;
        assert httpClient != null;
        this.httpClient = httpClient;
        assert rxJavaCallAdapterFactory != null;
        this.rxJavaCallAdapterFactory = rxJavaCallAdapterFactory;
        assert rxJava2CallAdapterFactory != null;
        this.rxJava2CallAdapterFactory = rxJava2CallAdapterFactory;
        assert gsonConverterFactory != null;
        this.gsonConverterFactory = gsonConverterFactory;
    }

    public IMigrationGcdmApi provideMigrationGcdmApi() {
        // Every call re-reads the five providers and calls the module again; a null result throws
        // NullPointerException instead of reaching the caller.
        return Preconditions.checkNotNull(ApiModule.provideMigrationGcdmApi(this.baseUrl.get(), this.httpClient.get(), this.rxJavaCallAdapterFactory.get(), this.rxJava2CallAdapterFactory.get(), this.gsonConverterFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IMigrationGcdmApi> create(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> httpClient, Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory, Provider<GsonConverterFactory> gsonConverterFactory) {
        return new MigrationGcdmApiFactory(baseUrl, httpClient, rxJavaCallAdapterFactory, rxJava2CallAdapterFactory, gsonConverterFactory);
    }
}
