/*
 * Dagger factory that produces an IAutoNaviPlacesApi by taking a fresh value from each of its five
 * providers on every get and passing them to ApiModule.provideAutoNaviPlacesApi. The result is not
 * cached, so each call builds a new Retrofit service, and a null result is turned into an
 * exception.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.auto_navi_places.IAutoNaviPlacesApi;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProvideAutoNaviPlacesApiFactory implements Factory<IAutoNaviPlacesApi> {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved at get time, not at
   * construction.
   */
  private final Provider<String> baseUrl;

  private final Provider<OkHttpClient> okHttpClient;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory;

  private final Provider<GsonConverterFactory> gsonConverterFactory;

  public ProvideAutoNaviPlacesApiFactory(Provider<String> baseUrl, Provider<OkHttpClient> okHttpClient,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory,
      Provider<GsonConverterFactory> gsonConverterFactory) {
    // assert checks only when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException on the first get.
    assert baseUrl != null;
    this.baseUrl = baseUrl;
    assert okHttpClient != null;
    this.okHttpClient = okHttpClient;
    assert rxJavaCallAdapterFactory != null;
    this.rxJavaCallAdapterFactory = rxJavaCallAdapterFactory;
    assert rxJava2CallAdapterFactory != null;
    this.rxJava2CallAdapterFactory = rxJava2CallAdapterFactory;
    assert gsonConverterFactory != null;
    this.gsonConverterFactory = gsonConverterFactory;
  }

  @Override
  public IAutoNaviPlacesApi get() {
    return createInstance();
  }

  /**
   * Provider values are passed positionally and must stay in the order of
   * provideAutoNaviPlacesApi's parameters; a null result throws with the given message.
   */
  public IAutoNaviPlacesApi createInstance() {
    return Preconditions.checkNotNull(
        ApiModule.provideAutoNaviPlacesApi(
            baseUrl.get(),
            okHttpClient.get(),
            rxJavaCallAdapterFactory.get(),
            rxJava2CallAdapterFactory.get(),
            gsonConverterFactory.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor with the same five providers.
   */
  public static Factory<IAutoNaviPlacesApi> create(Provider<String> baseUrl,
      Provider<OkHttpClient> okHttpClient, Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactory,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactory,
      Provider<GsonConverterFactory> gsonConverterFactory) {
    return new ProvideAutoNaviPlacesApiFactory(baseUrl, okHttpClient, rxJavaCallAdapterFactory, rxJava2CallAdapterFactory, gsonConverterFactory);
  }
}
