/*
 * Builds the dealer search streams from the shared POI search helpers. The query comes from the
 * user's position and the active vehicle's VIN, starring follows the dealer's preferred flag, and
 * the detail lists get dealer-specific rows. Both streams are created once in the constructor, and
 * selections, map taps and refreshes go to the search presenter, whose results come back through
 * the state stream.
 */
package de.torvatec.connected.lib.appointments.search;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.listitem.ListItem;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.poi.Dealer;
import de.torvatec.connected.lib.poi.PoiAction;
import de.torvatec.connected.lib.poi.PoiSearchKt;
import de.torvatec.connected.lib.poi.PoiSearchResultItem;
import de.torvatec.connected.lib.poi.PoiState;
import de.torvatec.connected.lib.poi.PoiStore;
import de.torvatec.connected.lib.poi.PoiToolbarOption;
import de.torvatec.connected.lib.poi.PoiType;
import de.torvatec.connected.lib.poi.PoiViewModel;
import de.torvatec.connected.lib.poi.SelectedPoiInfo;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presents the dealer search around the user as a PoiViewModel, like the fuel and parking
 * searches; the preferred dealer is starred.
 */
public final class DealerSearchPresenter implements PoiViewModel {

    private final Logger logger = LoggerFactory.getLogger("app");

    private final AppointmentSearchPresenter searchInteractor;
    private final VehicleRepository vehicleListService;
    private final Analytics analyticsSender;

    private final Observable<PoiAction> routes;
    private final Observable<PoiState> poiStates;

    public DealerSearchPresenter(AppointmentSearchPresenter searchInteractor,
                                 final PoiStore detailsInteractor,
                                 final LocationSource2 userLocationProvider,
                                 CommuteDataSource commuteDataService,
                                 final CommuteFormatterContract commuteDataPresentationHelper,
                                 final VehicleRepository vehicleListService,
                                 final Analytics analyticsSender) {
        this.searchInteractor = searchInteractor;
        this.vehicleListService = vehicleListService;
        this.analyticsSender = analyticsSender;

        // Yields null when the location source has no position yet, instead of building a query
        // around some other point.
        Function0<DealerSearchQuery> queryProvider = () -> {
            LatLng latLng = userLocationProvider.getLatLng();
            return latLng != null ? query(latLng) : null;
        };
        // Stars a result by the dealer's own preferred flag alone; the metadata argument is not
        // read.
        Function2<PoiSearchResultItem<Dealer>, DealerMetaData, Boolean> starredSelector =
                (item, metaData) -> item.getPoi().isPreferredDealer();
        // The dealer's details add its appointment button and, unless it is the preferred dealer, the
        // section that saves it as preferred.
        Function1<SelectedPoiInfo<Dealer, DealerMetaData>, List<ListItem>> detailItems = selection -> {
            Dealer dealer = selection.getPoi();
            // Copied into an ArrayList so the dealer rows below can be inserted, whatever kind of
            // list the helper returns.
            List<ListItem> items = new ArrayList<>(PoiSearchKt.buildDetailItems(dealer, selection.isFavoriteDestination(),
                    dealer.isPreferredDealer(), selection.getCommuteData(), commuteDataPresentationHelper,
                    vehicleListService, detailsInteractor, analyticsSender));
            // There is an appointment row only when the metadata exists and has an entry for this
            // dealer's id.
            AppointmentState appointment = selection.getMetadata() == null ? null
                    : selection.getMetadata().getAppointmentStateByDealerId().get(dealer.getId());
            if (appointment != null) {
                // Inserted at position 2, so the helper's list must hold at least two rows, or
                // ArrayList.add throws IndexOutOfBoundsException.
                items.add(2, new ListItem.DealerAppointmentButton(dealer.getId(), appointment,
                        () -> { detailsInteractor.scheduleDealerAppointment(dealer, appointment); return Unit.INSTANCE; },
                        () -> { detailsInteractor.viewDealerAppointment(dealer); return Unit.INSTANCE; }));
            }
            if (!dealer.isPreferredDealer()) {
                // Also inserted at position 2, so it ends up above the appointment row: base rows
                // A, B, C become A, B, preferred section, appointment button, C.
                items.add(2, new ListItem.PreferredDealerSection(dealer.getId(), () -> { detailsInteractor.setPreferredDealer(dealer); return Unit.INSTANCE; }));
            }
            return items;
        };

        // Built once here, so every call to getState returns the same stream; each emitted state
        // also logs a debug line.
        this.poiStates = RxUtilsKt.observeOnMain(PoiSearchKt.createPoiStateStream(searchInteractor, commuteDataService,
                queryProvider, starredSelector, detailItems)
                .doOnNext(state -> logger.debug("Dealer POI state updated.")));
        // The user's position is read only once, here at construction, and passed as a fixed value
        // to the map event stream, so later position changes do not reach it.
        this.routes = RxUtilsKt.observeOnMain(detailsInteractor.observePoi()
                .mergeWith(PoiSearchKt.observeMapEvents(searchInteractor, userLocationProvider.getLatLng()))
                .doOnNext(route -> logger.debug("requested route: " + route)));
    }

    @Override
    public Observable<PoiAction> getMapEvents() {
        return routes;
    }

    @Override
    public Observable<PoiState> getState() {
        return poiStates;
    }

    @Override
    public Observable<Set<PoiToolbarOption>> getToolbarOptions() {
        // Dealers have no toolbar options: the stream completes at once without emitting.
        return Observable.empty();
    }

    @Override
    public void selectItem(String id) {
        // The analytic is sent on every call, repeated ids included, before the selection is
        // passed on.
        PoiSearchKt.sendPoiSelectedAnalytic(analyticsSender, PoiType.DEALER);
        searchInteractor.selectPoi(id);
    }

    @Override
    public void selectCoordinates(LatLng latLng) {
        // A null point is ignored and the current query stays.
        if (latLng != null) {
            searchInteractor.updateQuery(query(latLng));
        }
    }

    /**
     * Reloads the preferred dealer, and with it the appointment states of the listed dealers.
     */
    public void refresh() {
        searchInteractor.refresh();
    }

    private DealerSearchQuery query(LatLng latLng) {
        // The active vehicle is read each time a query is built, so the VIN follows vehicle
        // switches; featured-only is always false here.
        Vehicle activeVehicle = vehicleListService.getActiveVehicle();
        return new DealerSearchQuery(latLng, false, activeVehicle != null ? activeVehicle.getVin() : null);
    }
}
