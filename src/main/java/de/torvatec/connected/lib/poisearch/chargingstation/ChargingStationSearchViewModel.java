/*
 * Turns charging station search into the three streams a POI screen reads: state, map events and
 * toolbar options, all built once in the constructor and delivered on the main thread. The state
 * stream is driven by the search repository. Its first query comes from the user's location and
 * the stored filters. Later queries arrive through updateQuery, from selectCoordinates and
 * onLocationToggled. For a selected station, the detail rows are the generic items from
 * buildDetailItems followed by charging sections for options, operator, payment and
 * authentication. User actions reach the map-event stream through two relays, merged with stored
 * POI details and map events.
 */
package de.torvatec.connected.lib.poisearch.chargingstation;

import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.listitem.ListItem;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.poi.ChargingStation;
import de.torvatec.connected.lib.poi.PoiAction;
import de.torvatec.connected.lib.poi.PoiSearchKt;
import de.torvatec.connected.lib.poi.PoiState;
import de.torvatec.connected.lib.poi.PoiStore;
import de.torvatec.connected.lib.poi.PoiToolbarOption;
import de.torvatec.connected.lib.poi.SelectedPoiInfo;
import de.torvatec.connected.lib.poi.PoiType;
import de.torvatec.connected.lib.poi.PoiViewModel;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ViewModel responsible to translate to and from UI states and actions.
 */
public final class ChargingStationSearchViewModel implements PoiViewModel {

    private final ChargingStationSearchRepository searchInteractor;
    private final PoiStore detailsInteractor;
    private final LocationSource2 userLocationProvider;
    private final CommuteFormatterContract commuteDataPresentationHelper;
    private final VehicleRepository vehicleListService;
    private final ChargingFilterStorage chargingStationsFilterStorage;
    private final Analytics analyticsSender;

    /**
     * Debug logging of every route request and state update goes through this logger.
     */
    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Fed by the filter toolbar button, each Unit becomes a ShowRecent action in the map-event
     * stream. A PublishRelay reaches only current subscribers, so nothing is replayed to a later
     * subscriber of getMapEvents.
     */
    private final PublishRelay<Unit> routeRequestRelay = PublishRelay.create();
    /**
     * Carries operator websites from onSearchTextChanged. Each string becomes a
     * ChargingStationWebsite action.
     */
    private final PublishRelay<String> searchTextRelay = PublishRelay.create();
    /**
     * Raw state stream from the search helper, before logging and main-thread delivery are added.
     */
    private final Observable<PoiState> poiStateObservable;

    private final Observable<PoiAction> routeRequests;
    private final Observable<PoiState> poiStates;
    private final Observable<Set<PoiToolbarOption>> filterSets;

