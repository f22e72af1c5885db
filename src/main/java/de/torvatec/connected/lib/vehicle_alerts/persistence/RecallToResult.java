package de.torvatec.connected.lib.vehicle_alerts.persistence;

import io.reactivex.functions.Function;

import de.torvatec.connected.lib.common.Async;

/**
 * Wraps a {@link Recall} in a successful {@link Async}.
 */
final class RecallToResult<T, R> implements Function<Recall, Async.Success<Recall>>
{
    /**
     * Used for a single-recall network response before the Error fallback is applied.
     */
    @Override
    public Async.Success<Recall> apply(Recall recall)
    {
        return new Async.Success<>(recall);
    }
}
