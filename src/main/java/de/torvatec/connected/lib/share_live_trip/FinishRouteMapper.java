/*
 * RxJava mapping function that turns each active-trip wrapper into the FINISH event. The
 * presenter's getActions applies it after UnfinishedJourneyFilter.
 */
package de.torvatec.connected.lib.share_live_trip;

import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class FinishRouteMapper<T, R> implements Function<T, R> {
    public static final FinishRouteMapper INSTANCE = new FinishRouteMapper();

    public final ShareLiveTripEvent finishRoute(@SuppressWarnings("unused") ActiveTripWrapper it) {
        // A null wrapper is rejected with an exception. Otherwise the wrapper's contents are never
        // read.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return ShareLiveTripEvent.FINISH;
    }

    @Override
    public final Object apply(Object activeTrip) {
        return finishRoute((ActiveTripWrapper) activeTrip);
    }
}
