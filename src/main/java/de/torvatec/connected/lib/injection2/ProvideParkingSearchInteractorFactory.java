/*
 * Supplies a ParkingSearchInteractor by calling createParkingSearchInteractor on a held PoiModule2
 * with a station search service, a journey repository and a date provider, obtained from their
 * Providers on each get(). It takes the same three input types as the fuel interactor factory and
 * differs only in the module method it calls and the type it returns.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.aa.parking.ParkingSearchInteractor;
import de.torvatec.connected.lib.dealers2.StationSearchService;
import javax.inject.Provider;

public final class ProvideParkingSearchInteractorFactory implements Factory<ParkingSearchInteractor> {
  private final PoiModule2 module;

  private final Provider<StationSearchService> stationSearchServiceProvider;

  private final Provider<JourneyRepository> journeyProvider;

  private final Provider<DateProvider> dateProviderProvider;

  public ProvideParkingSearchInteractorFactory(
      PoiModule2 module,
      Provider<StationSearchService> stationSearchServiceProvider,
      Provider<JourneyRepository> journeyProvider,
      Provider<DateProvider> dateProviderProvider) {
    // With assertions off these checks are skipped, so a null module or Provider only fails once
    // get() runs.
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
  public ParkingSearchInteractor get() {
    ParkingSearchInteractor provided =
        module.createParkingSearchInteractor(
            stationSearchServiceProvider.get(), journeyProvider.get(), dateProviderProvider.get());
    // Turns a null interactor from the module into a NullPointerException instead of injecting it.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ParkingSearchInteractor> create(
      PoiModule2 module,
      Provider<StationSearchService> stationSearchServiceProvider,
      Provider<JourneyRepository> journeyProvider,
      Provider<DateProvider> dateProviderProvider) {
    return new ProvideParkingSearchInteractorFactory(
        module, stationSearchServiceProvider, journeyProvider, dateProviderProvider);
  }
}
