/*
 * Turns a network state into a GetStatistics holding only that state, serving as the map step of
 * the network branch. Mask 1 nulls the cache part, and a null state throws.
 */
package de.torvatec.connected.lib.vehicle.format;

import kotlin.jvm.internal.Intrinsics;

final class ResultWrapper<T, R> implements io.reactivex.functions.Function<T, R> {

    public static final ResultWrapper INSTANCE = new ResultWrapper();

    @Override
    public Object apply(Object result) {
        return this.wrapResult((GetStatistics.NetworkResult) result);
    }

    public final GetStatistics wrapResult(GetStatistics.NetworkResult result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        return new GetStatistics(null, result, 1, null);
    }

    ResultWrapper() { }

}
