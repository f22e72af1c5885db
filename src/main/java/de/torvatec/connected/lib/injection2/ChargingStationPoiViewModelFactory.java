/*
 * Builds a ChargingStationSearchViewModel for Dagger. The constructor stores a PoiModule2 instance
 * and eight providers. Each call to get or getChargingStationPoiViewModel takes one value from
 * every provider and passes them, in a fixed order, to
 * PoiModule2.createChargingStationPoiViewModel. Nothing is cached here, so each call asks the
 * module for a new view model; whether the dependencies are shared between calls depends on how
 * the providers are scoped. The static create method wires the same arguments into the constructor
 * and returns the factory under its typed Factory interface.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.poi.PoiStore;
import de.torvatec.connected.lib.poisearch.chargingstation.ChargingStationSearchRepository;
import de.torvatec.connected.lib.poisearch.chargingstation.ChargingStationSearchViewModel;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class ChargingStationPoiViewModelFactory implements Factory {
    /**
     * Module instance whose createChargingStationPoiViewModel does the actual construction, so
     * this factory never calls the view model's constructor itself.
     */
    private final PoiModule2 poiModule;

    private final Provider<ChargingStationSearchRepository> chargingStationSearchInteractorProvider;

    private final Provider<PoiStore> poiDetailsInteractorProvider;

    private final Provider<LocationSource2> userLocationProvider;

    private final Provider<CommuteDataSource> commuteDataServiceProvider;

    private final Provider<CommuteFormatterContract> commuteDatePresentationHelperProvider;

    private final Provider<VehicleRepository> vehicleListServiceProvider;

    private final Provider<ChargingFilterStorage> filterStorageProvider;

    private final Provider<Analytics> analyticsSenderProvider;

    /**
     * Satisfies the raw Factory contract by returning the view model as Object; callers holding
     * the Factory<ChargingStationSearchViewModel> from create receive it already typed.
     */
    @Override
    public Object get() {
        return getChargingStationPoiViewModel();
    }

    public ChargingStationPoiViewModelFactory(PoiModule2 poiModule,
            Provider<ChargingStationSearchRepository> chargingStationSearchInteractorProvider
            , Provider<PoiStore> poiDetailsInteractorProvider
            , Provider<LocationSource2> userLocationProvider
            , Provider<CommuteDataSource> commuteDataServiceProvider
            , Provider<CommuteFormatterContract> commuteDatePresentationHelperProvider
            , Provider<VehicleRepository> vehicleListServiceProvider
            , Provider<ChargingFilterStorage> filterStorageProvider
            , Provider<Analytics> analyticsSenderProvider) {
        // Java assert statements run only when the JVM is started with -ea, so in a normal run a
        // null argument is stored here without complaint and fails later, on the first get.
        assert poiModule != null;
        this.poiModule = poiModule;
        assert chargingStationSearchInteractorProvider != null;
        this.chargingStationSearchInteractorProvider = chargingStationSearchInteractorProvider;
        assert poiDetailsInteractorProvider != null;
        this.poiDetailsInteractorProvider = poiDetailsInteractorProvider;
        assert userLocationProvider != null;
        this.userLocationProvider = userLocationProvider;
        assert commuteDataServiceProvider != null;
        this.commuteDataServiceProvider = commuteDataServiceProvider;
        assert commuteDatePresentationHelperProvider != null;
        this.commuteDatePresentationHelperProvider = commuteDatePresentationHelperProvider;
        assert vehicleListServiceProvider != null;
        this.vehicleListServiceProvider = vehicleListServiceProvider;
        assert filterStorageProvider != null;
        this.filterStorageProvider = filterStorageProvider;
        assert analyticsSenderProvider != null;
        this.analyticsSenderProvider = analyticsSenderProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are asked in the order written;
     * if one throws, the later ones are not called and no view model is built. checkNotNull turns
     * a null result from the module into a NullPointerException with the message below, so callers
     * never receive null.
     */
    public ChargingStationSearchViewModel getChargingStationPoiViewModel() {
        return Preconditions.checkNotNull(poiModule.createChargingStationPoiViewModel(
                chargingStationSearchInteractorProvider.get(), poiDetailsInteractorProvider.get(),
                userLocationProvider.get(), commuteDataServiceProvider.get(),
                commuteDatePresentationHelperProvider.get(), vehicleListServiceProvider.get(),
                filterStorageProvider.get(), analyticsSenderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that passes every argument straight through, in the same order, to the
     * constructor.
     */
    public static Factory<ChargingStationSearchViewModel> create(PoiModule2 poiModule
            , Provider<ChargingStationSearchRepository> chargingStationSearchInteractorProvider
            , Provider<PoiStore> poiDetailsInteractorProvider
            , Provider<LocationSource2> userLocationProvider
            , Provider<CommuteDataSource> commuteDataServiceProvider
            , Provider<CommuteFormatterContract> commuteDatePresentationHelperProvider
            , Provider<VehicleRepository> vehicleListServiceProvider
            , Provider<ChargingFilterStorage> filterStorageProvider
            , Provider<Analytics> analyticsSenderProvider) {
        return new ChargingStationPoiViewModelFactory(poiModule,
                chargingStationSearchInteractorProvider, poiDetailsInteractorProvider,
                userLocationProvider, commuteDataServiceProvider,
                commuteDatePresentationHelperProvider, vehicleListServiceProvider,
                filterStorageProvider, analyticsSenderProvider);
    }
}