    /**
     * Create view model responsible for charging station search
     *
     * @param searchInteractor           Interactor with search functionality.
     * @param detailsInteractor         Interactor with POI details storage.
     * @param userLocationProvider      Interactor with user location.
     * @param commuteDataService        Interactor to provide commute data
     * @param vehicleListService        Service to fetch vehicle list.
     * @param chargingStationsFilterStorage Service to store the filter.
     * @param analyticsSender           Interactor with analytics logging.
     */
    public ChargingStationSearchViewModel(ChargingStationSearchRepository searchInteractor,
            PoiStore detailsInteractor, LocationSource2 userLocationProvider,
            CommuteDataSource commuteDataService,
            CommuteFormatterContract commuteDataPresentationHelper,
            VehicleRepository vehicleListService,
            ChargingFilterStorage chargingStationsFilterStorage,
            Analytics analyticsSender) {
        this.searchInteractor = searchInteractor;
        this.detailsInteractor = detailsInteractor;
        this.userLocationProvider = userLocationProvider;
        this.commuteDataPresentationHelper = commuteDataPresentationHelper;
        this.vehicleListService = vehicleListService;
        this.chargingStationsFilterStorage = chargingStationsFilterStorage;
        this.analyticsSender = analyticsSender;

        // mask 8: the fourth argument takes its default value
        poiStateObservable = PoiSearchKt.createPoiStateStream$default(searchInteractor,
                commuteDataService,
                () -> {
                    // The first search uses the stored selected filters while filtering is
                    // enabled, and the defaults otherwise.
                    LatLng latLng = userLocationProvider.getLatLng();
                    // Without a known user location no query can be built, so the supplier yields
                    // null instead.
                    if (latLng != null) {
                        return new ChargingStationSearchQuery(latLng,
                                chargingStationsFilterStorage.isFilteringEnabled() ?
                                        chargingStationsFilterStorage.getSelectedFilters() :
                                        ChargingStationFilters.getDefaults());
                    }
                    else {
                        return null;
                    }
                },
                null,
                (Function1<SelectedPoiInfo<ChargingStation, Object>, List<ListItem>>) selectedPoiInfo -> CollectionsKt.plus(PoiSearchKt.buildDetailItems(selectedPoiInfo.getPoi(),
                        selectedPoiInfo.isFavoriteDestination(),
                        false,
                        selectedPoiInfo.getCommuteData(),
                        this.commuteDataPresentationHelper,
                        this.vehicleListService,
                        this.detailsInteractor, analyticsSender),
                        buildChargingStationItems((ChargingStation) selectedPoiInfo.getPoi())),
                8, null);

        // Merges stored POI details, map events, filter-button clicks and website requests into
        // one action stream. Items interleave in arrival order, not argument order. The user
        // location passed for map events is read once, here, when the view model is created.
        Observable<PoiAction> routeRequestStream = Observable
                .mergeArray(detailsInteractor.observePoi(),
                        PoiSearchKt.observeMapEvents(searchInteractor, userLocationProvider.getLatLng()),
                        routeRequestRelay.map(UnitToRouteRequestMapper.INSTANCE),
                        searchTextRelay.map(StringToRouteRequestMapper.INSTANCE))
                .doOnNext(it -> logger.debug("requested route: " + it));
        // Each public stream is switched to the main thread once and kept in a field. Every getter
        // therefore returns the same instance.
        routeRequests = RxUtilsKt.observeOnMain(routeRequestStream);

        Observable<PoiState> poiStateStream = poiStateObservable
                .doOnNext(it -> logger.debug("Charging Station POI state updated."));
        poiStates = RxUtilsKt.observeOnMain(poiStateStream);

        // The toolbar offers exactly one option, the charging filter. Observable.just emits that
        // set once and completes. A click on the option pushes a Unit into routeRequestRelay.
        Observable<Set<PoiToolbarOption>> toolbarStream = Observable.just(SetsKt.setOf(
                new PoiToolbarOption.ChargingStationFilters(() -> {
                    routeRequestRelay.accept(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
        )));
        filterSets = RxUtilsKt.observeOnMain(toolbarStream);
    }

    @Override public Observable<PoiAction> getMapEvents() {
        return routeRequests;
    }

    @Override public Observable<PoiState> getState() {
        return poiStates;
    }

    @Override public Observable<Set<PoiToolbarOption>> getToolbarOptions() {
        return filterSets;
    }

    @Override public void selectItem(String id) {
        // Analytics is sent before the selection is forwarded, on every call, including repeated
        // ids.
        PoiSearchKt.sendPoiSelectedAnalytic(analyticsSender, PoiType.CHARGING_STATION);
        searchInteractor.selectPoi(id);
    }

    @Override public void selectCoordinates(final LatLng target) {
        // A null target is ignored, and no query is sent.
        if (target != null) {
            // Map-driven searches use the stored selected filters only while filtering is enabled,
            // and fall back to the defaults otherwise.
            final ChargingStationFilters filters =
                    (chargingStationsFilterStorage.isFilteringEnabled()) ?
                            chargingStationsFilterStorage.getSelectedFilters() :
                            ChargingStationFilters.getDefaults();
            // The new query carries the tapped target and the filters chosen the same way as for
            // the first search.
            searchInteractor.updateQuery(new ChargingStationSearchQuery(target, filters));
        }
    }

    /**
     * Returns true if there are any active filters, false otherwise.
     */
    public boolean hasActiveFilters() {
        // True only when filtering is on and the selection differs from the defaults. For example,
        // filtering on with a selection equal to the defaults gives false, and filtering off gives
        // false whatever is selected.
        return chargingStationsFilterStorage.isFilteringEnabled() && !Intrinsics
                .areEqual(chargingStationsFilterStorage.getSelectedFilters(),
                        ChargingStationFilters.getDefaults());
    }

    /**
     * Tracks whether the filters were changed and, if so, searches again around the
     * user's location.
     *
     * @param isEnabled whether the filters were changed.
     */
    public void onLocationToggled(boolean isEnabled) {
        // The change is tracked on every call, including when isEnabled is false and no search
        // follows.
        trackFilterChange(isEnabled);

        if (isEnabled) {
            // With no known user location nothing is searched, though the analytics event has
            // already been sent.
            Optional.ofNullable(userLocationProvider.getLatLng()).ifPresent(it -> {
                final ChargingStationFilters filters =
                        (chargingStationsFilterStorage.isFilteringEnabled()) ?
                                chargingStationsFilterStorage.getSelectedFilters() :
                                ChargingStationFilters.getDefaults();
                final ChargingStationSearchQuery query = new ChargingStationSearchQuery(it, filters);
                searchInteractor.updateQuery(query);
            });
        }
    }

    /**
     * Helper method to create detail items from a charging station POI.
     *
     * @param poi to create details for.
     * @return list of details for the poi, or an empty list if no details exist.
     */
    private List<ListItem> buildChargingStationItems(ChargingStation poi) {
        // Sections are added in a fixed order: charging options, operator, payment,
        // authentication. An empty section contributes nothing, not even its header, so a station
        // with none of them yields an empty list.
        final List<ListItem> listItems = new ArrayList<>();

        listItems.addAll(buildChargingOptionItems(poi));
        listItems.addAll(buildOperatorItems(poi));
        listItems.addAll(buildPaymentItems(poi));
        listItems.addAll(buildAuthenticationItems(poi));

        return listItems;
    }

    private List<ListItem> buildChargingOptionItems(ChargingStation poi) {
        // A header is only added when there is at least one option. For example, two options give
        // a header plus two rows, three items in all.
        if (poi.getChargingOptions().isEmpty()) {
            return new ArrayList<>();
        }

        final List<ListItem> listItems = new ArrayList<>();
        listItems.add(new ListItem.ChargingInfoHeader(ListItem.Section.CHARGING_OPTIONS));
        // Each option row shows the option name and its number of available plugs.
        listItems.addAll(poi.getChargingOptions().stream()
                .map(chargingStationOption -> new ListItem.ChargingOption(
                        chargingStationOption.getName(),
                        chargingStationOption.getNumberOfAvailablePlugs())).collect(Collectors.toList()));

        return listItems;
    }

    private List<ListItem> buildOperatorItems(ChargingStation poi) {
        List<ListItem> operatorSection = new ArrayList<>();

        final ChargingStation.Operator operator = poi.getOperator();
        // With an operator the section is exactly a header plus one row. A null operator gives an
        // empty list.
        if (operator != null) {
            operatorSection.add(new ListItem.ChargingInfoHeader(ListItem.Section.OPERATOR));
            operatorSection.add(new ListItem.ChargingOperator(operator.getType(),
                    operator.getWebsite(),
                    () -> {
                        // A tap on the operator row sends the website through onSearchTextChanged,
                        // so a null or blank website emits no action.
                        onSearchTextChanged(operator.getWebsite());
                        return Unit.INSTANCE;
                    }));
        }

        return operatorSection;
    }

    private List<ListItem> buildPaymentItems(ChargingStation poi) {
        if (poi.getPaymentMethods().isEmpty()) {
            return new ArrayList<>();
        }

        final List<ListItem> listItems = new ArrayList<>();
        listItems.add(new ListItem.ChargingInfoHeader(ListItem.Section.PAYMENT_METHODS));
        // One row per payment method follows the header, in the order the station lists them.
        listItems.addAll(poi.getPaymentMethods().stream()
                .map(ListItem.ChargingPaymentMethod::new).collect(Collectors.toList()));

        return listItems;
    }

    private List<ListItem> buildAuthenticationItems(ChargingStation poi) {
        if (poi.getAuthenticationMethods().isEmpty()) {
            return new ArrayList<>();
        }

        final List<ListItem> listItems = new ArrayList<>();
        listItems.add(new ListItem.ChargingInfoHeader(ListItem.Section.AUTHENTICATION_METHODS));
        // One row per authentication method follows the header, in the station's order.
        listItems.addAll(poi.getAuthenticationMethods().stream()
                .map(ListItem.ChargingAuthenticationMethod::new).collect(Collectors.toList()));

        return listItems;
    }

    private void trackFilterChange(boolean isLocationDataChanged) {
        // The flag is sent as the text "Changed" when true and "NotChanged" when false.
        analyticsSender.track(AnalyticsEvent.CHARGING_FILTERS_BACK_TO_SEARCH_RESULTS,
                new Pair<>(ParamKey.FILTER_VALUES, isLocationDataChanged ? "Changed" : "NotChanged"));
    }


    /**
     * Emits the given text as a website request unless it is null or blank.
     *
     * @param query the text to emit.
     */
    public void onSearchTextChanged(String query) {
        // Whitespace-only text such as "  " counts as blank and is dropped like null, so only real
        // text reaches the relay.
        if (query == null || StringsKt.isBlank(query)) {
            return;
        }
        searchTextRelay.accept(query);
    }
}
