/*
 * Runs parking searches for the shared search base class. `search` takes an Object query and
 * forwards it to `fetchParkingSpaces`. That method queries the station service at the query's
 * coordinate and maps the answer through `ParkingResultMapper` into a stream of `PoiSearchResult`
 * pages.
 */
package de.torvatec.connected.lib.aa.parking;

import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.poi.BaseSearchPresenter;
import de.torvatec.connected.lib.poi.PoiSearchResult;
import de.torvatec.connected.lib.dealers2.StationSearchService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingSearchInteractor extends BaseSearchPresenter {

	private final StationSearchService poiRepository;

	/**
	 * Any query that is not a `ParkingSearchQuery` throws `ClassCastException` here, before the
	 * service is contacted.
	 */
	@Override
	public Observable search(Object query) {
		return fetchParkingSpaces((ParkingSearchQuery) query);
	}

	public ParkingSearchInteractor(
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
	 * A null query throws immediately. Otherwise the service result is wrapped as a
	 * `PoiSearchResult` and converted to an Observable. The raw `Function` cast lets the untyped
	 * mapper singleton fit the service's result type.
	 */
	public Observable<PoiSearchResult> fetchParkingSpaces(ParkingSearchQuery query) {
		Intrinsics.checkParameterIsNotNull(query, "query");

		Observable<PoiSearchResult> spaces = poiRepository.findChargingPoints((query.getTargetLatLng())).map((Function) ParkingResultMapper.INSTANCE).toObservable();
		Intrinsics.checkExpressionValueIsNotNull(spaces, "poiRepository.findParkin\u2026          .toObservable()");

		return spaces;

	}
}
