/*
 * Returns the first element of a list of stored vehicle statistics. findByVin applies the shared
 * instance only after ResultsNotEmptyPredicate has dropped empty lists, because get(0) throws on
 * an empty list.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class FirstResultMapper<T, R> implements Function<T, R> {
    @Override
    public Object apply(Object results) {
        return this.firstResult((List)results);
    }

    public final VehicleStatisticsDatabaseModel firstResult(List<VehicleStatisticsDatabaseModel> results) {
        Intrinsics.checkParameterIsNotNull(results, "results");
        return results.get(0);
    }

    static {
        FirstResultMapper mapper = new FirstResultMapper<>();
        instance = mapper;
    }

    public static final FirstResultMapper instance;
}
