/*
 * Dagger Factory that supplies IRsuApi. It resolves a base URL, an OkHttp client, a call adapter
 * factory and a converter factory from their providers and hands them to
 * RsuApiFactory.createRsuApi. get() simply delegates to provideRsuApi(), and the static create()
 * wires the factory and the four providers in. Nothing is cached here, and createRsuApi builds a
 * new Retrofit proxy each time, so every get() returns a new API object.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.rsu.IRsuApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RsuApiProvider implements Factory<IRsuApi> {

    private final RsuApiFactory apiFactory;
    private final Provider<String> baseUrl;
    private final Provider<OkHttpClient> client;
    private final Provider<RxJava2CallAdapterFactory> callAdapterFactory;
    private final Provider<GsonConverterFactory> converterFactory;

    @Override
    public IRsuApi get() {
        return provideRsuApi();
    }

    public RsuApiProvider(RsuApiFactory apiFactory,
                          Provider<String> baseUrl,
                          Provider<OkHttpClient> client,
                          Provider<RxJava2CallAdapterFactory> callAdapterFactory,
                          Provider<GsonConverterFactory> converterFactory) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored as is and only surfaces when get() dereferences it.
        assert apiFactory != null;
        this.apiFactory = apiFactory;
        assert baseUrl != null;
        this.baseUrl = baseUrl;
        assert client != null;
        this.client = client;
        assert callAdapterFactory != null;
        this.callAdapterFactory = callAdapterFactory;
        assert converterFactory != null;
        this.converterFactory = converterFactory;
    }

    public IRsuApi provideRsuApi() {
        // Java evaluates the four provider calls left to right on every invocation, and an
        // exception from one means the later providers are never asked. A null result is turned
        // into a NullPointerException carrying the message below instead of being returned.
        return Preconditions.checkNotNull(apiFactory.createRsuApi(
                baseUrl.get(),
                client.get(),
                callAdapterFactory.get(),
                converterFactory.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point for the injection graph; it is equivalent to calling the constructor with
     * the same five arguments.
     */
    public static Factory<IRsuApi> create(
            RsuApiFactory apiFactory,
            Provider<String> baseUrl,
            Provider<OkHttpClient> client,
            Provider<RxJava2CallAdapterFactory> callAdapterFactory,
            Provider<GsonConverterFactory> converterFactory) {
        return new RsuApiProvider(apiFactory, baseUrl, client, callAdapterFactory, converterFactory);
    }
}
