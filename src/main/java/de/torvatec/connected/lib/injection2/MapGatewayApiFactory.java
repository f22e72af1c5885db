/*
 * Builds an IMapGatewayApi for the injection graph from six provider-supplied values: a base URL
 * string, an OkHttpClient, a second string named apiKey, both RxJava call adapter factories and a
 * Gson converter factory. They are read on each get() and passed to the static
 * ApiModule.provideMapGatewayApi, so the factory itself keeps no built API.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MapGatewayApiFactory implements Factory {
    private final Provider<String> baseUrl;
    private final Provider<okhttp3.OkHttpClient> httpClient;
    /**
     * Shares its type with baseUrl; since both are plain Provider<String>, swapping them in the
     * constructor or create() still compiles and puts each value in the other's argument slot.
     */
    private final Provider<String> apiKey;
    private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory;
    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory;
    private final Provider<GsonConverterFactory> gsonConverterFactory;

    @Override
    public Object get() {
        return this.provideMapGatewayApi();
    }

    /**
     * The asserts cover every provider, but only when assertions are on.
     */
    public MapGatewayApiFactory(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> httpClient, Provider<String> apiKey, Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory, Provider<GsonConverterFactory> gsonConverterFactory) {
        super();
        assert baseUrl != null;
        this.baseUrl = baseUrl;
        assert httpClient != null;
        this.httpClient = httpClient;
        assert apiKey != null;
        this.apiKey = apiKey;
        assert rxJavaCallAdapterFactory != null;
        this.rxJavaCallAdapterFactory = rxJavaCallAdapterFactory;
        assert rxJava2CallAdapterFactory != null;
        this.rxJava2CallAdapterFactory = rxJava2CallAdapterFactory;
        assert gsonConverterFactory != null;
        this.gsonConverterFactory = gsonConverterFactory;
    }

    public IMapGatewayApi provideMapGatewayApi() {
        // Providers are read left to right, base URL before client before key; a null API throws
        // NullPointerException with the quoted message.
        return Preconditions.checkNotNull(ApiModule.provideMapGatewayApi(this.baseUrl.get(), this.httpClient.get(), this.apiKey.get(), this.rxJavaCallAdapterFactory.get(), this.rxJava2CallAdapterFactory.get(), this.gsonConverterFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IMapGatewayApi> create(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> httpClient, Provider<String> apiKey, Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory, Provider<GsonConverterFactory> gsonConverterFactory) {
        return new MapGatewayApiFactory(baseUrl, httpClient, apiKey, rxJavaCallAdapterFactory, rxJava2CallAdapterFactory, gsonConverterFactory);
    }
}
