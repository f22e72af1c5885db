/*
 * Supplies a FuelSearchPresenter by calling createFuelPoiViewModel on a held PoiModule2 instance
 * with seven inputs: the fuel search interactor, the POI store, a location source, commute data
 * and formatting, the vehicle repository and analytics. No input is resolved when the factory is
 * built; all of them are fetched from their Providers when get() runs, and each get() makes a new
 * module call. The interactor and store inputs have the types produced by
 * ProvideFuelSearchInteractorFactory and ProvidePoiStoreFactory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.poi.PoiStore;
import de.torvatec.connected.lib.aa.fuel.FuelSearchInteractor;
import de.torvatec.connected.lib.aa.fuel.FuelSearchPresenter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class ProvideFuelSearchPresenterFactory implements Factory<FuelSearchPresenter> {
  private final PoiModule2 module;

  private final Provider<FuelSearchInteractor> interactorProvider;

  private final Provider<PoiStore> poiStoreProvider;

  private final Provider<LocationSource2> locationSourceProvider;

  private final Provider<CommuteDataSource> commuteDataSourceProvider;

  private final Provider<CommuteFormatterContract> commuteFormatterProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProvideFuelSearchPresenterFactory(
      PoiModule2 module,
      Provider<FuelSearchInteractor> interactorProvider,
      Provider<PoiStore> poiStoreProvider,
      Provider<LocationSource2> locationSourceProvider,
      Provider<CommuteDataSource> commuteDataSourceProvider,
      Provider<CommuteFormatterContract> commuteFormatterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<Analytics> analyticsProvider) {
    // The asserts check for null only when assertions are enabled; with them off, a null argument
    // is stored and causes a NullPointerException at get().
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
  public FuelSearchPresenter get() {
    // Arguments are evaluated left to right, so the interactor is resolved before the store and
    // the rest; an exception from one Provider leaves the later ones unasked.
    FuelSearchPresenter provided =
        module.createFuelPoiViewModel(
            interactorProvider.get(),
            poiStoreProvider.get(),
            locationSourceProvider.get(),
            commuteDataSourceProvider.get(),
            commuteFormatterProvider.get(),
            vehicleProvider.get(),
            analyticsProvider.get());
    // A null presenter is rejected with a NullPointerException that carries the non-@Nullable
    // message.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * create only forwards its arguments and adds no checks beyond the constructor's asserts.
   */
  public static Factory<FuelSearchPresenter> create(
      PoiModule2 module,
      Provider<FuelSearchInteractor> interactorProvider,
      Provider<PoiStore> poiStoreProvider,
      Provider<LocationSource2> locationSourceProvider,
      Provider<CommuteDataSource> commuteDataSourceProvider,
      Provider<CommuteFormatterContract> commuteFormatterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProvideFuelSearchPresenterFactory(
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
