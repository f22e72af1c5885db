/*
 * Supplies an IRecallsApi by passing a base URL, an OkHttpClient, the LoginState, an RxJava2 call
 * adapter factory and a Gson converter factory to ApiModule.provideRecallsApi. All five values
 * arrive as Providers, which the constructor stores and only get() reads. LoginState is therefore
 * fetched at each get() rather than when the factory is built.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.recalls.IRecallsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RecallsApiFactory implements Factory<IRecallsApi> {
  private final Provider<String> baseUrlProvider;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final Provider<LoginState> loginStateProvider;

  private final Provider<RxJava2CallAdapterFactory> rxAdapterProvider;

  private final Provider<GsonConverterFactory> gsonFactoryProvider;

  public RecallsApiFactory(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<LoginState> loginStateProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    // The asserts apply only with assertions enabled; if they are off, a null provider fails later
    // at get() with a NullPointerException.
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert rxAdapterProvider != null;
    this.rxAdapterProvider = rxAdapterProvider;
    assert gsonFactoryProvider != null;
    this.gsonFactoryProvider = gsonFactoryProvider;
  }

  @Override
  public IRecallsApi get() {
    // Reads the providers in field order on every call and passes them by position; nothing is
    // kept between calls. A null from provideRecallsApi becomes a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        ApiModule.provideRecallsApi(
            baseUrlProvider.get(),
            okHttpClientProvider.get(),
            loginStateProvider.get(),
            rxAdapterProvider.get(),
            gsonFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRecallsApi> create(
      Provider<String> baseUrlProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<LoginState> loginStateProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider) {
    // Builds a new factory per call, forwarding the five providers in constructor order.
    return new RecallsApiFactory(
        baseUrlProvider, okHttpClientProvider, loginStateProvider, rxAdapterProvider, gsonFactoryProvider);
  }
}
