/*
 * Supplies RecallService instances by reading a recall repository, recall cache, vehicle status
 * service, service alert data source and toggle repository from their providers. It passes them to
 * the held VehicleAlertsModule, which composes them into a new VehicleAlertRepository. Each get()
 * reads every provider again and builds a fresh service, so the recall pieces are shared only when
 * their providers return shared instances. The module method used does not read the module's alert
 * item, so either module constructor works here.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.alerts.ServiceAlertDataSource;
import de.torvatec.connected.lib.alerts.recalls.RecallRepository;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallCache;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService;

import javax.inject.Provider;

public final class VehicleAlertsServiceFactory implements Factory<RecallService> {
  private final VehicleAlertsModule module;

  private final Provider<RecallRepository> recallsServiceProvider;

  private final Provider<RecallCache> recallCacheProvider;

  private final Provider<VehicleStatusService> vehicleStatusProvider;

  private final Provider<ServiceAlertDataSource> serviceAlertDataSourceProvider;

  private final Provider<ToggleRepository> featureToggleProvider;

  public VehicleAlertsServiceFactory(
      VehicleAlertsModule module,
      Provider<RecallRepository> recallsServiceProvider,
      Provider<RecallCache> recallCacheProvider,
      Provider<VehicleStatusService> vehicleStatusProvider,
      Provider<ServiceAlertDataSource> serviceAlertDataSourceProvider,
      Provider<ToggleRepository> featureToggleProvider) {
    // These asserts run only with assertions enabled; otherwise a null module or provider fails
    // later, at get().
    assert module != null;
    this.module = module;
    assert recallsServiceProvider != null;
    this.recallsServiceProvider = recallsServiceProvider;
    assert recallCacheProvider != null;
    this.recallCacheProvider = recallCacheProvider;
    assert vehicleStatusProvider != null;
    this.vehicleStatusProvider = vehicleStatusProvider;
    assert serviceAlertDataSourceProvider != null;
    this.serviceAlertDataSourceProvider = serviceAlertDataSourceProvider;
    assert featureToggleProvider != null;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public RecallService get() {
    return createVehicleAlertsService();
  }

  /**
   * Arguments follow createVehicleAlertsService's parameter order. A null result becomes a
   * NullPointerException with the message below.
   */
  public RecallService createVehicleAlertsService() {
    return Preconditions
        .checkNotNull(module.createVehicleAlertsService(
        recallsServiceProvider.get(),
        recallCacheProvider.get(),
        vehicleStatusProvider.get(),
        serviceAlertDataSourceProvider.get(),
        featureToggleProvider.get()),
             "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for a component; it behaves exactly like the constructor with the module
   * and five providers.
   */
  public static Factory<RecallService> create(
      VehicleAlertsModule module,
      Provider<RecallRepository> recallsServiceProvider,
      Provider<RecallCache> recallCacheProvider,
      Provider<VehicleStatusService> vehicleStatusProvider,
      Provider<ServiceAlertDataSource> serviceAlertDataSourceProvider,
      Provider<ToggleRepository> featureToggleProvider) {
    return new VehicleAlertsServiceFactory(
        module,
        recallsServiceProvider,
        recallCacheProvider,
        vehicleStatusProvider,
        serviceAlertDataSourceProvider,
        featureToggleProvider);
  }
}
