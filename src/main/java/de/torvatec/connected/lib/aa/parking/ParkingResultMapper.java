/*
 * Stateless singleton RxJava `Function` that wraps a list of parking results into a
 * `PoiSearchResult` page. `apply` casts its input to `List<Parking>` unchecked, so the raw
 * instance fits any map call.
 */
package de.torvatec.connected.lib.aa.parking;

import de.torvatec.connected.lib.poi.Parking;
import de.torvatec.connected.lib.poi.PoiSearchResult;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class ParkingResultMapper<T, R> implements Function<T, R> {

	public static final ParkingResultMapper INSTANCE = new ParkingResultMapper();

	@Override
	@SuppressWarnings("unchecked")
	public R apply(T parkingResults) {
		return (R) toPage((List<Parking>) parkingResults);
	}

	public final PoiSearchResult toPage(List<Parking> parkingResults) {
		Intrinsics.checkParameterIsNotNull(parkingResults, "parkingResults");
		// The second `PoiSearchResult` argument is always null.
		return new PoiSearchResult<>(parkingResults, null);
	}

}
