/*
 * Stateless singleton RxJava `Function` that wraps a list of fuel stations into a
 * `PoiSearchResult` page. `apply` casts its input to `List<FuelStation>` unchecked, so the raw
 * instance fits any map call.
 */
package de.torvatec.connected.lib.aa.fuel;

import de.torvatec.connected.lib.poi.FuelStation;
import de.torvatec.connected.lib.poi.PoiSearchResult;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class FuelStationMapper<T, R> implements Function<T, R> {

	public static final FuelStationMapper INSTANCE = new FuelStationMapper();

	@Override
	@SuppressWarnings("unchecked")
	public R apply(T fuelStations) {
		return (R) toPage((List<FuelStation>) fuelStations);
	}

	public final PoiSearchResult toPage(List<FuelStation> fuelStations) {
		Intrinsics.checkParameterIsNotNull(fuelStations, "fuelStations");
		// The second `PoiSearchResult` argument is always null here.
		return new PoiSearchResult<>(fuelStations, null);
	}

}
