/*
 * Supplies a PoiViewModel by handing PoiModule2.getPoiViewModel four lazy handles: one each for
 * the charging station search view model and the dealer, fuel and parking search presenters.
 * Unlike the other factories, get() calls none of its Providers itself, so none of those four
 * objects is built until something calls get() on its handle.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import de.torvatec.connected.lib.poi.PoiViewModel;
import de.torvatec.connected.lib.poisearch.chargingstation.ChargingStationSearchViewModel;
import de.torvatec.connected.lib.appointments.search.DealerSearchPresenter;
import de.torvatec.connected.lib.aa.fuel.FuelSearchPresenter;
import de.torvatec.connected.lib.aa.parking.ParkingSearchPresenter;
import javax.inject.Provider;

public final class ProvidePoiViewModelFactory implements Factory<PoiViewModel> {
  private final PoiModule2 module;

  private final Provider<ChargingStationSearchViewModel> chargingStationSearchProvider;

  private final Provider<DealerSearchPresenter> dealerSearchProvider;

  private final Provider<FuelSearchPresenter> fuelSearchProvider;

  private final Provider<ParkingSearchPresenter> parkingSearchProvider;

  public ProvidePoiViewModelFactory(
      PoiModule2 module,
      Provider<ChargingStationSearchViewModel> chargingStationSearchProvider,
      Provider<DealerSearchPresenter> dealerSearchProvider,
      Provider<FuelSearchPresenter> fuelSearchProvider,
      Provider<ParkingSearchPresenter> parkingSearchProvider) {
    // The asserts apply only with assertions enabled; otherwise a null Provider is stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert chargingStationSearchProvider != null;
    this.chargingStationSearchProvider = chargingStationSearchProvider;
    assert dealerSearchProvider != null;
    this.dealerSearchProvider = dealerSearchProvider;
    assert fuelSearchProvider != null;
    this.fuelSearchProvider = fuelSearchProvider;
    assert parkingSearchProvider != null;
    this.parkingSearchProvider = parkingSearchProvider;
  }

  @Override
  public PoiViewModel get() {
    // DoubleCheck.lazy wraps each Provider so that the first get() on the handle calls the
    // Provider and later calls return that cached object. Fresh wrappers are made on every call
    // here, so the caching holds within one PoiViewModel but not across several.
    PoiViewModel provided =
        module.getPoiViewModel(
            DoubleCheck.lazy(chargingStationSearchProvider),
            DoubleCheck.lazy(dealerSearchProvider),
            DoubleCheck.lazy(fuelSearchProvider),
            DoubleCheck.lazy(parkingSearchProvider));
    // A null view model from the module is turned into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PoiViewModel> create(
      PoiModule2 module,
      Provider<ChargingStationSearchViewModel> chargingStationSearchProvider,
      Provider<DealerSearchPresenter> dealerSearchProvider,
      Provider<FuelSearchPresenter> fuelSearchProvider,
      Provider<ParkingSearchPresenter> parkingSearchProvider) {
    return new ProvidePoiViewModelFactory(
        module,
        chargingStationSearchProvider,
        dealerSearchProvider,
        fuelSearchProvider,
        parkingSearchProvider);
  }
}
