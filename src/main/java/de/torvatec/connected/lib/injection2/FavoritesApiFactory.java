/*
 * Creates the IFavoritesApi from a base URL, an OkHttp client, an RxJava2 call adapter and a Gson
 * converter, which ApiModule.provideFavoritesApi takes in that order. Every get resolves each
 * provider and calls the module again, so instances are shared only if the providers or the module
 * share them. A null from the module ends in a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.favorites.IFavoritesApi;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FavoritesApiFactory implements Factory {
  private final Provider<String> baseUrl;

  private final Provider<okhttp3.OkHttpClient> httpClient;

  private final Provider<RxJava2CallAdapterFactory> rxCallAdapter;

  private final Provider<GsonConverterFactory> gsonConverter;

  public FavoritesApiFactory(final Provider<String> baseUrlProvider,
      final Provider<okhttp3.OkHttpClient> httpClientProvider,
      final Provider<RxJava2CallAdapterFactory> rxCallAdapterProvider,
      final Provider<GsonConverterFactory> gsonConverterProvider) {
    // Assertions here are skipped unless enabled at runtime, so a null provider would surface only
    // later, in createFavoritesApi.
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
    return createFavoritesApi();
  }

  public IFavoritesApi createFavoritesApi() {
    // Providers are read left to right, each once per call, before the module method runs.
    return Preconditions
        .checkNotNull(
            ApiModule.provideFavoritesApi(baseUrl.get(), httpClient.get(),
                rxCallAdapter.get(), gsonConverter.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFavoritesApi> create(
      final Provider<String> baseUrl,
      final Provider<okhttp3.OkHttpClient> httpClient,
      final Provider<RxJava2CallAdapterFactory> rxCallAdapter,
      final Provider<GsonConverterFactory> gsonConverter) {
    return new FavoritesApiFactory(baseUrl, httpClient, rxCallAdapter,
        gsonConverter);
  }
}
