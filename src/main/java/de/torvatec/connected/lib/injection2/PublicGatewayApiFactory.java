/*
 * Supplies an IPublicGatewayApi by passing six values to ApiModule.providePublicGatewayApi: a base
 * URL, an OkHttpClient, an auth token, call adapter factories for both RxJava 1 and RxJava2, and a
 * Gson converter factory. The Providers are stored at construction and read only inside get(), in
 * that order. The base URL and auth token are both Provider<String>, so swapping them in the
 * constructor or in create would still compile but would hand the wrong strings to the module.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PublicGatewayApiFactory implements Factory<IPublicGatewayApi> {
  private final Provider<String> baseUrlProvider;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final Provider<String> authTokenProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaAdapterProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2AdapterProvider;

  private final Provider<GsonConverterFactory> gsonFactoryProvider;

  public PublicGatewayApiFactory(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<String> authTokenProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaAdapterProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2AdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    // These asserts are checked only when assertions are enabled; without them a null provider
    // surfaces at get() as a NullPointerException.
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert authTokenProvider != null;
    this.authTokenProvider = authTokenProvider;
    assert rxJavaAdapterProvider != null;
    this.rxJavaAdapterProvider = rxJavaAdapterProvider;
    assert rxJava2AdapterProvider != null;
    this.rxJava2AdapterProvider = rxJava2AdapterProvider;
    assert gsonFactoryProvider != null;
    this.gsonFactoryProvider = gsonFactoryProvider;
  }

  @Override
  public IPublicGatewayApi get() {
    // Every call asks all six providers afresh and calls the module method again, so no instance
    // is held here. A null return is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ApiModule.providePublicGatewayApi(
            baseUrlProvider.get(),
            okHttpClientProvider.get(),
            authTokenProvider.get(),
            rxJavaAdapterProvider.get(),
            rxJava2AdapterProvider.get(),
            gsonFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Passes its six arguments to the constructor in the same order; the two String parameters keep
   * their positions.
   */
  public static Factory<IPublicGatewayApi> create(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<String> authTokenProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaAdapterProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2AdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    return new PublicGatewayApiFactory(
        baseUrlProvider,
        okHttpClientProvider,
        authTokenProvider,
        rxJavaAdapterProvider,
        rxJava2AdapterProvider,
        gsonFactoryProvider);
  }
}
