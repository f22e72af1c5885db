/*
 * Adapts NetworkModule.provideChargingStationAdapter to the Factory interface: each get() pulls a
 * ChargingStationApi from the upstream provider and passes it to the module.
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationApi;
import com.torvatec.remote.remoteCommunication.service.ChargingStationsDataSource;

public final class ChargingStationAdapterFactory
    implements dagger.internal.Factory<ChargingStationsDataSource> {
  private final NetworkModule module;

  private final javax.inject.Provider<ChargingStationApi> provider;

  public ChargingStationAdapterFactory(
      NetworkModule module, javax.inject.Provider<ChargingStationApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChargingStationsDataSource get() {
    // A null result from the module throws NullPointerException with this message instead of
    // reaching callers. Any caching comes from the DoubleCheck wrapper the component puts around
    // this factory, not from this class.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideChargingStationAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ChargingStationsDataSource> create(
      NetworkModule module, javax.inject.Provider<ChargingStationApi> provider) {
    return new ChargingStationAdapterFactory(module, provider);
  }
}
