package de.torvatec.connected.lib.vehicle_alerts.persistence;

import io.reactivex.functions.Function;

import de.torvatec.connected.lib.common.Async;

/**
 * Transform Error event to {@link Async.Error} {@link Async}
 */
final class ErrorToResult<T, R> implements Function<Throwable, Async.Error<Recall>>
{
    /**
     * Keeps the throwable, unlike the empty Async.Error used by the other streams.
     */
    @Override
    public Async.Error<Recall> apply(Throwable throwable)
    {
        return new Async.Error<>(throwable);
    }
}
