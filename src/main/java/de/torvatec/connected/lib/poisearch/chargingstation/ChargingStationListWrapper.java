package de.torvatec.connected.lib.poisearch.chargingstation;

import de.torvatec.connected.lib.poi.ChargingStation;
import de.torvatec.connected.lib.poi.PoiSearchResult;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Wraps a list of charging stations in a {@link PoiSearchResult}.
 */
final class ChargingStationListWrapper<T, R> implements Function<List<ChargingStation>, PoiSearchResult<ChargingStation, Object>> {
    /**
     * Stateless, so one shared instance serves every search.
     */
    public static final ChargingStationListWrapper INSTANCE = new ChargingStationListWrapper();

    private ChargingStationListWrapper() {
    }

    @Override public PoiSearchResult<ChargingStation, Object> apply(List<ChargingStation> chargingStations) {
        return wrapChargingStations(chargingStations);
    }

    /**
     * @param chargingStations to wrap in search result.
     * @return search result holding the given stations.
     */
    PoiSearchResult<ChargingStation, Object> wrapChargingStations(List<ChargingStation> chargingStations) {
        // The station list is passed through unchanged; the second argument is always null here.
        return new PoiSearchResult<>(chargingStations, null);
    }
}
