/*
 * RxJava mapping function that scans a dealer search result for the first dealer flagged as
 * preferred and wraps the outcome as a PreferredDealer: Available holding that dealer, or the
 * NotAvailable singleton when no dealer qualifies.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import de.torvatec.connected.lib.poi.Dealer;
import de.torvatec.connected.lib.poi.PoiSearchResult;
import de.torvatec.connected.lib.appointments.search.DealerMetaData;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.Iterator;

final class PoiResultToDealerRouteMapper<T, R> implements Function<T, R> {

    public static final PoiResultToDealerRouteMapper INSTANCE = new PoiResultToDealerRouteMapper();

    @Override
    public Object apply(Object o) {
        return toDealerRoute((PoiSearchResult) o);
    }

    /**
     * Picks the first dealer of the {@link PoiSearchResult} flagged as preferred dealer.
     * If there is none, {@link VehicleAlertsPresenter.PreferredDealer.NotAvailable} is returned.
     */
    public final VehicleAlertsPresenter.PreferredDealer toDealerRoute(PoiSearchResult<Dealer, DealerMetaData> poiSearchResult) {
        Intrinsics.checkParameterIsNotNull(poiSearchResult, "poiSearchResult");
        // Each item is cast to Dealer, so the result's items must all be Dealer objects.
        Iterator iterator = ((Iterable)poiSearchResult.getItems()).iterator();
        Object candidate;
        // The loop exits at the first preferred dealer or sets candidate to null once the items
        // run out; an empty list therefore ends as NotAvailable. Example: items [A not preferred,
        // B preferred, C preferred] stop at B, so C is never examined.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while(!((Dealer)candidate).isPreferredDealer());
        Dealer preferredDealer = (Dealer)candidate;
        // A non-null candidate can only be a dealer that passed the preferred check.
        return preferredDealer != null? (VehicleAlertsPresenter.PreferredDealer)(new VehicleAlertsPresenter.PreferredDealer.Available(preferredDealer)) : (VehicleAlertsPresenter.PreferredDealer)VehicleAlertsPresenter.PreferredDealer.NotAvailable.INSTANCE;
    }
}
