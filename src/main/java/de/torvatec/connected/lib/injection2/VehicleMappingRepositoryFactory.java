/*
 * Dagger factory for VehicleMappingService. It stores five providers, and on each get() resolves
 * them in order and passes the gateway API, a BodyFactory, the login state, the scheduler and the
 * brand to VehicleMappingModule.provideVehicleMappingRepository. It keeps no result between calls,
 * so sharing the service is up to the providers or the module.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.customer.factory.BodyFactory;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.util.brand.Brand;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;
import javax.inject.Provider;

public final class VehicleMappingRepositoryFactory implements Factory<VehicleMappingService> {
  private final Provider<IGatewayApi> gatewayApi;

  private final Provider<BodyFactory> bodyFactory;

  private final Provider<LoginState> loginState;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * This Brand is the common.util.brand type, a different class from the remoteCommunication Brand
   * that VehicleModule.createVehicleRepository takes, so the two providers cannot be swapped.
   */
  private final Provider<Brand> brand;

  public VehicleMappingRepositoryFactory(
      Provider<IGatewayApi> gatewayApi,
      Provider<BodyFactory> bodyFactory,
      Provider<LoginState> loginState,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Brand> brand) {
    // Runs only with assertions enabled; without them a null provider is stored and fails on the
    // first get().
    assert gatewayApi != null;
    this.gatewayApi = gatewayApi;
    assert bodyFactory != null;
    this.bodyFactory = bodyFactory;
    assert loginState != null;
    this.loginState = loginState;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert brand != null;
    this.brand = brand;
  }

  @Override
  public VehicleMappingService get() {
    return provideVehicleMappingRepository();
  }

  public VehicleMappingService provideVehicleMappingRepository() {
    // The providers are resolved again on every call in this order, so each get() asks the module
    // for a new service. A null result throws with the message below.
    return Preconditions.checkNotNull(VehicleMappingModule.provideVehicleMappingRepository(
        gatewayApi.get(), 
        bodyFactory.get(), 
        loginState.get(), 
        schedulerProvider.get(), 
        brand.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleMappingService> create(
      Provider<IGatewayApi> gatewayApi,
      Provider<BodyFactory> bodyFactory,
      Provider<LoginState> loginState,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Brand> brand) {
    return new VehicleMappingRepositoryFactory(
        gatewayApi,
        bodyFactory,
        loginState,
        schedulerProvider,
        brand);
  }
}
