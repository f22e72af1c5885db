/*
 * Supplies CarAreaView objects. On each get() it reads one value from each of thirteen providers
 * and passes them to the static CarAreaModule.createCarAreaService, which wraps them in a
 * CarAreaPresenter. The providers live in final fields set once by the constructor, and nothing
 * built is cached, so every get() calls all thirteen again and returns a new presenter. The
 * arguments follow the module's parameter list, not the presenter constructor's order, because the
 * module does the reordering. create() is a static shortcut for the constructor.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.cararea.remote.VehicleSecurityState;
import de.torvatec.connected.lib.cararea.presenter.CarAreaView;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.volume.VolumeFormatter;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService;
import javax.inject.Provider;

public final class CarAreaServiceFactory implements Factory<CarAreaView> {
  private final Provider<VehicleRepository> vehicleListServiceProvider;

  private final Provider<VehicleImageProvider> vehicleCacheProvider;

  private final Provider<VehicleStatusService> vehicleStatusServiceProvider;

  /**
   * Parameterised with Object. Its value fills the fourth module parameter.
   */
  private final Provider<EventBus<Object>> rxEventBusProvider;

  /**
   * Supplies the VehicleSecurityState that the module receives as its fifth argument, under the
   * name mCarAreaStore1.
   */
  private final Provider<VehicleSecurityState> vehicleSecurityStateProvider;

  private final Provider<ChargingProfileRepository> chargingProfileRepositoryProvider;

  /**
   * Provides a LoginState, passed as the seventh module argument.
   */
  private final Provider<LoginState> accountManagerProvider;

  private final Provider<SchedulerProvider> schedulerManagerProvider;

  private final Provider<DateTimeFormatter> dateFormatterProvider;

  private final Provider<DistanceFormatter> distanceConverterProvider;

  private final Provider<VolumeFormatter> volumeFormatterProvider;

  /**
   * Provides a DateProvider, whose module parameter is named featureFlag1. Match it by type, not
   * by name.
   */
  private final Provider<DateProvider> dateProviderProvider;

  private final Provider<RecallService> recallServiceProvider;

  /**
   * Parameter order here is the order create() uses, and the two must stay in step. Each assert is
   * checked only when assertions are enabled, so otherwise a null provider is stored and surfaces
   * as a NullPointerException on the first get().
   */
  public CarAreaServiceFactory(Provider<VehicleRepository> vehicleListServiceProvider, Provider<VehicleImageProvider> vehicleCacheProvider, Provider<VehicleStatusService> vehicleStatusServiceProvider, Provider<EventBus<Object>> rxEventBusProvider, Provider<VehicleSecurityState> vehicleSecurityStateProvider, Provider<ChargingProfileRepository> chargingProfileRepositoryProvider, Provider<LoginState> accountManagerProvider, Provider<SchedulerProvider> schedulerManagerProvider, Provider<DateTimeFormatter> dateFormatterProvider, Provider<DistanceFormatter> distanceConverterProvider, Provider<VolumeFormatter> volumeFormatterProvider, Provider<DateProvider> dateProviderProvider, Provider<RecallService> recallServiceProvider) {
    assert vehicleListServiceProvider != null;
    this.vehicleListServiceProvider = vehicleListServiceProvider;
    assert vehicleCacheProvider != null;
    this.vehicleCacheProvider = vehicleCacheProvider;
    assert vehicleStatusServiceProvider != null;
    this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
    assert rxEventBusProvider != null;
    this.rxEventBusProvider = rxEventBusProvider;
    assert vehicleSecurityStateProvider != null;
    this.vehicleSecurityStateProvider = vehicleSecurityStateProvider;
    assert chargingProfileRepositoryProvider != null;
    this.chargingProfileRepositoryProvider = chargingProfileRepositoryProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert schedulerManagerProvider != null;
    this.schedulerManagerProvider = schedulerManagerProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
    assert distanceConverterProvider != null;
    this.distanceConverterProvider = distanceConverterProvider;
    assert volumeFormatterProvider != null;
    this.volumeFormatterProvider = volumeFormatterProvider;
    assert dateProviderProvider != null;
    this.dateProviderProvider = dateProviderProvider;
    assert recallServiceProvider != null;
    this.recallServiceProvider = recallServiceProvider;
  }

  @Override
  public CarAreaView get() {
    return createCarAreaService();
  }

  /**
   * The thirteen get() calls are evaluated left to right before the module runs, so a provider
   * that throws stops the remaining ones. They are listed in the module's parameter order, and the
   * module's result is checked for null.
   */
  public CarAreaView createCarAreaService() {
    return Preconditions.checkNotNull(CarAreaModule.createCarAreaService(vehicleListServiceProvider.get(), vehicleCacheProvider.get(), vehicleStatusServiceProvider.get(), rxEventBusProvider.get(), vehicleSecurityStateProvider.get(), chargingProfileRepositoryProvider.get(), accountManagerProvider.get(), schedulerManagerProvider.get(), dateFormatterProvider.get(), distanceConverterProvider.get(), volumeFormatterProvider.get(), dateProviderProvider.get(), recallServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would build, typed as Factory<CarAreaView>.
   */
  public static Factory<CarAreaView> create(Provider<VehicleRepository> vehicleListServiceProvider, Provider<VehicleImageProvider> vehicleCacheProvider, Provider<VehicleStatusService> vehicleStatusServiceProvider, Provider<EventBus<Object>> rxEventBusProvider, Provider<VehicleSecurityState> vehicleSecurityStateProvider, Provider<ChargingProfileRepository> chargingProfileRepositoryProvider, Provider<LoginState> accountManagerProvider, Provider<SchedulerProvider> schedulerManagerProvider, Provider<DateTimeFormatter> dateFormatterProvider, Provider<DistanceFormatter> distanceConverterProvider, Provider<VolumeFormatter> volumeFormatterProvider, Provider<DateProvider> dateProviderProvider, Provider<RecallService> recallServiceProvider) {  
    return new CarAreaServiceFactory(vehicleListServiceProvider, vehicleCacheProvider, vehicleStatusServiceProvider, rxEventBusProvider, vehicleSecurityStateProvider, chargingProfileRepositoryProvider, accountManagerProvider, schedulerManagerProvider, dateFormatterProvider, distanceConverterProvider, volumeFormatterProvider, dateProviderProvider, recallServiceProvider);
  }

}
