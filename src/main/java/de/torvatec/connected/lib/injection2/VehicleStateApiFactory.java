/*
 * Produces the vehicle state API for Dagger. It reads a base URL, an OkHttp client, an RxJava2
 * call adapter factory and a Gson converter factory from four providers and passes them to the
 * static ApiModule.provideVehicleStateApi. get() delegates to provideVehicleStateApi, so both
 * paths do the same work. The factory keeps only its four providers, which are set once in the
 * constructor.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.vehicle.api.IVehicleStateApi;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory that builds the vehicle state API from the injected base URL,
 * HTTP client and Retrofit factories.
 */
public final class VehicleStateApiFactory implements dagger.internal.Factory {
  /**
   * The base URL arrives as a plain String provider and is read again on every request.
   */
  private final javax.inject.Provider<String> baseUrlProvider;

  private final javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider;

  private final javax.inject.Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final javax.inject.Provider<GsonConverterFactory> converterFactoryProvider;

  @Override
  public Object get() {
    return provideVehicleStateApi();
  }

  public VehicleStateApiFactory(
      javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider,
      javax.inject.Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      javax.inject.Provider<GsonConverterFactory> converterFactoryProvider) {
    // The asserts only check for null when assertions are enabled. Otherwise a null provider is
    // kept and fails at the first call to provideVehicleStateApi.
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert callAdapterFactoryProvider != null;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  public IVehicleStateApi provideVehicleStateApi() {
    // Every call reads all four inputs again and calls the module again. Whether callers share one
    // API object therefore depends on the providers and ApiModule, not on this factory. A null
    // from the module throws with the given message.
    return dagger.internal.Preconditions.checkNotNull(
            ApiModule.provideVehicleStateApi(
                baseUrlProvider.get(),
                httpClientProvider.get(),
                callAdapterFactoryProvider.get(),
                converterFactoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; it exists so callers get the generic Factory type.
   */
  public static dagger.internal.Factory<IVehicleStateApi> create(
      javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider,
      javax.inject.Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      javax.inject.Provider<GsonConverterFactory> converterFactoryProvider) {
    return new VehicleStateApiFactory(
        baseUrlProvider, httpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }
}
