/*
 * Produces ChargingStationApi objects by asking the upstream provider for an
 * IRemoteChargingStationService on every get() and handing it to
 * ChargingStationModule.provideChargingStationApi.
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationApi;
import com.torvatec.remote.remoteCommunication.apis.chargingstations.IRemoteChargingStationService;

public final class ChargingStationApiFactory
    implements dagger.internal.Factory<ChargingStationApi> {
  private final ChargingStationModule module;

  private final javax.inject.Provider<IRemoteChargingStationService> provider;

  public ChargingStationApiFactory(
      ChargingStationModule module,
      javax.inject.Provider<IRemoteChargingStationService> provider) {
    // Asserts run only with assertions enabled; otherwise a null argument is stored and fails on
    // the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChargingStationApi get() {
    // Nothing is cached here: in the component, each call reaches the Retrofit provider and
    // creates a new service proxy before the API object is made.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideChargingStationApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ChargingStationApi> create(
      ChargingStationModule module,
      javax.inject.Provider<IRemoteChargingStationService> provider) {
    return new ChargingStationApiFactory(module, provider);
  }
}
