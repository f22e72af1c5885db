/*
 * Supplies an IAvsPrerecordedAudioApi through AvsRetrofitModule.createAvsPrerecordedAudioApi, from
 * a base URL, an OkHttp client and RxJava 1 and RxJava 2 call adapter factories. Unlike
 * AvsApiFactory it takes no Gson converter factory, because the module builds this API without
 * adding any converter. Every get() builds a new Retrofit instance and proxy.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.avs.IAvsPrerecordedAudioApi;

import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class AvsPrerecordedAudioApiFactory implements dagger.internal.Factory<IAvsPrerecordedAudioApi> {
  private final AvsRetrofitModule module;
  private final javax.inject.Provider<String> baseUrlProvider;
  private final javax.inject.Provider<OkHttpClient> clientProvider;
  private final javax.inject.Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;
  private final javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public AvsPrerecordedAudioApiFactory(AvsRetrofitModule module,
      javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    // These asserts only take effect when Java assertions are enabled; a null that passes them
    // fails later in get() or in the module.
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
  }

  @Override
  public IAvsPrerecordedAudioApi get() {
    // Four dependencies are fetched per call in the module's parameter order; a null result from
    // the module throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.createAvsPrerecordedAudioApi(baseUrlProvider.get(), clientProvider.get(), rxJavaCallAdapterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory per call; the providers are kept and only queried when get() runs.
   */
  public static dagger.internal.Factory<IAvsPrerecordedAudioApi> create(AvsRetrofitModule module,
      javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new AvsPrerecordedAudioApiFactory(module, baseUrlProvider, clientProvider, rxJavaCallAdapterFactoryProvider, rxJava2CallAdapterFactoryProvider);
  }
}
