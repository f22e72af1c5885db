package de.torvatec.connected.lib.find_mate.presentation;

import io.reactivex.Observable;

/**
 * The ReadyStateProvider provides the readiness state of a component.
 */
public interface ReadyStateProvider {

    /**
     * Returns a stream that indicates the readiness of this managed component.
     *
     * @return the readiness stream.
     */
    Observable<Boolean> getReadyToUseObservable();
}
