/*
 * Builds the marketing switch HTTP API by configuring a Retrofit builder with the given base URL,
 * client, call adapter and converter, then asking Retrofit to implement IMarketingSwitchApi.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.marketing_switch.IMarketingSwitchApi;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MarketingSwitchApiModule {
  public final IMarketingSwitchApi createMarketingSwitchApi(
      String baseUrl,
      OkHttpClient client,
      RxJava2CallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
    Intrinsics.checkParameterIsNotNull(client, "client");
    Intrinsics.checkParameterIsNotNull(callAdapterFactory, "callAdapterFactory");
    Intrinsics.checkParameterIsNotNull(converterFactory, "converterFactory");
    // Retrofit's baseUrl rejects a malformed URL or one whose path does not end in a slash. Each
    // call creates a separate Retrofit instance sharing the passed OkHttpClient.
    IMarketingSwitchApi api =
        new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
            .create(IMarketingSwitchApi.class);
    Intrinsics.checkExpressionValueIsNotNull(api, "Retrofit.Builder()\n     \u2026ingSwitchApi::class.java)");
    return api;
  }
}
