/*
 * Adapts statistics read from local storage into a GetStatistics that holds only a cache part. It
 * serves as a stateless RxJava map function through INSTANCE.
 */
package de.torvatec.connected.lib.vehicle.format;

import kotlin.jvm.internal.Intrinsics;

final class CacheWrapper<T, R> implements io.reactivex.functions.Function<T, R> {

    public static final CacheWrapper INSTANCE = new CacheWrapper();

    @Override
    public Object apply(Object it) {
        return this.toCacheResult((VehicleStatistics2) it);
    }

    public final GetStatistics toCacheResult(VehicleStatistics2 statistics) {
        Intrinsics.checkParameterIsNotNull(statistics, "statistics");
        // Mask 2 forces the network part to null, so only the cache part is filled.
        return new GetStatistics(new GetStatistics.CacheResult(statistics), null, 2, null);
    }

    CacheWrapper() { }

}
