/*
 * Holds the POI category chosen at construction and builds the objects behind POI search: search
 * view models, their search interactors, and a route view model typed as PoiStore. getPoiViewModel
 * picks one of four lazily built view models by that category, so only the matching one is ever
 * constructed through it. The create methods check every argument for null and then call a
 * constructor; Dagger factories such as ChargingStationPoiViewModelFactory call them with values
 * from their providers. The three interactor builders produce the first argument of the matching
 * charging, fuel and parking view model builders, and createPoiRouteViewModel produces the
 * PoiStore type every view model builder takes second.
 */
package de.torvatec.connected.lib.injection2;

import dagger.Lazy;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.aa.fuel.FuelSearchInteractor;
import de.torvatec.connected.lib.aa.fuel.FuelSearchPresenter;
import de.torvatec.connected.lib.aa.parking.ParkingSearchInteractor;
import de.torvatec.connected.lib.aa.parking.ParkingSearchPresenter;
import de.torvatec.connected.lib.appointments.search.AppointmentSearchPresenter;
import de.torvatec.connected.lib.appointments.search.DealerSearchPresenter;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.dealers.PreferredDealerProvider;
import de.torvatec.connected.lib.dealers2.StationSearchService;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.poi.PoiRouteViewModel;
import de.torvatec.connected.lib.poi.PoiStore;
import de.torvatec.connected.lib.poi.PoiType;
import de.torvatec.connected.lib.poi.PoiViewModel;
import de.torvatec.connected.lib.poisearch.chargingstation.ChargingStationSearchRepository;
import de.torvatec.connected.lib.poisearch.chargingstation.ChargingStationSearchViewModel;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PoiModule2 {
    /**
     * Fixed for the module's lifetime; it alone decides which branch getPoiViewModel takes, so one
     * module instance always yields the same kind of view model.
     */
    private final PoiType poiType;

    public PoiModule2(PoiType poiType) {
        // Rejecting null here means the switch in getPoiViewModel never sees a null enum, which
        // would otherwise throw NullPointerException there.
        Intrinsics.checkParameterIsNotNull(poiType, "poiType");
        this.poiType = poiType;
    }

    /**
     * Each argument is a dagger.Lazy, so no view model is built until its get is called. Only the
     * branch for poiType calls get, which leaves the other three unbuilt. A Lazy caches its first
     * value, so repeated calls through the same Lazy return the same instance.
     */
    public final PoiViewModel getPoiViewModel(Lazy<ChargingStationSearchViewModel> chargingStationPoiViewModel, Lazy<DealerSearchPresenter> dealerPoiViewModel, Lazy<FuelSearchPresenter> fuelPoiViewModel, Lazy<ParkingSearchPresenter> parkingPoiViewModel) {
        Intrinsics.checkParameterIsNotNull(chargingStationPoiViewModel, "chargingStationPoiViewModel");
        Intrinsics.checkParameterIsNotNull(dealerPoiViewModel, "dealerPoiViewModel");
        Intrinsics.checkParameterIsNotNull(fuelPoiViewModel, "fuelPoiViewModel");
        Intrinsics.checkParameterIsNotNull(parkingPoiViewModel, "parkingPoiViewModel");
        PoiType poiType = this.poiType;
        PoiViewModel poiViewModel;
        // Example: a module built with PoiType.FUEL takes the FUEL branch, builds the
        // FuelSearchPresenter on the first get, and returns it as a PoiViewModel; the charging,
        // dealer and parking Lazies are never touched.
        switch (poiType) {
            case CHARGING_STATION:
                {
                    Object viewModel = chargingStationPoiViewModel.get();
                    // Throws if the Lazy produced null, naming the expression in the message, so a
                    // null is never cast and returned.
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "chargingStationPoiViewModel.get()");
                    // The Lazy's declared type is not PoiViewModel, so this cast is checked only
                    // at runtime and throws ClassCastException if the object is not a
                    // PoiViewModel; the same holds for the three branches below.
                    poiViewModel = (PoiViewModel) viewModel;
                    break;
                }
            case DEALER:
                {
                    Object viewModel = dealerPoiViewModel.get();
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "dealerPoiViewModel.get()");
                    poiViewModel = (PoiViewModel) viewModel;
                    break;
                }
            case FUEL:
                {
                    Object viewModel = fuelPoiViewModel.get();
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "fuelPoiViewModel.get()");
                    poiViewModel = (PoiViewModel) viewModel;
                    break;
                }
            case PARKING:
                {
                    Object viewModel = parkingPoiViewModel.get();
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "parkingPoiViewModel.get()");
                    poiViewModel = (PoiViewModel) viewModel;
                    break;
                }
            // Reached only for a PoiType constant not listed above; it throws rather than
            // returning an unassigned view model.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return poiViewModel;
    }

    /**
     * Each parameter is checked for null, and a failure names the parameter; then a new view model
     * is built with the arguments in the same order. Unlike the dealer, fuel and parking builders,
     * this one also takes a ChargingFilterStorage.
     */
    public final ChargingStationSearchViewModel createChargingStationPoiViewModel(ChargingStationSearchRepository chargingStationSearchInteractor, PoiStore poiDetailsInteractor, LocationSource2 userLocationProvider, CommuteDataSource commuteDataService, CommuteFormatterContract commuteDatePresentationHelper, VehicleRepository vehicleListService, ChargingFilterStorage filterStorage, Analytics analyticsSender) {
        Intrinsics.checkParameterIsNotNull(chargingStationSearchInteractor, "chargingStationSearchInteractor");
        Intrinsics.checkParameterIsNotNull(poiDetailsInteractor, "poiDetailsInteractor");
        Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
        Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
        Intrinsics.checkParameterIsNotNull(commuteDatePresentationHelper, "commuteDatePresentationHelper");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(filterStorage, "filterStorage");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        return new ChargingStationSearchViewModel(chargingStationSearchInteractor, poiDetailsInteractor, userLocationProvider, commuteDataService, commuteDatePresentationHelper, vehicleListService, filterStorage, analyticsSender);
    }

    /**
     * Same shape as the charging builder without filter storage; its first argument is an
     * AppointmentSearchPresenter, not an interactor built in this module.
     */
    public final DealerSearchPresenter createDealerPoiViewModel(AppointmentSearchPresenter dealerSearchInteractor, PoiStore poiDetailsInteractor, LocationSource2 userLocationProvider, CommuteDataSource commuteDataService, CommuteFormatterContract commuteDatePresentationHelper, VehicleRepository vehicleListService, Analytics analyticsSender) {
        Intrinsics.checkParameterIsNotNull(dealerSearchInteractor, "dealerSearchInteractor");
        Intrinsics.checkParameterIsNotNull(poiDetailsInteractor, "poiDetailsInteractor");
        Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
        Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
        Intrinsics.checkParameterIsNotNull(commuteDatePresentationHelper, "commuteDatePresentationHelper");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        return new DealerSearchPresenter(dealerSearchInteractor, poiDetailsInteractor, userLocationProvider, commuteDataService, commuteDatePresentationHelper, vehicleListService, analyticsSender);
    }

    /**
     * Builds a new FuelSearchPresenter from a FuelSearchInteractor, such as one from
     * createFuelSearchInteractor, plus the six dependencies shared with the other search builders.
     */
    public final FuelSearchPresenter createFuelPoiViewModel(FuelSearchInteractor fuelSearchInteractor, PoiStore poiDetailsInteractor, LocationSource2 userLocationProvider, CommuteDataSource commuteDataService, CommuteFormatterContract commuteDatePresentationHelper, VehicleRepository vehicleListService, Analytics analyticsSender) {
        Intrinsics.checkParameterIsNotNull(fuelSearchInteractor, "fuelSearchInteractor");
        Intrinsics.checkParameterIsNotNull(poiDetailsInteractor, "poiDetailsInteractor");
        Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
        Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
        Intrinsics.checkParameterIsNotNull(commuteDatePresentationHelper, "commuteDatePresentationHelper");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        return new FuelSearchPresenter(fuelSearchInteractor, poiDetailsInteractor, userLocationProvider, commuteDataService, commuteDatePresentationHelper, vehicleListService, analyticsSender);
    }

    /**
     * Parking counterpart of the fuel builder: same six shared dependencies, with a
     * ParkingSearchInteractor such as one from createParkingSearchInteractor as the first
     * argument.
     */
    public final ParkingSearchPresenter createParkingPoiViewModel(ParkingSearchInteractor parkingSearchInteractor, PoiStore poiDetailsInteractor, LocationSource2 userLocationProvider, CommuteDataSource commuteDataService, CommuteFormatterContract commuteDatePresentationHelper, VehicleRepository vehicleListService, Analytics analyticsSender) {
        Intrinsics.checkParameterIsNotNull(parkingSearchInteractor, "parkingSearchInteractor");
        Intrinsics.checkParameterIsNotNull(poiDetailsInteractor, "poiDetailsInteractor");
        Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
        Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
        Intrinsics.checkParameterIsNotNull(commuteDatePresentationHelper, "commuteDatePresentationHelper");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        return new ParkingSearchPresenter(parkingSearchInteractor, poiDetailsInteractor, userLocationProvider, commuteDataService, commuteDatePresentationHelper, vehicleListService, analyticsSender);
    }

    /**
     * The three interactor builders take the same StationSearchService, JourneyRepository and
     * DateProvider and differ only in the class they construct. This one yields the
     * ChargingStationSearchRepository that ChargingStationSearchInteractorFactory supplies to
     * createChargingStationPoiViewModel.
     */
    public final ChargingStationSearchRepository createChargingStationSearchInteractor(StationSearchService poiRepository, JourneyRepository journeyRepository, DateProvider dateFactory) {
        Intrinsics.checkParameterIsNotNull(poiRepository, "poiRepository");
        Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
        Intrinsics.checkParameterIsNotNull(dateFactory, "dateFactory");
        return new ChargingStationSearchRepository(poiRepository, journeyRepository, dateFactory);
    }

    /**
     * Produces the FuelSearchInteractor that createFuelPoiViewModel accepts as its first argument.
     */
    public final FuelSearchInteractor createFuelSearchInteractor(StationSearchService poiRepository, JourneyRepository journeyRepository, DateProvider dateFactory) {
        Intrinsics.checkParameterIsNotNull(poiRepository, "poiRepository");
        Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
        Intrinsics.checkParameterIsNotNull(dateFactory, "dateFactory");
        return new FuelSearchInteractor(poiRepository, journeyRepository, dateFactory);
    }

    /**
     * Produces the ParkingSearchInteractor that createParkingPoiViewModel accepts as its first
     * argument.
     */
    public final ParkingSearchInteractor createParkingSearchInteractor(StationSearchService poiRepository, JourneyRepository journeyRepository, DateProvider dateFactory) {
        Intrinsics.checkParameterIsNotNull(poiRepository, "poiRepository");
        Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
        Intrinsics.checkParameterIsNotNull(dateFactory, "dateFactory");
        return new ParkingSearchInteractor(poiRepository, journeyRepository, dateFactory);
    }

    /**
     * Builds a PoiRouteViewModel from trip, journey, dealer, date and vehicle services. It returns
     * the result typed as PoiStore, the type every search view model builder above takes for its
     * second argument.
     */
    public final PoiStore createPoiRouteViewModel(ActiveTripProvider onboardTripStarter, JourneyRepository journeyRepository, JourneyManager journeyUpdateCoordinator, PreferredDealerProvider preferredDealerService, DealerGateway xTimeUrlService, DateProvider dateFactory, VehicleRepository vehicleListService) {
        Intrinsics.checkParameterIsNotNull(onboardTripStarter, "onboardTripStarter");
        Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
        Intrinsics.checkParameterIsNotNull(journeyUpdateCoordinator, "journeyUpdateCoordinator");
        Intrinsics.checkParameterIsNotNull(preferredDealerService, "preferredDealerService");
        Intrinsics.checkParameterIsNotNull(xTimeUrlService, "xTimeUrlService");
        Intrinsics.checkParameterIsNotNull(dateFactory, "dateFactory");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        // The cast to PoiStore is checked at runtime and succeeds only if PoiRouteViewModel is a
        // PoiStore; callers see only the PoiStore type.
        return (PoiStore) new PoiRouteViewModel(onboardTripStarter, journeyRepository, journeyUpdateCoordinator, preferredDealerService, xTimeUrlService, dateFactory, vehicleListService);
    }
}
