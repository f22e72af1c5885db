/*
 * Maps each text from the view model's website relay to a ChargingStationWebsite action that
 * carries the text unchanged; one shared instance serves every call.
 */
package de.torvatec.connected.lib.poisearch.chargingstation;

import de.torvatec.connected.lib.poi.PoiAction;

import io.reactivex.functions.Function;

final class StringToRouteRequestMapper<T, R>
        implements Function<String, PoiAction.ChargingStationWebsite> {
    public static final StringToRouteRequestMapper INSTANCE = new StringToRouteRequestMapper();

    @Override public PoiAction.ChargingStationWebsite apply(String query) {
        return new PoiAction.ChargingStationWebsite(query);
    }
}
