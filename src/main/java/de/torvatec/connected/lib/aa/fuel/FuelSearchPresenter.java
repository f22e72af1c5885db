/*
 * Acts as the fuel view model for the POI screen by wiring a `FuelSearchInteractor`, a `PoiStore`
 * and the user's location into three streams built once in the constructor. The state stream comes
 * from `PoiSearchKt.createPoiStateStream$default`, fed by a query supplier and a detail-list
 * builder. The map-event stream merges the store's POI actions with the interactor's map events.
 * The toolbar stream is empty. The getters only hand out these fields, while `selectItem` and
 * `selectCoordinates` push user input back into the interactor.
 */
package de.torvatec.connected.lib.aa.fuel;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.listitem.ListItem;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.poi.PoiAction;
import de.torvatec.connected.lib.poi.PoiSearchKt;
import de.torvatec.connected.lib.poi.PoiState;
import de.torvatec.connected.lib.poi.PoiStore;
import de.torvatec.connected.lib.poi.PoiToolbarOption;
import de.torvatec.connected.lib.poi.PoiType;
import de.torvatec.connected.lib.poi.PoiViewModel;
import de.torvatec.connected.lib.poi.SelectedPoiInfo;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FuelSearchPresenter implements PoiViewModel {

    private final FuelSearchInteractor searchInteractor;

    /**
     * Serves two roles: its `observePoi` actions feed the map-event stream, and it is passed into
     * every detail-list build for a selected POI.
     */
    private final PoiStore detailsInteractor;

    private final LocationSource2 userLocationProvider;

    private final CommuteFormatterContract commuteDataPresentationHelper;

    private final VehicleRepository vehicleListService;

    private final Analytics analyticsSender;

    private final Logger logger;

    /**
     * Undecorated state stream. The constructor adds logging and `observeOnMain` to it to produce
     * `poiStates`, which is what `getState` returns.
     */
    private final Observable<PoiState> poiStateSource;

    private final Observable<PoiAction> routes;

    private final Observable<PoiState> poiStates;

    /**
     * Holds `Observable.empty()`, which completes at once without items, so subscribers to
     * `getToolbarOptions` never receive any option set.
     */
    private final Observable<Set<PoiToolbarOption>> selections;

    public FuelSearchPresenter(
        FuelSearchInteractor searchInteractor,
        PoiStore detailsInteractor,
        LocationSource2 userLocationProvider,
        CommuteDataSource commuteDataService,
        CommuteFormatterContract commuteDataPresentationHelper,
        VehicleRepository vehicleListService,
        Analytics analyticsSender) {

        Intrinsics.checkParameterIsNotNull(searchInteractor, "searchInteractor");
        Intrinsics.checkParameterIsNotNull(detailsInteractor, "detailsInteractor");
        Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
        Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
        Intrinsics.checkParameterIsNotNull(commuteDataPresentationHelper, "commuteDataPresentationHelper");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");

        this.searchInteractor = searchInteractor;
        this.detailsInteractor = detailsInteractor;
        this.userLocationProvider = userLocationProvider;
        this.commuteDataPresentationHelper = commuteDataPresentationHelper;
        this.vehicleListService = vehicleListService;
        this.analyticsSender = analyticsSender;

        this.logger = LoggerFactory.getLogger("app");

        // Builds the initial query from the location source each time it is invoked. When
        // `getLatLng` yields null it returns null rather than constructing a query, because
        // `FuelSearchQuery` rejects a null coordinate.
        final class QueryProvider extends Lambda<FuelSearchQuery> implements Function0<FuelSearchQuery> {
            public final FuelSearchQuery invoke() {
                LatLng latLng = userLocationProvider.getLatLng();
                if (latLng != null) {
                    LatLng it = latLng;
                    return new FuelSearchQuery(it);
                }
                return null;
            }

            QueryProvider() {
                // Arity 0 for the Kotlin `Lambda` base, matching `Function0`.
                super(0);
            }
        }
        // Turns the selected POI into detail list items. The POI, favourite flag and commute data
        // come from the selection, the third argument is fixed to false, and the formatter,
        // vehicle repository, store and analytics come from the presenter.
        final class ResultBuilder extends Lambda<List<? extends ListItem>> implements Function1<SelectedPoiInfo, List<? extends ListItem>> {
            public final List<ListItem> invoke(SelectedPoiInfo selection) {
                // A null selection throws here; the message names it `$receiver`, the name Kotlin
                // uses for an extension receiver.
                Intrinsics.checkParameterIsNotNull(selection, "$receiver");
                return PoiSearchKt.buildDetailItems(selection.getPoi(), selection.isFavoriteDestination(), false, selection.getCommuteData(), commuteDataPresentationHelper, vehicleListService, FuelSearchPresenter.this.detailsInteractor, analyticsSender);
            }

            ResultBuilder() {
                // Arity 1, matching `Function1`.
                super(1);
            }
        }
        // mask 8: the fourth argument takes its default value
        this.poiStateSource = PoiSearchKt.createPoiStateStream$default(this.searchInteractor, commuteDataService, new QueryProvider(), null, new ResultBuilder(), 8, null);

        // Debug-logs each map action as it passes and leaves the stream's items unchanged.
        final class RouteLogger implements Consumer<PoiAction> {
            @Override
            public void accept(PoiAction it) {
                logRequestedRoute(it);
            }

            public final void logRequestedRoute(PoiAction it) {
                logger.debug("requested route: " + it);
            }
        }
        // Either source may emit, since the two are merged. The location passed to
        // `observeMapEvents` is read once here at construction, so later location changes are not
        // handed to that call.
        Observable<PoiAction> routeStream = this.detailsInteractor.observePoi()
				                                   .mergeWith(PoiSearchKt.observeMapEvents(this.searchInteractor, this.userLocationProvider.getLatLng()))
				                                   .doOnNext(new RouteLogger());
        Intrinsics.checkExpressionValueIsNotNull(routeStream, "detailsInteractor.route\n\u2026\"requested route: $it\") }");
        this.routes = RxUtilsKt.observeOnMain(routeStream);

        // Logs a fixed message per state; the state object itself is never printed.
        final class StateLogger implements Consumer<PoiState> {
            @Override
            public void accept(PoiState it) {
                logStateUpdate(it);
            }

            public final void logStateUpdate(PoiState it) {
                logger.debug("Fuel POI state updated.");
            }
        }
        // Logging is attached before `observeOnMain`, so it sees each state before it is handed to
        // `observeOnMain`.
        Observable<PoiState> poiStateStream = this.poiStateSource.doOnNext(new StateLogger());
        Intrinsics.checkExpressionValueIsNotNull(poiStateStream, "poiStateObservable\n     \u2026el POI state updated.\") }");
        this.poiStates = RxUtilsKt.observeOnMain(poiStateStream);

        Observable<Set<PoiToolbarOption>> emptySelections = Observable.empty();
        Intrinsics.checkExpressionValueIsNotNull(emptySelections, "Observable.empty()");
        this.selections = emptySelections;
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
        return selections;
    }

    /**
     * The analytics event tagged `FUEL` is sent before the id is forwarded to the interactor. A
     * null id throws before either step runs.
     */
    @Override
    public void selectItem(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        PoiSearchKt.sendPoiSelectedAnalytic(analyticsSender, PoiType.FUEL);
        searchInteractor.selectPoi(id);
    }

    /**
     * A null coordinate is ignored, so `selectCoordinates(null)` changes nothing. Otherwise the
     * interactor's query is replaced by a `FuelSearchQuery` for that point.
     */
    @Override
    public void selectCoordinates(LatLng latLng) {
        LatLng it = latLng;
        if (it != null) {
            searchInteractor.updateQuery(new FuelSearchQuery(it));
        }
    }
}
