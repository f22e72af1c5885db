/*
 * Produces the DealersApi client by resolving five inputs, in this order: base URL, OkHttp client,
 * API key, RxJava2 call adapter and Gson converter. They are passed by position to
 * ApiModule.provideDealersApi. Each get call resolves every provider again and calls the module,
 * so any sharing of instances must come from the providers themselves. A null result is rejected
 * by Preconditions.checkNotNull with a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.dealers.api.DealersApi;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DealersApiFactory implements Factory {
  /**
   * baseUrl and apiKey share the type Provider<String>, so swapping them still compiles; the
   * module receives them as its first and third arguments.
   */
  private final Provider<String> baseUrl;

  private final Provider<okhttp3.OkHttpClient> httpClient;

  private final Provider<String> apiKey;

  private final Provider<RxJava2CallAdapterFactory> rxCallAdapter;

  private final Provider<GsonConverterFactory> gsonConverter;

  public DealersApiFactory(final Provider<String> baseUrlProvider,
      final Provider<okhttp3.OkHttpClient> httpClientProvider,
      final Provider<String> apiKeyProvider,
      final Provider<RxJava2CallAdapterFactory> rxCallAdapterProvider,
      final Provider<GsonConverterFactory> gsonConverterProvider) {
    // These asserts guard against null providers only when the JVM runs with assertions enabled.
    assert baseUrlProvider != null;
    baseUrl = baseUrlProvider;
    assert httpClientProvider != null;
    httpClient = httpClientProvider;
    assert apiKeyProvider != null;
    apiKey = apiKeyProvider;
    assert rxCallAdapterProvider != null;
    rxCallAdapter = rxCallAdapterProvider;
    assert gsonConverterProvider != null;
    gsonConverter = gsonConverterProvider;
  }

  @Override
  public Object get() {
    return createDealersApi();
  }

  public DealersApi createDealersApi() {
    return Preconditions
        .checkNotNull(ApiModule.provideDealersApi(baseUrl.get(),
            httpClient.get(), apiKey.get(), rxCallAdapter.get(),
            gsonConverter.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealersApi> create(
      final Provider<String> baseUrl,
      final Provider<okhttp3.OkHttpClient> httpClient,
      final Provider<String> apiKey,
      final Provider<RxJava2CallAdapterFactory> rxCallAdapter,
      final Provider<GsonConverterFactory> gsonConverter) {
    return new DealersApiFactory(baseUrl, httpClient, apiKey, rxCallAdapter,
        gsonConverter);
  }
}
