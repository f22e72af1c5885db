/*
 * Supplies a ConsumptionRepository on each get() by resolving the remote communication service.
 * VehicleModule2.createVehicleService wraps it in a new RemoteStatisticsRepository.
 */
package de.torvatec.connected.lib.injection2;

import com.torvatec.remote.RemoteCommunicationService;
import de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionRepository;
import javax.inject.Provider;

public final class VehicleServiceFactory implements dagger.internal.Factory<ConsumptionRepository> {
  private final VehicleModule2 vehicleModule;

  private final Provider<RemoteCommunicationService> bmwRemoteProvider;

  @Override
  public ConsumptionRepository get() {
    return createVehicleService();
  }

  public VehicleServiceFactory(VehicleModule2 vehicleModule, Provider<RemoteCommunicationService> bmwRemoteProvider) {
    // Asserts check only when assertions are enabled. Otherwise nulls are stored and fail at the
    // first get().
    assert vehicleModule != null;
    this.vehicleModule = vehicleModule;
    assert bmwRemoteProvider != null;
    this.bmwRemoteProvider = bmwRemoteProvider;
  }

  /**
   * The module throws if the resolved service is null, and checkNotNull then guards its result.
   */
  public ConsumptionRepository createVehicleService() {    return dagger.internal.Preconditions.checkNotNull(
      vehicleModule.createVehicleService(bmwRemoteProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ConsumptionRepository> create(VehicleModule2 vehicleModule,
          Provider<RemoteCommunicationService> bmwRemoteProvider) {
    return new VehicleServiceFactory(vehicleModule, bmwRemoteProvider);
  }
}
