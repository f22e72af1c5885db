/*
 * Serves as the parking view model for the POI screen, combining a `ParkingSearchInteractor`, a
 * `PoiStore` and the location source into streams assembled once in the constructor. State comes
 * from `PoiSearchKt.createPoiStateStream$default` with a location-based query supplier and a
 * detail-list builder. Map events merge store actions with the interactor's map events. Toolbar
 * options stay empty. Selections by id or coordinate flow back into the interactor.
 */
package de.torvatec.connected.lib.aa.parking;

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

public final class ParkingSearchPresenter implements PoiViewModel {

	private final ParkingSearchInteractor searchInteractor;

	/**
	 * Its `observePoi` actions are merged into the map-event stream, and it is also passed to
	 * every detail-list build.
	 */
	private final PoiStore detailsInteractor;

	private final LocationSource2 userLocationProvider;

	private final CommuteFormatterContract commuteDataPresentationHelper;

	private final VehicleRepository vehicleListService;

	private final Analytics analyticsSender;

	private final Logger logger;

	/**
	 * State before logging and `observeOnMain` are applied; `getState` exposes the decorated
	 * `poiStates` instead.
	 */
	private final Observable<PoiState> poiStateSource;

	private final Observable<PoiAction> routes;

	private final Observable<PoiState> poiStates;

	/**
	 * Set to `Observable.empty()`, which completes without emitting, so no toolbar options are
	 * ever delivered.
	 */
	private final Observable<Set<PoiToolbarOption>> selections;

	public ParkingSearchPresenter(
		ParkingSearchInteractor searchInteractor,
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

		// Reads the location each time it is invoked and returns null when none is available,
		// since `ParkingSearchQuery` rejects a null coordinate.
		final class QueryProvider extends Lambda<ParkingSearchQuery> implements Function0<ParkingSearchQuery> {
			public final ParkingSearchQuery invoke() {
				LatLng latLng = userLocationProvider.getLatLng();
				if (latLng != null) {
					LatLng it = latLng;
					return new ParkingSearchQuery(it);
				}
				return null;
			}

			QueryProvider() {
				// Arity 0 for the Kotlin `Lambda` base, matching `Function0`.
				super(0);
			}
		}

		// Maps a selection to detail items. The third argument is fixed to false, and the
		// presenter's formatter, vehicle repository, store and analytics are passed along.
		final class ResultBuilder extends Lambda<List<? extends ListItem>> implements Function1<SelectedPoiInfo, List<? extends ListItem>> {
			public final List<ListItem> invoke(SelectedPoiInfo selection) {
				Intrinsics.checkParameterIsNotNull(selection, "$receiver");
				return PoiSearchKt.buildDetailItems(selection.getPoi(), selection.isFavoriteDestination(), false, selection.getCommuteData(), commuteDataPresentationHelper, vehicleListService, ParkingSearchPresenter.this.detailsInteractor, analyticsSender);
			}

			ResultBuilder() {
				// Arity 1, matching `Function1`.
				super(1);
			}
		}
		// mask 8: the fourth argument takes its default value
		this.poiStateSource = PoiSearchKt.createPoiStateStream$default(this.searchInteractor, commuteDataService, new QueryProvider(), null, new ResultBuilder(), 8, null);

		// Debug-logs every requested map action without altering the stream.
		final class RouteLogger implements Consumer<PoiAction> {
			@Override
			public void accept(PoiAction it) {
				logRequestedRoute(it);
			}

			public final void logRequestedRoute(PoiAction it) {
				logger.debug("requested route: " + it);
			}
		}
		// The location for `observeMapEvents` is taken once, when the presenter is built, and is
		// not refreshed afterwards.
		Observable<PoiAction> routeStream = this.detailsInteractor.observePoi()
		                                    .mergeWith(PoiSearchKt.observeMapEvents(this.searchInteractor, this.userLocationProvider.getLatLng()))
		                                    .doOnNext(new RouteLogger());
		Intrinsics.checkExpressionValueIsNotNull(routeStream, "detailsInteractor.route\n\u2026\"requested route: $it\") }");
		this.routes = RxUtilsKt.observeOnMain(routeStream);

		// Emits the same fixed debug line for every state and does not print the state.
		final class StateLogger implements Consumer<PoiState> {
			@Override
			public void accept(PoiState it) {
				logStateUpdate(it);
			}

			public final void logStateUpdate(PoiState it) {
				logger.debug("Parking POI state updated.");
			}
		}
		Observable<PoiState> poiStateStream = this.poiStateSource.doOnNext(new StateLogger());
		Intrinsics.checkExpressionValueIsNotNull(poiStateStream, "poiStateObservable\n     \u2026ng POI state updated.\") }");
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
	 * Records the selection analytic tagged `PARKING` first, then forwards the id. A null id
	 * throws before either.
	 */
	@Override
	public void selectItem(String id) {
		Intrinsics.checkParameterIsNotNull(id, "id");
		PoiSearchKt.sendPoiSelectedAnalytic(analyticsSender, PoiType.PARKING);
		searchInteractor.selectPoi(id);
	}

	/**
	 * Null coordinates are dropped. Any other point replaces the interactor's query with a
	 * `ParkingSearchQuery` for it.
	 */
	@Override
	public void selectCoordinates(LatLng latLng) {
		LatLng it = latLng;
		if (it != null) {
			searchInteractor.updateQuery(new ParkingSearchQuery(it));
		}
	}
}
