/*
 * Supplies an ISubServicesApi by passing a base URL string, an OkHttpClient, an RxJava2 call
 * adapter factory and a Gson converter factory to ApiModule.provideSubServicesApi. The Providers
 * are stored when the factory is built and read only inside get(), in field order.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.sub_services.ISubServicesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SubServicesApiFactory implements Factory<ISubServicesApi> {
  private final Provider<String> baseUrlProvider;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxAdapterProvider;

  private final Provider<GsonConverterFactory> gsonFactoryProvider;

  public SubServicesApiFactory(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider shows up as a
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
  public ISubServicesApi get() {
    // Each call reads every provider again and calls the module method anew, so no instance is
    // kept. A null result makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ApiModule.provideSubServicesApi(
            baseUrlProvider.get(),
            okHttpClientProvider.get(),
            rxAdapterProvider.get(),
            gsonFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory wrapping the providers in constructor order.
   */
  public static Factory<ISubServicesApi> create(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    return new SubServicesApiFactory(
        baseUrlProvider, okHttpClientProvider, rxAdapterProvider, gsonFactoryProvider);
  }
}
