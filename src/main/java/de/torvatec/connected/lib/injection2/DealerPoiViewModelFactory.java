/*
 * Supplies a DealerSearchPresenter to Dagger. It holds the PoiModule2 instance and seven
 * providers; each call to get or getDealerPoiViewModel takes one value from every provider and
 * passes them to PoiModule2.createDealerPoiViewModel. Compared with the charging station factory,
 * the search dependency here is an AppointmentSearchPresenter and no ChargingFilterStorage is
 * supplied. Nothing is cached, so each call yields a new presenter built from whatever the
 * providers currently return.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.appointments.search.AppointmentSearchPresenter;
import de.torvatec.connected.lib.appointments.search.DealerSearchPresenter;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.poi.PoiStore;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class DealerPoiViewModelFactory implements Factory {
    private final PoiModule2 poiModule;

    /**
     * Provides the AppointmentSearchPresenter that becomes the first argument of
     * createDealerPoiViewModel.
     */
    private final Provider<AppointmentSearchPresenter> dealerSearchInteractorProvider;

    private final Provider<PoiStore> poiDetailsInteractorProvider;

    private final Provider<LocationSource2> userLocationProvider;

    private final Provider<CommuteDataSource> commuteDataServiceProvider;

    private final Provider<CommuteFormatterContract> commuteDatePresentationHelperProvider;

    private final Provider<VehicleRepository> vehicleListServiceProvider;

    private final Provider<Analytics> analyticsSenderProvider;

    /**
     * Returns the presenter as Object to meet the raw Factory interface; the typed route is
     * getDealerPoiViewModel.
     */
    @Override
    public Object get() {
        return getDealerPoiViewModel();
    }

    public DealerPoiViewModelFactory(PoiModule2 poiModule,
            Provider<AppointmentSearchPresenter> dealerSearchInteractorProvider
            , Provider<PoiStore> poiDetailsInteractorProvider
            , Provider<LocationSource2> userLocationProvider
            , Provider<CommuteDataSource> commuteDataServiceProvider
            , Provider<CommuteFormatterContract> commuteDatePresentationHelperProvider
            , Provider<VehicleRepository> vehicleListServiceProvider
            , Provider<Analytics> analyticsSenderProvider) {
        // With assertions disabled, which is the JVM default, these lines only store the
        // arguments, and a null provider fails later when get is called on it.
        assert poiModule != null;
        this.poiModule = poiModule;
        assert dealerSearchInteractorProvider != null;
        this.dealerSearchInteractorProvider = dealerSearchInteractorProvider;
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
        assert analyticsSenderProvider != null;
        this.analyticsSenderProvider = analyticsSenderProvider;
    }

    /**
     * The arguments are evaluated left to right, so an exception from one provider stops the rest
     * and no presenter is built. checkNotNull rejects a null module result with a
     * NullPointerException carrying the message below.
     */
    public DealerSearchPresenter getDealerPoiViewModel() {
        return Preconditions.checkNotNull(poiModule.createDealerPoiViewModel(
                dealerSearchInteractorProvider.get(), poiDetailsInteractorProvider.get(),
                userLocationProvider.get(), commuteDataServiceProvider.get(),
                commuteDatePresentationHelperProvider.get(), vehicleListServiceProvider.get(),
                analyticsSenderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Forwards all arguments in the same order to the constructor and exposes the result as
     * Factory<DealerSearchPresenter>.
     */
    public static Factory<DealerSearchPresenter> create(PoiModule2 poiModule
            , Provider<AppointmentSearchPresenter> dealerSearchInteractorProvider
            , Provider<PoiStore> poiDetailsInteractorProvider
            , Provider<LocationSource2> userLocationProvider
            , Provider<CommuteDataSource> commuteDataServiceProvider
            , Provider<CommuteFormatterContract> commuteDatePresentationHelperProvider
            , Provider<VehicleRepository> vehicleListServiceProvider
            , Provider<Analytics> analyticsSenderProvider) {
        return new DealerPoiViewModelFactory(poiModule, dealerSearchInteractorProvider,
                poiDetailsInteractorProvider, userLocationProvider, commuteDataServiceProvider,
                commuteDatePresentationHelperProvider, vehicleListServiceProvider,
                analyticsSenderProvider);
    }
}
