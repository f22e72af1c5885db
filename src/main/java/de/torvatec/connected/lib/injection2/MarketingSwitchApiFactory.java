/*
 * Supplies the IMarketingSwitchApi by gathering a base URL, an OkHttpClient, an RxJava2 call
 * adapter factory and a Gson converter factory from providers, then letting
 * MarketingSwitchApiModule build a Retrofit client from them. The module call sits directly in
 * get(), with no separate provide method, and nothing is cached, so every get() builds a new
 * Retrofit instance.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.marketing_switch.IMarketingSwitchApi;
import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MarketingSwitchApiFactory implements Factory<IMarketingSwitchApi> {
  private final MarketingSwitchApiModule module;

  /**
   * The base URL is bound only by the type String, so the binding that supplies it decides which
   * URL is used.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public MarketingSwitchApiFactory(
      MarketingSwitchApiModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    assert module != null;
    this.module = module;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert callAdapterFactoryProvider != null;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public IMarketingSwitchApi get() {
    // Arguments are fetched in declaration order; the module null-checks each one, and a null API
    // result raises NullPointerException here.
    return Preconditions.checkNotNull(
        module.createMarketingSwitchApi(
            baseUrlProvider.get(),
            clientProvider.get(),
            callAdapterFactoryProvider.get(),
            converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMarketingSwitchApi> create(
      MarketingSwitchApiModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new MarketingSwitchApiFactory(
        module, baseUrlProvider, clientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }
}
