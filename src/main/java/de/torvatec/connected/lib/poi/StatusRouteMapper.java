/*
 * Turns an active-trip status into a route, or into null when the status needs none. Kotlin
 * callers reach mapStatus through invoke, which casts its argument to ActiveTripStatus.
 */
package de.torvatec.connected.lib.poi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StatusRouteMapper extends Lambda implements Function1 {
    
    StatusRouteMapper() {
        super(1);
    }
    
    @Override
    public Object invoke(Object p1) {
        return mapStatus((ActiveTripStatus) p1);
    }
    
    @Nullable
    public final PoiAction mapStatus(@NonNull ActiveTripStatus status) {
        PoiAction poiRoute = null;
        
        // RetryRequest shows the map, Pending or Active shows dealer details, and Terminated shows
        // settings only when there was a sync error; every other case returns null.
        if (status.equals(ActiveTripStatus.RetryRequest.INSTANCE)) {
            poiRoute = PoiAction.ShowMap.INSTANCE;
        } else if (status instanceof ActiveTripStatus.Terminated) {
            if (((ActiveTripStatus.Terminated) status).getSyncError()) {
                poiRoute = PoiAction.ShowSettings.INSTANCE;
            }
        } else if (status instanceof ActiveTripStatus.Pending
                || status instanceof ActiveTripStatus.Active) {
            poiRoute = PoiAction.ShowDealerDetails.INSTANCE;
        }
        return poiRoute;
    }
}
