/*
 * Builds an IGcdmApi for injection by resolving a base URL, an OkHttpClient, RxJava 1 and RxJava 2
 * call adapter factories and a Gson converter factory from providers, then passing them to the
 * static ApiModule.provideGcdmApi. The factory stores only providers, so each get() gathers the
 * arguments afresh and calls the module again; any reuse of results depends on the providers and
 * the module.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GcdmApiFactory implements Factory {
    private final Provider<String> baseUrl;
    private final Provider<okhttp3.OkHttpClient> httpClient;
    private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory;
    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory;
    private final Provider<GsonConverterFactory> gsonConverterFactory;

    @Override
    public Object get() {
        return this.provideGcdmApi();
    }

    /**
     * The asserts fire only when assertions are enabled; otherwise a null provider stays in place
     * until provideGcdmApi calls get() on it.
     */
    public GcdmApiFactory(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> httpClient, Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory, Provider<GsonConverterFactory> gsonConverterFactory) {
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

    /**
     * Both call adapter factories are passed, and the arguments resolve in the listed order; a
     * null from the module becomes a NullPointerException carrying the quoted message.
     */
    public IGcdmApi provideGcdmApi() {
        return Preconditions.checkNotNull(ApiModule.provideGcdmApi(this.baseUrl.get(), this.httpClient.get(), this.rxJavaCallAdapterFactory.get(), this.rxJava2CallAdapterFactory.get(), this.gsonConverterFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IGcdmApi> create(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> httpClient, Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory, Provider<GsonConverterFactory> gsonConverterFactory) {
        return new GcdmApiFactory(baseUrl, httpClient, rxJavaCallAdapterFactory, rxJava2CallAdapterFactory, gsonConverterFactory);
    }
}
