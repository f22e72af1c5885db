/*
 * Supplies the IDriverApi by resolving base URL, OkHttp client, RxJava2 call adapter and Gson
 * converter and passing them in that order to ApiModule.provideDriverApi. No result is cached, so
 * every get call builds through the module anew. A null from the module throws
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.driver.IDriverApi;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DriverApiFactory implements Factory {
  private final Provider<String> baseUrl;

  private final Provider<okhttp3.OkHttpClient> httpClient;

  private final Provider<RxJava2CallAdapterFactory> rxCallAdapter;

  private final Provider<GsonConverterFactory> gsonConverter;

  public DriverApiFactory(final Provider<String> baseUrlProvider,
      final Provider<okhttp3.OkHttpClient> httpClientProvider,
      final Provider<RxJava2CallAdapterFactory> rxCallAdapterProvider,
      final Provider<GsonConverterFactory> gsonConverterProvider) {
    // These asserts only fire with assertions enabled; without them a null provider is stored and
    // fails only when get dereferences it.
    assert baseUrlProvider != null;
    baseUrl = baseUrlProvider;
    assert httpClientProvider != null;
    httpClient = httpClientProvider;
    assert rxCallAdapterProvider != null;
    rxCallAdapter = rxCallAdapterProvider;
    assert gsonConverterProvider != null;
    gsonConverter = gsonConverterProvider;
  }

  @Override
  public Object get() {
    return createDriverApi();
  }

  public IDriverApi createDriverApi() {
    // Each provider is queried once per call, left to right, before the module method runs.
    return Preconditions
        .checkNotNull(
            ApiModule.provideDriverApi(baseUrl.get(), httpClient.get(),
                rxCallAdapter.get(), gsonConverter.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDriverApi> create(
      final Provider<String> baseUrl,
      final Provider<okhttp3.OkHttpClient> httpClient,
      final Provider<RxJava2CallAdapterFactory> rxCallAdapter,
      final Provider<GsonConverterFactory> gsonConverter) {
    return new DriverApiFactory(baseUrl, httpClient, rxCallAdapter,
        gsonConverter);
  }
}
