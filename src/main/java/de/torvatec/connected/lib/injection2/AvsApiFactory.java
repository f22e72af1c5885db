/*
 * Supplies an IAvsApi by passing a base URL, an OkHttp client, RxJava 1 and RxJava 2 call adapter
 * factories and a Gson converter factory to AvsRetrofitModule.createAvsApi. Each get() fetches all
 * five dependencies and builds a new Retrofit instance and API proxy, so reuse depends on scoping
 * outside this class.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.avs.IAvsApi;

import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AvsApiFactory implements dagger.internal.Factory<de.torvatec.connected.lib.apis.avs.IAvsApi> {
  private final AvsRetrofitModule module;
  /**
   * The base URL arrives as a plain String provider; whoever calls create() decides which String
   * binding is passed in.
   */
  private final javax.inject.Provider<String> baseUrlProvider;
  private final javax.inject.Provider<OkHttpClient> clientProvider;
  private final javax.inject.Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;
  private final javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;
  private final javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public AvsApiFactory(AvsRetrofitModule module, javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // Asserts only run with Java assertions enabled; otherwise a null here is stored and surfaces
    // as an exception in get().
    assert module != null;
    this.module = module;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert rxJavaCallAdapterFactoryProvider != null;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
    assert rxJava2CallAdapterFactoryProvider != null;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    assert gsonConverterFactoryProvider != null;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public IAvsApi get() {
    // Arguments are fetched in the module's parameter order: URL, client, RxJava 1 adapter, RxJava
    // 2 adapter, Gson converter. The module rejects any null argument, and a null result throws
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.createAvsApi(baseUrlProvider.get(), clientProvider.get(), rxJavaCallAdapterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, unlike the argument-less factories that share one
   * instance; nothing is resolved until get().
   */
  public static dagger.internal.Factory<IAvsApi> create(AvsRetrofitModule module,
      javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new AvsApiFactory(module, baseUrlProvider, clientProvider, rxJavaCallAdapterFactoryProvider, rxJava2CallAdapterFactoryProvider, gsonConverterFactoryProvider);
  }
}
