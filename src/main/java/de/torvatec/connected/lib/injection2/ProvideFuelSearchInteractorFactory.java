/*
 * Supplies a FuelSearchInteractor by calling createFuelSearchInteractor on a PoiModule2 instance
 * with a station search service, a journey repository and a date provider taken from their
 * Providers. Unlike the PointsOfInterestModule factories, the module here is an object passed in
 * at construction, so get() calls whichever instance the factory was built with.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.aa.fuel.FuelSearchInteractor;
import de.torvatec.connected.lib.dealers2.StationSearchService;
import javax.inject.Provider;

public final class ProvideFuelSearchInteractorFactory implements Factory<FuelSearchInteractor> {
  private final PoiModule2 module;

  private final Provider<StationSearchService> stationSearchServiceProvider;

  private final Provider<JourneyRepository> journeyProvider;

  private final Provider<DateProvider> dateProviderProvider;

  public ProvideFuelSearchInteractorFactory(
      PoiModule2 module,
      Provider<StationSearchService> stationSearchServiceProvider,
      Provider<JourneyRepository> journeyProvider,
      Provider<DateProvider> dateProviderProvider) {
    // Asserts run only with assertions enabled; otherwise a null module fails at the first get()
    // call.
    assert module != null;
    this.module = module;
    assert stationSearchServiceProvider != null;
    this.stationSearchServiceProvider = stationSearchServiceProvider;
    assert journeyProvider != null;
    this.journeyProvider = journeyProvider;
    assert dateProviderProvider != null;
    this.dateProviderProvider = dateProviderProvider;
  }

  @Override
  public FuelSearchInteractor get() {
    FuelSearchInteractor provided =
        module.createFuelSearchInteractor(
            stationSearchServiceProvider.get(), journeyProvider.get(), dateProviderProvider.get());
    // A null interactor from the module is turned into a NullPointerException rather than
    // injected.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FuelSearchInteractor> create(
      PoiModule2 module,
      Provider<StationSearchService> stationSearchServiceProvider,
      Provider<JourneyRepository> journeyProvider,
      Provider<DateProvider> dateProviderProvider) {
    return new ProvideFuelSearchInteractorFactory(
        module, stationSearchServiceProvider, journeyProvider, dateProviderProvider);
  }
}
