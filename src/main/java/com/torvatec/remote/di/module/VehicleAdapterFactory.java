/*
 * Feeds the VehicleApi from its provider into NetworkModule.provideVehicleAdapter on each get(),
 * yielding a VehicleRemoteService typed as RemoteService.
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;
import com.torvatec.remote.remoteCommunication.service.RemoteService;

public final class VehicleAdapterFactory
    implements dagger.internal.Factory<RemoteService> {
  private final NetworkModule module;

  private final javax.inject.Provider<VehicleApi> provider;

  public VehicleAdapterFactory(
      NetworkModule module, javax.inject.Provider<VehicleApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RemoteService get() {
    // Not cached here; the component's DoubleCheck wrapper makes this run once per component. A
    // null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideVehicleAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RemoteService> create(
      NetworkModule module, javax.inject.Provider<VehicleApi> provider) {
    return new VehicleAdapterFactory(module, provider);
  }
}
