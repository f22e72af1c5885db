/*
 * Runs fuel-station searches for the shared search base class. `search` receives the query as a
 * plain Object and hands it to `fetchFuelStations`. That method asks the station service for
 * stations at the query's coordinate and converts the answer into a stream of `PoiSearchResult`
 * pages through `FuelStationMapper`.
 */
package de.torvatec.connected.lib.aa.fuel;

import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.poi.BaseSearchPresenter;
import de.torvatec.connected.lib.poi.PoiSearchResult;
import de.torvatec.connected.lib.dealers2.StationSearchService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class FuelSearchInteractor extends BaseSearchPresenter {

    private final StationSearchService poiRepository;

    /**
     * The cast means only `FuelSearchQuery` objects may reach this method; any other type throws
     * `ClassCastException` before the station service is contacted.
     */
    @Override
    public Observable search(Object query) {
        return fetchFuelStations((FuelSearchQuery) query);
    }

    public FuelSearchInteractor(
        StationSearchService poiRepository,
        JourneyRepository journeyRepository,
        DateProvider dateFactory) {

		// the third argument is the default of supportsMultiSearch (false)
		super(journeyRepository, dateFactory, false);
        Intrinsics.checkParameterIsNotNull(poiRepository, "poiRepository");
        Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
        Intrinsics.checkParameterIsNotNull(dateFactory, "dateFactory");

        this.poiRepository = poiRepository;
    }

    /**
     * A null query throws at once. Otherwise the service result is wrapped into a
     * `PoiSearchResult` and turned into an Observable. The raw `Function` cast lets the untyped
     * mapper singleton fit the service's result type.
     */
    public Observable<PoiSearchResult> fetchFuelStations(FuelSearchQuery query) {

        Intrinsics.checkParameterIsNotNull(query, "query");

        Observable<PoiSearchResult> stations = poiRepository.findStations((query.getTargetLatLng())).map((Function) FuelStationMapper.INSTANCE).toObservable();
        Intrinsics.checkExpressionValueIsNotNull(stations, "poiRepository.findFuelSt\u2026          .toObservable()");

        return stations;
    }
}
