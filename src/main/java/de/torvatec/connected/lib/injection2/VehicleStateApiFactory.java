package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.vehicle.api.IVehicleStateApi;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory that builds the vehicle state API from the injected base URL,
 * HTTP client and Retrofit factories.
 */
public final class VehicleStateApiFactory implements c.a.b_2 {
  private final javax.a.a_2<String> baseUrlProvider;

  private final javax.a.a_2<f.x> httpClientProvider;

  private final javax.a.a_2<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final javax.a.a_2<GsonConverterFactory> converterFactoryProvider;

  @Override
  public Object b() {
    return provideVehicleStateApi();
  }

  /**
   * The asserts only run when assertions are enabled; otherwise null providers are stored and only
   * fail later, when b() runs.
   */
  public VehicleStateApiFactory(
      javax.a.a_2<String> baseUrlProvider,
      javax.a.a_2<f.x> httpClientProvider,
      javax.a.a_2<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      javax.a.a_2<GsonConverterFactory> converterFactoryProvider) {
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert callAdapterFactoryProvider != null;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  /**
   * Reads all four providers on every call and builds a fresh API from them, so a change in what
   * they supply shows up on the next call. A null result from ApiModule is rejected with the given
   * message.
   */
  public IVehicleStateApi provideVehicleStateApi() {
    return c.a.e_2.a(
            ApiModule.provideVehicleStateApi(
                baseUrlProvider.b(),
                httpClientProvider.b(),
                callAdapterFactoryProvider.b(),
                converterFactoryProvider.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; it exists so callers get the generic c.a.b_2 type.
   */
  public static c.a.b_2<IVehicleStateApi> create(
      javax.a.a_2<String> baseUrlProvider,
      javax.a.a_2<f.x> httpClientProvider,
      javax.a.a_2<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      javax.a.a_2<GsonConverterFactory> converterFactoryProvider) {
    return new VehicleStateApiFactory(
        baseUrlProvider, httpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }
}
