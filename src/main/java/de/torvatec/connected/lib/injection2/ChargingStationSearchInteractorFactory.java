/*
 * Supplies a ChargingStationSearchRepository to Dagger. On each request it takes a
 * StationSearchService, a JourneyRepository and a DateProvider from their providers and passes
 * them to PoiModule2.createChargingStationSearchInteractor. Nothing is cached, so every get asks
 * the module for a new repository.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.dealers2.StationSearchService;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.poisearch.chargingstation.ChargingStationSearchRepository;
import javax.inject.Provider;

public final class ChargingStationSearchInteractorFactory implements Factory {
    private final PoiModule2 poiModule;

    private final Provider<StationSearchService> stationSearchServiceProvider;

    private final Provider<JourneyRepository> journeyRepositoryProvider;

    private final Provider<DateProvider> dateFactoryProvider;

    @Override
    public Object get() {
        return getChargingStationSearchInteractor();
    }

    public ChargingStationSearchInteractorFactory(PoiModule2 poiModule,
            Provider<StationSearchService> stationSearchServiceProvider
            , Provider<JourneyRepository> journeyRepositoryProvider
            , Provider<DateProvider> dateFactoryProvider) {
        // These asserts act only when assertions are enabled with -ea; otherwise a null argument
        // is accepted here and surfaces as a NullPointerException on the first get.
        assert poiModule != null;
        this.poiModule = poiModule;
        assert stationSearchServiceProvider != null;
        this.stationSearchServiceProvider = stationSearchServiceProvider;
        assert journeyRepositoryProvider != null;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        assert dateFactoryProvider != null;
        this.dateFactoryProvider = dateFactoryProvider;
    }

    /**
     * The providers are called left to right in parameter order. A null return from the module
     * becomes a NullPointerException carrying the message below instead of reaching the caller.
     */
    public ChargingStationSearchRepository getChargingStationSearchInteractor() {
        return Preconditions.checkNotNull(poiModule.createChargingStationSearchInteractor(
                stationSearchServiceProvider.get(), journeyRepositoryProvider.get(),
                dateFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Passes its arguments unchanged to the constructor and returns the factory typed for
     * ChargingStationSearchRepository.
     */
    public static Factory<ChargingStationSearchRepository> create(PoiModule2 poiModule
            , Provider<StationSearchService> stationSearchServiceProvider
            , Provider<JourneyRepository> journeyRepositoryProvider
            , Provider<DateProvider> dateFactoryProvider) {
        return new ChargingStationSearchInteractorFactory(poiModule, stationSearchServiceProvider,
                journeyRepositoryProvider, dateFactoryProvider);
    }
}
