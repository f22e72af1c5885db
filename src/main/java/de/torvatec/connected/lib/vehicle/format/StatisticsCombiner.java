/*
 * Merges the latest snapshots of the cache branch and the network branch. The result takes the
 * cache part only from the first argument and the network part only from the second, dropping the
 * other part of each input. Either argument being null throws.
 */
package de.torvatec.connected.lib.vehicle.format;

import kotlin.jvm.internal.Intrinsics;

final class StatisticsCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {

    public static final StatisticsCombiner INSTANCE = new StatisticsCombiner();

    @Override
    public Object apply(Object fromStorage, Object fromNetwork) {
        return this.combine((GetStatistics) fromStorage, (GetStatistics) fromNetwork);
    }

    public final GetStatistics combine(GetStatistics fromStorage, GetStatistics fromNetwork) {
        Intrinsics.checkParameterIsNotNull(fromStorage, "fromStorage");
        Intrinsics.checkParameterIsNotNull(fromNetwork, "fromNetwork");
        return new GetStatistics(fromStorage.getCacheResult(), fromNetwork.getNetworkResult());
    }

    StatisticsCombiner() { }

}
