/*
 * Supplies an IReachabilityApi by handing a base URL string, an OkHttpClient, an RxJava2 call
 * adapter factory and a Gson converter factory to ApiModule.provideReachabilityApi. The Providers
 * are stored at construction and read only when get() runs, in field order.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.reachability.IReachabilityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ReachabilityApiFactory implements Factory<IReachabilityApi> {
  private final Provider<String> baseUrlProvider;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxAdapterProvider;

  private final Provider<GsonConverterFactory> gsonFactoryProvider;

  public ReachabilityApiFactory(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    // Active only with assertions enabled; otherwise a null provider is stored and fails as a
    // NullPointerException at the first get().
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
  public IReachabilityApi get() {
    // Each call reads all four providers and calls the module method again, so nothing is cached.
    // A null result makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ApiModule.provideReachabilityApi(
            baseUrlProvider.get(),
            okHttpClientProvider.get(),
            rxAdapterProvider.get(),
            gsonFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory wrapping the given providers in constructor order.
   */
  public static Factory<IReachabilityApi> create(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    return new ReachabilityApiFactory(
        baseUrlProvider, okHttpClientProvider, rxAdapterProvider, gsonFactoryProvider);
  }
}
