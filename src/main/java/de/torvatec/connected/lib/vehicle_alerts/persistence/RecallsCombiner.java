package de.torvatec.connected.lib.vehicle_alerts.persistence;

import io.reactivex.functions.BiFunction;

import java.util.List;

import de.torvatec.connected.lib.common.Async;

/**
 * Combines the stored recalls with the network response, got as
 * {@link Async}<List<Recall>>, into a {@link GetRecallsResult}.
 */
final class RecallsCombiner<T1,T2,R> implements BiFunction<GetRecallsResult.Cache2, Async<? extends List<Recall>>, GetRecallsResult>
{
    /**
     * Called again each time either side emits, so the same cache can be paired with InProgress
     * first and then the final network result.
     */
    @Override
    public GetRecallsResult apply(GetRecallsResult.Cache2 fromStorage,
                                  Async<? extends List<Recall>> fromNetwork)
    {
        return new GetRecallsResult(fromStorage, fromNetwork);
    }
}
