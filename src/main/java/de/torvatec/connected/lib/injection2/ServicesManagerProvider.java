/*
 * Supplies a VehicleFinderPresenter to Dagger. The constructor stores eight providers without
 * reading them. get() resolves them in parameter order, and ServicesModule2.createManager wraps
 * the values in a new VehicleFinderPresenterImpl. No result is cached here, so any sharing of the
 * presenter has to be arranged by whoever holds this factory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.settings.speed.SpeedFormatter;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehiclefinder.status.VehicleFinderPresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory for VehicleFinderPresenter. Each get() pulls all eight dependencies fresh and
 * delegates to ServicesModule2.createManager.
 */
public final class ServicesManagerProvider implements Factory<VehicleFinderPresenter> {
  /**
   * Supplies the EventBus<Object>, which createManager receives under the name dataProvider.
   */
  private final Provider<EventBus<Object>> eventBusProvider;

  /**
   * Supplies the VehicleRepository, passed second to createManager.
   */
  private final Provider<VehicleRepository> vehicleProvider;

  /**
   * Supplies the VehicleStatusService, which createManager receives as vehicleStatusDataSource.
   */
  private final Provider<VehicleStatusService> vehicleStatusServiceProvider;

  /**
   * This and the next two providers feed the distance, speed and statistics formatters, in that
   * order, as the fourth to sixth arguments.
   */
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<SpeedFormatter> speedFormatterProvider;

  private final Provider<StatisticsFormatter> statisticsFormatterProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the CompositeDisposable, which createManager receives as rxManager and which is
   * passed last.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ServicesManagerProvider(
      Provider<EventBus<Object>> eventBusProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<VehicleStatusService> vehicleStatusServiceProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<SpeedFormatter> speedFormatterProvider,
      Provider<StatisticsFormatter> statisticsFormatterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Asserts are checked only with assertions enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert vehicleStatusServiceProvider != null;
    this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
    assert speedFormatterProvider != null;
    this.speedFormatterProvider = speedFormatterProvider;
    assert statisticsFormatterProvider != null;
    this.statisticsFormatterProvider = statisticsFormatterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public VehicleFinderPresenter get() {
    // Java evaluates these provider calls left to right, so an exception from one provider stops
    // the rest. Because createManager returns the result of new, it never returns null, and this
    // checkNotNull never fires.
    return Preconditions.checkNotNull(
        ServicesModule2.createManager(
            eventBusProvider.get(),
            vehicleProvider.get(),
            vehicleStatusServiceProvider.get(),
            distanceFormatterProvider.get(),
            speedFormatterProvider.get(),
            statisticsFormatterProvider.get(),
            analyticsProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, with the same eight parameters in the same order.
   */
  public static Factory<VehicleFinderPresenter> create(
      Provider<EventBus<Object>> eventBusProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<VehicleStatusService> vehicleStatusServiceProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<SpeedFormatter> speedFormatterProvider,
      Provider<StatisticsFormatter> statisticsFormatterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ServicesManagerProvider(
        eventBusProvider,
        vehicleProvider,
        vehicleStatusServiceProvider,
        distanceFormatterProvider,
        speedFormatterProvider,
        statisticsFormatterProvider,
        analyticsProvider,
        compositeDisposableProvider);
  }
}
