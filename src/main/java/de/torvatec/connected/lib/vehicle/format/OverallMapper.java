/*
 * Wraps fetched overall data as OverallLoaded so it can serve as an RxJava map step. apply casts
 * its raw argument, and a null argument throws.
 */
package de.torvatec.connected.lib.vehicle.format;

import kotlin.jvm.internal.Intrinsics;

final class OverallMapper<T, R> implements io.reactivex.functions.Function<T, R> {

    public static final OverallMapper INSTANCE = new OverallMapper();

    @Override
    public Object apply(Object it) {
         return this.toOverallResult((VehicleStatistics2.Overall) it);
    }

    public final OverallResult toOverallResult(VehicleStatistics2.Overall it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new OverallResult.OverallLoaded(it);
    }

    OverallMapper() { }

}
