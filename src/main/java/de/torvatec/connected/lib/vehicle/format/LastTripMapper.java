/*
 * Wraps a fetched LastTrip as LastTripLoaded so it can serve as an RxJava map step. apply casts
 * its raw argument, and a null argument throws.
 */
package de.torvatec.connected.lib.vehicle.format;

import kotlin.jvm.internal.Intrinsics;

final class LastTripMapper<T, R> implements io.reactivex.functions.Function<T, R> {

    public static final LastTripMapper INSTANCE = new LastTripMapper();

    @Override
    public Object apply(Object it) {
        return this.toLastTripResult((VehicleStatistics2.LastTrip) it);
    }

    public final LastTripResult toLastTripResult(VehicleStatistics2.LastTrip it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new LastTripResult.LastTripLoaded(it);
    }

    LastTripMapper() { }

}
