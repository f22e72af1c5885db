/*
 * Builds the IFollowMeApi from a base URL, an OkHttp client, an RxJava 1 call adapter factory, an
 * RxJava2 call adapter factory and a Gson converter, passed in that order to
 * ApiModule.provideFollowMeApi. Each get resolves all five providers again and calls the module,
 * so nothing is kept between calls. A null result becomes a NullPointerException via
 * Preconditions.checkNotNull.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.follow_me.IFollowMeApi;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FollowMeApiFactory implements Factory {
  private final Provider<String> baseUrl;

  private final Provider<okhttp3.OkHttpClient> httpClient;

  /**
   * rxCallAdapter holds the RxJava 1 adapter from retrofit2.adapter.rxjava, while
   * rxJava2CallAdapter holds the one from retrofit2.adapter.rxjava2; both reach the module, in
   * that order.
   */
  private final Provider<RxJavaCallAdapterFactory> rxCallAdapter;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapter;

  private final Provider<GsonConverterFactory> gsonConverter;

  public FollowMeApiFactory(
      final Provider<String> baseUrlProvider,
      final Provider<okhttp3.OkHttpClient> httpClientProvider,
      final Provider<RxJavaCallAdapterFactory> rxCallAdapterProvider,
      final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterProvider,
      final Provider<GsonConverterFactory> gsonConverterProvider) {
    // Null checks run only when assertions are enabled.
    assert baseUrlProvider != null;
    baseUrl = baseUrlProvider;
    assert httpClientProvider != null;
    httpClient = httpClientProvider;
    assert rxCallAdapterProvider != null;
    rxCallAdapter = rxCallAdapterProvider;
    assert rxJava2CallAdapterProvider != null;
    rxJava2CallAdapter = rxJava2CallAdapterProvider;
    assert gsonConverterProvider != null;
    gsonConverter = gsonConverterProvider;
  }

  @Override
  public Object get() {
    return createFollowMeApi();
  }

  public IFollowMeApi createFollowMeApi() {
    // All five get calls happen on every invocation, so any work a provider does is repeated each
    // time.
    return Preconditions
        .checkNotNull(
            ApiModule.provideFollowMeApi(baseUrl.get(), httpClient.get(),
                rxCallAdapter.get(), rxJava2CallAdapter.get(),
                gsonConverter.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFollowMeApi> create(
      final Provider<String> baseUrl,
      final Provider<okhttp3.OkHttpClient> httpClient,
      final Provider<RxJavaCallAdapterFactory> rxCallAdapter,
      final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapter,
      final Provider<GsonConverterFactory> gsonConverter) {
    return new FollowMeApiFactory(baseUrl, httpClient, rxCallAdapter,
        rxJava2CallAdapter, gsonConverter);
  }
}
