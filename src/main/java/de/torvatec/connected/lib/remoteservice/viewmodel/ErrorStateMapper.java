/*
 * Error fallback that replaces any Throwable with the shared ErrorState instance; the view model
 * uses it when confirming the vehicle selection fails.
 */
package de.torvatec.connected.lib.remoteservice.viewmodel;

import de.torvatec.connected.lib.proactive.state.ProactiveState;

import io.reactivex.functions.Function;

/**
 * Mapper that maps all errors to {@link ProactiveState.ErrorState}.
 */
final class ErrorStateMapper<T, R> implements Function<Throwable, ProactiveState.ErrorState> {
    @Override
    public ProactiveState.ErrorState apply(Throwable throwable) {
        return ProactiveState.ErrorState.INSTANCE;
    }
}
