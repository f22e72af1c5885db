/*
 * Builds an IMotoristApi from a base URL, an OkHttpClient, an RxJava 2 call adapter factory and a
 * Gson converter factory, read from providers on each get() and passed to the static
 * ApiModule.provideMotoristApi. Unlike the other Retrofit API factories in this package it takes
 * no RxJava 1 adapter factory, so only the RxJava 2 import is present.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.motorist.IMotoristApi;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MotoristApiFactory implements Factory {
    private final Provider<String> baseUrl;
    private final Provider<okhttp3.OkHttpClient> httpClient;
    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory;
    private final Provider<GsonConverterFactory> gsonConverterFactory;

    @Override
    public Object get() {
        return this.provideMotoristApi();
    }

    /**
     * With assertions disabled the four null checks are skipped and a null provider is kept.
     */
    public MotoristApiFactory(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> httpClient, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory, Provider<GsonConverterFactory> gsonConverterFactory) {
        super();
        assert baseUrl != null;
        this.baseUrl = baseUrl;
        assert httpClient != null;
        this.httpClient = httpClient;
        assert rxJava2CallAdapterFactory != null;
        this.rxJava2CallAdapterFactory = rxJava2CallAdapterFactory;
        assert gsonConverterFactory != null;
        this.gsonConverterFactory = gsonConverterFactory;
    }

    public IMotoristApi provideMotoristApi() {
        // A null API from the module throws NullPointerException with the quoted message.
        return Preconditions.checkNotNull(ApiModule.provideMotoristApi(this.baseUrl.get(), this.httpClient.get(), this.rxJava2CallAdapterFactory.get(), this.gsonConverterFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IMotoristApi> create(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> httpClient, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory, Provider<GsonConverterFactory> gsonConverterFactory) {
        return new MotoristApiFactory(baseUrl, httpClient, rxJava2CallAdapterFactory, gsonConverterFactory);
    }
}
