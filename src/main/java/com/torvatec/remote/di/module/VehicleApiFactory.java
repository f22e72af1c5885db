/*
 * Builds VehicleApi objects by fetching an IRemoteVehicleService from the upstream provider on
 * each get() and passing it to VehicleModule.provideVehicleApi.
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.vehicle.IRemoteVehicleService;
import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;

public final class VehicleApiFactory implements dagger.internal.Factory<VehicleApi> {
  private final VehicleModule module;

  private final javax.inject.Provider<IRemoteVehicleService> provider;

  public VehicleApiFactory(
      VehicleModule module, javax.inject.Provider<IRemoteVehicleService> provider) {
    // Asserts run only when assertions are enabled; otherwise a null argument is stored and fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public VehicleApi get() {
    // Each call creates a new VehicleApi over whatever proxy the upstream provider returns; a null
    // result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideVehicleApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<VehicleApi> create(
      VehicleModule module, javax.inject.Provider<IRemoteVehicleService> provider) {
    return new VehicleApiFactory(module, provider);
  }
}
