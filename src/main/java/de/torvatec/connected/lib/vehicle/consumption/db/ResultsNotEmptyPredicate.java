/*
 * Rx predicate that passes a list of stored vehicle statistics only when it holds at least one
 * element. findByVin applies it before taking the first result, so an empty query result completes
 * the Maybe without a value.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class ResultsNotEmptyPredicate<T> implements Predicate {
    @Override
    public boolean test(Object results) {
        return this.hasResults((List)results);
    }

    public final boolean hasResults(List<VehicleStatisticsDatabaseModel> results) {
        Intrinsics.checkParameterIsNotNull(results, "results");
        Collection resultCollection = (Collection)results;
        return !resultCollection.isEmpty();
    }

    static {
        ResultsNotEmptyPredicate predicate = new ResultsNotEmptyPredicate<>();
        instance = predicate;
    }

    public static final ResultsNotEmptyPredicate instance;
}
