/*
 * Builds the IRsuApi implementation with Retrofit from a base URL, an OkHttp client, an RxJava 2
 * call adapter factory and a Gson converter factory. RsuApiProvider supplies these four values
 * from its Dagger providers.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.rsu.IRsuApi;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RsuApiFactory {
    public final IRsuApi createRsuApi(String baseUrl,
                                      OkHttpClient client,
                                      RxJava2CallAdapterFactory callAdapterFactory,
                                      GsonConverterFactory converterFactory) {
        // Each argument is checked with the Kotlin runtime before any Retrofit work, so a missing
        // dependency fails here and the error names the parameter.
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(callAdapterFactory, "callAdapterFactory");
        Intrinsics.checkParameterIsNotNull(converterFactory, "converterFactory");
        // Every call builds a fresh Retrofit instance and a new IRsuApi proxy, so nothing is
        // shared between calls. Retrofit's baseUrl throws IllegalArgumentException for a malformed
        // URL or for a path that lacks a trailing slash.
        Object api = (new Retrofit.Builder()).baseUrl(baseUrl).client(client).addCallAdapterFactory((CallAdapter.Factory)callAdapterFactory).addConverterFactory(
                (Converter.Factory)converterFactory).build().create(IRsuApi.class);
        Intrinsics.checkExpressionValueIsNotNull(api, "Retrofit.Builder()\n     \u2026eate(IRsuApi::class.java)");
        return  (IRsuApi)api;
    }
}
