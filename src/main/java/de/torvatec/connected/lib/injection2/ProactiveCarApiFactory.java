/*
 * Supplies an IProactiveCarApi by passing a base URL string, an OkHttpClient, an RxJava2 call
 * adapter factory and a Gson converter factory to ApiModule.provideProactiveCarApi. The four
 * Providers are stored when the factory is built and read only inside get(), in that same order.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.proactivecar.IProactiveCarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProactiveCarApiFactory implements Factory<IProactiveCarApi> {
  private final Provider<String> baseUrlProvider;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxAdapterProvider;

  private final Provider<GsonConverterFactory> gsonFactoryProvider;

  public ProactiveCarApiFactory(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    // The asserts take effect only with assertions enabled; otherwise a null provider shows up as
    // a NullPointerException on the first get().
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
  public IProactiveCarApi get() {
    // Nothing is cached: each get() reads all four providers again and calls the module method
    // anew. A null result becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        ApiModule.provideProactiveCarApi(
            baseUrlProvider.get(),
            okHttpClientProvider.get(),
            rxAdapterProvider.get(),
            gsonFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory each time it is called, passing the providers through in constructor
   * order.
   */
  public static Factory<IProactiveCarApi> create(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    return new ProactiveCarApiFactory(
        baseUrlProvider, okHttpClientProvider, rxAdapterProvider, gsonFactoryProvider);
  }
}
