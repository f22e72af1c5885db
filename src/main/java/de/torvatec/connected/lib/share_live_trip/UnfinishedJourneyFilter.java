/*
 * Predicate used by the presenter's getActions. It lets an active-trip wrapper through only when
 * the wrapper holds no trip, and FinishRouteMapper then maps it to FINISH.
 */
package de.torvatec.connected.lib.share_live_trip;

import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

final class UnfinishedJourneyFilter<T> implements Predicate<T> {
    public static final UnfinishedJourneyFilter INSTANCE = new UnfinishedJourneyFilter();

    @Override
    public final boolean test(Object activeTrip) {
        return isUnfinished((ActiveTripWrapper) activeTrip);
    }

    public final boolean isUnfinished(ActiveTripWrapper activeTripWrapper) {
        Intrinsics.checkParameterIsNotNull(activeTripWrapper, "<name for destructuring parameter 0>");
        // A wrapper with a non-null trip is dropped; a null wrapper throws before this check is
        // reached.
        return activeTripWrapper.getTrip() == null;
    }
}
