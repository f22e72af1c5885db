/*
 * Turns a Retrofit instance into an IRemoteChargingStationService proxy through
 * ChargingStationModule, fetching the Retrofit from its provider on each get().
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.IRemoteChargingStationService;

import retrofit2.Retrofit;

public final class ChargingStationServiceFactory
    implements dagger.internal.Factory<IRemoteChargingStationService> {
  private final ChargingStationModule module;

  private final javax.inject.Provider<Retrofit> provider;

  public ChargingStationServiceFactory(
      ChargingStationModule module, javax.inject.Provider<Retrofit> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public IRemoteChargingStationService get() {
    // With the component's unscoped Retrofit provider, each call builds a new Retrofit from
    // NetworkModule before creating the proxy. A null from the module becomes a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideChargingStationService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<IRemoteChargingStationService> create(
      ChargingStationModule module, javax.inject.Provider<Retrofit> provider) {
    return new ChargingStationServiceFactory(module, provider);
  }
}
