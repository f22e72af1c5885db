/*
 * Turns a Retrofit from its provider into an IRemoteVehicleService proxy through VehicleModule on
 * every get().
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.vehicle.IRemoteVehicleService;

import retrofit2.Retrofit;

public final class VehicleServiceFactory
    implements dagger.internal.Factory<IRemoteVehicleService> {
  private final VehicleModule module;

  private final javax.inject.Provider<Retrofit> provider;

  public VehicleServiceFactory(VehicleModule module, javax.inject.Provider<Retrofit> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public IRemoteVehicleService get() {
    // With the component's unscoped Retrofit provider, each call builds a new Retrofit before
    // creating the proxy; a null from the module becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideVehicleService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<IRemoteVehicleService> create(
      VehicleModule module, javax.inject.Provider<Retrofit> provider) {
    return new VehicleServiceFactory(module, provider);
  }
}
