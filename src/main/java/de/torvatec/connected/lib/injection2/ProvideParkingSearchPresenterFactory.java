/*
 * Supplies a ParkingSearchPresenter by calling createParkingPoiViewModel on a held PoiModule2. Its
 * inputs are the parking search interactor, the POI store, a location source, the commute data
 * source and formatter, the vehicle repository and analytics. Each input is pulled from its
 * Provider only inside get(), so every call resolves values as the Providers supply them and makes
 * a new module call. Apart from the interactor type and the module method, it is built the same
 * way as the fuel presenter factory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.poi.PoiStore;
import de.torvatec.connected.lib.aa.parking.ParkingSearchInteractor;
import de.torvatec.connected.lib.aa.parking.ParkingSearchPresenter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class ProvideParkingSearchPresenterFactory implements Factory<ParkingSearchPresenter> {
  private final PoiModule2 module;

  private final Provider<ParkingSearchInteractor> interactorProvider;

  private final Provider<PoiStore> poiStoreProvider;

  private final Provider<LocationSource2> locationSourceProvider;

  private final Provider<CommuteDataSource> commuteDataSourceProvider;

  private final Provider<CommuteFormatterContract> commuteFormatterProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProvideParkingSearchPresenterFactory(
      PoiModule2 module,
      Provider<ParkingSearchInteractor> interactorProvider,
      Provider<PoiStore> poiStoreProvider,
      Provider<LocationSource2> locationSourceProvider,
      Provider<CommuteDataSource> commuteDataSourceProvider,
      Provider<CommuteFormatterContract> commuteFormatterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<Analytics> analyticsProvider) {
    // Each assert is active only when assertions are enabled; otherwise null inputs are accepted
    // here and fail later, in get().
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert poiStoreProvider != null;
    this.poiStoreProvider = poiStoreProvider;
    assert locationSourceProvider != null;
    this.locationSourceProvider = locationSourceProvider;
    assert commuteDataSourceProvider != null;
    this.commuteDataSourceProvider = commuteDataSourceProvider;
    assert commuteFormatterProvider != null;
    this.commuteFormatterProvider = commuteFormatterProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ParkingSearchPresenter get() {
    // Java evaluates these arguments left to right, so the interactor is resolved first and
    // analytics last; if a Provider throws, the later ones are never called.
    ParkingSearchPresenter provided =
        module.createParkingPoiViewModel(
            interactorProvider.get(),
            poiStoreProvider.get(),
            locationSourceProvider.get(),
            commuteDataSourceProvider.get(),
            commuteFormatterProvider.get(),
            vehicleProvider.get(),
            analyticsProvider.get());
    // A null result is replaced by a NullPointerException with the non-@Nullable message, so no
    // null presenter is returned.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * create just forwards its eight arguments to the constructor.
   */
  public static Factory<ParkingSearchPresenter> create(
      PoiModule2 module,
      Provider<ParkingSearchInteractor> interactorProvider,
      Provider<PoiStore> poiStoreProvider,
      Provider<LocationSource2> locationSourceProvider,
      Provider<CommuteDataSource> commuteDataSourceProvider,
      Provider<CommuteFormatterContract> commuteFormatterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProvideParkingSearchPresenterFactory(
        module,
        interactorProvider,
        poiStoreProvider,
        locationSourceProvider,
        commuteDataSourceProvider,
        commuteFormatterProvider,
        vehicleProvider,
        analyticsProvider);
  }
}
