package de.torvatec.connected.lib.vehicle_alerts.persistence;

import io.reactivex.functions.Function;

import java.util.List;

import de.torvatec.connected.lib.common.Async;

/**
 * Wraps a {@link Recall} list in a successful {@link Async}.
 */
final class RecallListToResult <T,R> implements Function<List<Recall>, Async.Success<List<Recall>>>
{
    /**
     * Applied only to a successful fetch; failures get an Error item further down the stream.
     */
    @Override
    public Async.Success<List<Recall>> apply(List<Recall> recalls)
    {
        return new Async.Success<>(recalls);
    }
}
