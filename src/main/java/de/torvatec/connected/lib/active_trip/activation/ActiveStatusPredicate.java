/*
 * Shared RxJava predicate that is true only for ActiveTripStatus.Active items; test casts its
 * argument to ActiveTripStatus before checking.
 */
package de.torvatec.connected.lib.active_trip.activation;

import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

final class ActiveStatusPredicate<T> implements Predicate {
    public static final ActiveStatusPredicate INSTANCE;

    /**
     * In TripActivatorImpl.activate this is the takeUntil condition, so the first Active status
     * ends that stream.
     */
    public final boolean isActive(ActiveTripStatus it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it instanceof ActiveTripStatus.Active;
    }

    static {
        ActiveStatusPredicate instance = new ActiveStatusPredicate<>();
        INSTANCE = instance;
    }

    @Override
    public boolean test(Object t) {
        return isActive((ActiveTripStatus) t);
    }
}
