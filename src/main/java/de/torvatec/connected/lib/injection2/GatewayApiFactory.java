/*
 * Supplies the IGatewayApi by resolving six inputs: base URL, OkHttp client, API key, RxJava 1 and
 * RxJava2 call adapters, and a Gson converter. All six go to ApiModule.provideGatewayApi in that
 * order. Nothing is kept between calls: each get resolves every provider and calls the module
 * again. A null result is turned into a NullPointerException with the fixed message.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GatewayApiFactory implements Factory {
  /**
   * baseUrl and apiKey are both Provider<String>; keep the base URL first and the key third,
   * because the compiler cannot tell them apart.
   */
  private final Provider<String> baseUrl;

  private final Provider<okhttp3.OkHttpClient> httpClient;

  private final Provider<String> apiKey;

  private final Provider<RxJavaCallAdapterFactory> rxCallAdapter;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapter;

  private final Provider<GsonConverterFactory> gsonConverter;

  public GatewayApiFactory(
      final Provider<String> baseUrlProvider,
      final Provider<okhttp3.OkHttpClient> httpClientProvider,
      final Provider<String> apiKeyProvider,
      final Provider<RxJavaCallAdapterFactory> rxCallAdapterProvider,
      final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterProvider,
      final Provider<GsonConverterFactory> gsonConverterProvider) {
    // Assert statements do nothing unless the JVM runs with -ea, so they do not stop a null
    // provider otherwise.
    assert baseUrlProvider != null;
    baseUrl = baseUrlProvider;
    assert httpClientProvider != null;
    httpClient = httpClientProvider;
    assert apiKeyProvider != null;
    apiKey = apiKeyProvider;
    assert rxCallAdapterProvider != null;
    rxCallAdapter = rxCallAdapterProvider;
    assert rxJava2CallAdapterProvider != null;
    rxJava2CallAdapter = rxJava2CallAdapterProvider;
    assert gsonConverterProvider != null;
    gsonConverter = gsonConverterProvider;
  }

  @Override
  public Object get() {
    return createGatewayApi();
  }

  public IGatewayApi createGatewayApi() {
    // Providers are resolved left to right, once each per call.
    return Preconditions
        .checkNotNull(
            ApiModule.provideGatewayApi(baseUrl.get(), httpClient.get(),
                apiKey.get(), rxCallAdapter.get(), rxJava2CallAdapter.get(),
                gsonConverter.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGatewayApi> create(
      final Provider<String> baseUrl,
      final Provider<okhttp3.OkHttpClient> httpClient,
      final Provider<String> apiKey,
      final Provider<RxJavaCallAdapterFactory> rxCallAdapter,
      final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapter,
      final Provider<GsonConverterFactory> gsonConverter) {
    return new GatewayApiFactory(baseUrl, httpClient, apiKey, rxCallAdapter,
        rxJava2CallAdapter, gsonConverter);
  }
}
