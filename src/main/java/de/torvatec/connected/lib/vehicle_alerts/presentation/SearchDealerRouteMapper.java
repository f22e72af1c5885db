/*
 * RxJava mapping function that maps every Unit emission to the one shared SearchDealerRoute
 * instance, so each event yields the identical route object.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class SearchDealerRouteMapper<T, R> implements Function<T, R> {

    public static final SearchDealerRouteMapper INSTANCE = new SearchDealerRouteMapper();

    @Override
    public Object apply(Object o) {
        return toSearchDealerRoute((Unit) o);
    }

    public final VehicleAlertsRoute.SearchDealerRoute toSearchDealerRoute(Unit it) {
        // The Unit value carries no data; it is only checked for null before being ignored.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return VehicleAlertsRoute.SearchDealerRoute.INSTANCE;
    }
}
