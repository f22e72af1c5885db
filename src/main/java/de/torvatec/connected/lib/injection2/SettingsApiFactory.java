/*
 * Supplies an ISettingsApi by handing a base URL, an OkHttpClient, an RxJava2 call adapter factory
 * and a Gson converter factory to ApiModule.provideSettingsApi. The four Providers are kept from
 * construction and read only in get(), in that order.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.settings.ISettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SettingsApiFactory implements Factory<ISettingsApi> {
  private final Provider<String> baseUrlProvider;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxAdapterProvider;

  private final Provider<GsonConverterFactory> gsonFactoryProvider;

  public SettingsApiFactory(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    // Active only with assertions enabled; otherwise a null provider fails later at get() with a
    // NullPointerException.
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert rxAdapterProvider != null;
    this.rxAdapterProvider = rxAdapterProvider;
    assert gsonFactoryProvider != null;
    this.gsonFactoryProvider = gsonFactoryProvider;
  }

  @Override
  public ISettingsApi get() {
    // Nothing is cached, so each call reads all four providers and builds the result again. A null
    // from the module method becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ApiModule.provideSettingsApi(
            baseUrlProvider.get(),
            okHttpClientProvider.get(),
            rxAdapterProvider.get(),
            gsonFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory per call, passing the providers through in constructor order.
   */
  public static Factory<ISettingsApi> create(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    return new SettingsApiFactory(
        baseUrlProvider, okHttpClientProvider, rxAdapterProvider, gsonFactoryProvider);
  }
}
