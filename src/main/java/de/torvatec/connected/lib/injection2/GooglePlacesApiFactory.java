/*
 * Creates the IGooglePlacesApi binding: on each get() it reads the base URL, HTTP client, both
 * RxJava call adapter factories and the Gson converter factory from their providers and forwards
 * them to the static ApiModule.provideGooglePlacesApi. create() and the public constructor are
 * equivalent ways to wire it; neither reads a provider, so dependency lookup waits until the first
 * get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GooglePlacesApiFactory implements Factory {
    /**
     * Resolved on every provideGooglePlacesApi call, so a provider that returns different strings
     * over time yields module calls with different values.
     */
    private final Provider<String> baseUrl;
    private final Provider<okhttp3.OkHttpClient> httpClient;
    private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory;
    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory;
    private final Provider<GsonConverterFactory> gsonConverterFactory;

    @Override
    public Object get() {
        return this.provideGooglePlacesApi();
    }

    /**
     * Assertions guard the providers only when enabled; with them off, a null provider is accepted
     * here.
     */
    public GooglePlacesApiFactory(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> httpClient, Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory, Provider<GsonConverterFactory> gsonConverterFactory) {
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

    public IGooglePlacesApi provideGooglePlacesApi() {
        // Providers are queried left to right; a null from the module raises NullPointerException,
        // so this method never returns null.
        return Preconditions.checkNotNull(ApiModule.provideGooglePlacesApi(this.baseUrl.get(), this.httpClient.get(), this.rxJavaCallAdapterFactory.get(), this.rxJava2CallAdapterFactory.get(), this.gsonConverterFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IGooglePlacesApi> create(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> httpClient, Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory, Provider<GsonConverterFactory> gsonConverterFactory) {
        return new GooglePlacesApiFactory(baseUrl, httpClient, rxJavaCallAdapterFactory, rxJava2CallAdapterFactory, gsonConverterFactory);
    }
}
