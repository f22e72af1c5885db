/*
 * Supplies a PoiStore by calling createPoiRouteViewModel on a held PoiModule2 with seven inputs:
 * the active trip provider, journey repository, journey manager, preferred dealer provider, dealer
 * gateway, date provider and vehicle repository. The DealerGateway input has the type built by
 * PointsOfInterestModule.createDealersService, and the resulting PoiStore is the type that the
 * fuel and parking presenter factories take, so this factory links those two groups. Each get()
 * fetches all seven inputs again and calls the module again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.dealers.PreferredDealerProvider;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.poi.PoiStore;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class ProvidePoiStoreFactory implements Factory<PoiStore> {
  private final PoiModule2 module;

  private final Provider<ActiveTripProvider> activeTripProvider;

  private final Provider<JourneyRepository> journeyProvider;

  private final Provider<JourneyManager> journeyManagerProvider;

  /**
   * This holds a Provider of PreferredDealerProvider, so its get() yields that provider object,
   * not a dealer.
   */
  private final Provider<PreferredDealerProvider> preferredDealerProvider;

  private final Provider<DealerGateway> dealerGatewayProvider;

  private final Provider<DateProvider> dateProviderProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  public ProvidePoiStoreFactory(
      PoiModule2 module,
      Provider<ActiveTripProvider> activeTripProvider,
      Provider<JourneyRepository> journeyProvider,
      Provider<JourneyManager> journeyManagerProvider,
      Provider<PreferredDealerProvider> preferredDealerProvider,
      Provider<DealerGateway> dealerGatewayProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<VehicleRepository> vehicleProvider) {
    // These are assertions only; with them disabled, a null module or Provider passes here and
    // fails at get().
    assert module != null;
    this.module = module;
    assert activeTripProvider != null;
    this.activeTripProvider = activeTripProvider;
    assert journeyProvider != null;
    this.journeyProvider = journeyProvider;
    assert journeyManagerProvider != null;
    this.journeyManagerProvider = journeyManagerProvider;
    assert preferredDealerProvider != null;
    this.preferredDealerProvider = preferredDealerProvider;
    assert dealerGatewayProvider != null;
    this.dealerGatewayProvider = dealerGatewayProvider;
    assert dateProviderProvider != null;
    this.dateProviderProvider = dateProviderProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public PoiStore get() {
    // Arguments resolve left to right, from the active trip down to the vehicle repository; an
    // exception from one Provider stops the rest.
    PoiStore provided =
        module.createPoiRouteViewModel(
            activeTripProvider.get(),
            journeyProvider.get(),
            journeyManagerProvider.get(),
            preferredDealerProvider.get(),
            dealerGatewayProvider.get(),
            dateProviderProvider.get(),
            vehicleProvider.get());
    // Refuses a null store from the module with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that only forwards its arguments to the constructor.
   */
  public static Factory<PoiStore> create(
      PoiModule2 module,
      Provider<ActiveTripProvider> activeTripProvider,
      Provider<JourneyRepository> journeyProvider,
      Provider<JourneyManager> journeyManagerProvider,
      Provider<PreferredDealerProvider> preferredDealerProvider,
      Provider<DealerGateway> dealerGatewayProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<VehicleRepository> vehicleProvider) {
    return new ProvidePoiStoreFactory(
        module,
        activeTripProvider,
        journeyProvider,
        journeyManagerProvider,
        preferredDealerProvider,
        dealerGatewayProvider,
        dateProviderProvider,
        vehicleProvider);
  }
}
