package de.torvatec.connected.lib.vehicle_alerts.persistence;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Wraps a stored {@link Recall} list in a {@link GetRecallsResult.Cache2}.
 */
final class RecallListToCache <T,R> implements Function<List<Recall>, GetRecallsResult.Cache2>
{
    /**
     * A stored list becomes cache content. Storage failures use a null-content Cache instead.
     */
    @Override
    public GetRecallsResult.Cache2 apply(List<Recall> recalls)
    {
        return new GetRecallsResult.Cache2(recalls);
    }
}
