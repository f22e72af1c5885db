/*
 * Supplies an IRideHistoryApi by passing a base URL string, an OkHttpClient, an RxJava2 call
 * adapter factory and a Gson converter factory to ApiModule.provideRideHistoryApi. The Providers
 * are stored at construction and read only inside get(), in that same order.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RideHistoryApiFactory implements Factory<IRideHistoryApi> {
  private final Provider<String> baseUrlProvider;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxAdapterProvider;

  private final Provider<GsonConverterFactory> gsonFactoryProvider;

  public RideHistoryApiFactory(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    // The asserts are checked only when assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException at get().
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
  public IRideHistoryApi get() {
    // Each call reads all four providers and calls the module method again, so no instance is held
    // here. A null result makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ApiModule.provideRideHistoryApi(
            baseUrlProvider.get(),
            okHttpClientProvider.get(),
            rxAdapterProvider.get(),
            gsonFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory around the given providers, in constructor order.
   */
  public static Factory<IRideHistoryApi> create(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    return new RideHistoryApiFactory(
        baseUrlProvider, okHttpClientProvider, rxAdapterProvider, gsonFactoryProvider);
  }
}
