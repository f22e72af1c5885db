/*
 * Error fallback that turns any Throwable into the hidden-action-button state and ignores the
 * error itself; the view model applies it to the availability stream.
 */
package de.torvatec.connected.lib.remoteservice.viewmodel;

import de.torvatec.connected.lib.proactive.state.ProactiveState;

import io.reactivex.functions.Function;

/**
 * Mapper that maps all errors to {@link ProactiveState.ActionButtonHidden}.
 */
final class DefaultStateMapper<T, R> implements Function<Throwable, ProactiveState.ActionButtonHidden> {
    @Override
    public ProactiveState.ActionButtonHidden apply(Throwable throwable) {
        return ProactiveState.ActionButtonHidden.INSTANCE;
    }
}
