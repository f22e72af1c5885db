/*
 * Maps every Unit from the view model's filter-button relay to the single shared ShowRecent
 * action, ignoring the input; one shared instance serves every call.
 */
package de.torvatec.connected.lib.poisearch.chargingstation;

import de.torvatec.connected.lib.poi.PoiAction;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class UnitToRouteRequestMapper<T, R>
        implements Function<Unit, PoiAction.ShowRecent> {
    public static final UnitToRouteRequestMapper INSTANCE = new UnitToRouteRequestMapper();

    @Override public PoiAction.ShowRecent apply(Unit unit) {
        return PoiAction.ShowRecent.INSTANCE;
    }
}
