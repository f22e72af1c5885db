/*
 * Supplies ISmartAccessGatewayApi by handing five provider values to the static
 * GatewayApiBuilder.build2, which assembles a Retrofit client. Unlike the module-backed factories
 * in this package, it holds no SmartAccessModule. Each get call asks every provider again and
 * builds a fresh Retrofit-backed API object.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.smart_access.ISmartAccessGatewayApi;

import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SmartAccessGatewayApiFactory implements Factory<ISmartAccessGatewayApi> {
  /**
   * A plain String provider for the base URL. Which String binding fills it is decided by whoever
   * creates this factory.
   */
  private final javax.inject.Provider<String> baseUrlProvider;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  /**
   * The two adapter providers have different types, so they cannot be swapped without a compile
   * error at the build2 call.
   */
  private final javax.inject.Provider<RxJavaCallAdapterFactory> rxJavaAdapterProvider;

  private final javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2AdapterProvider;

  private final javax.inject.Provider<GsonConverterFactory> gsonFactoryProvider;

  public SmartAccessGatewayApiFactory(
      javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<RxJavaCallAdapterFactory> rxJavaAdapterProvider,
      javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2AdapterProvider,
      javax.inject.Provider<GsonConverterFactory> gsonFactoryProvider) {
    // The asserts are active only when assertions are enabled, so null providers may otherwise
    // reach get.
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert rxJavaAdapterProvider != null;
    this.rxJavaAdapterProvider = rxJavaAdapterProvider;
    assert rxJava2AdapterProvider != null;
    this.rxJava2AdapterProvider = rxJava2AdapterProvider;
    assert gsonFactoryProvider != null;
    this.gsonFactoryProvider = gsonFactoryProvider;
  }

  @Override
  public ISmartAccessGatewayApi get() {
    // Provider values are read left to right, matching build2's parameter order. If the result is
    // null, checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        GatewayApiBuilder.build2(
            baseUrlProvider.get(),
            clientProvider.get(),
            rxJavaAdapterProvider.get(),
            rxJava2AdapterProvider.get(),
            gsonFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point that keeps the constructor's parameter order and returns the Factory
   * interface type.
   */
  public static Factory<ISmartAccessGatewayApi> create(
      javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<RxJavaCallAdapterFactory> rxJavaAdapterProvider,
      javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2AdapterProvider,
      javax.inject.Provider<GsonConverterFactory> gsonFactoryProvider) {
    return new SmartAccessGatewayApiFactory(
        baseUrlProvider,
        clientProvider,
        rxJavaAdapterProvider,
        rxJava2AdapterProvider,
        gsonFactoryProvider);
  }
}
