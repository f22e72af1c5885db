package de.torvatec.connected.lib.remoteservice.viewmodel;

import io.reactivex.functions.BiFunction;

/**
 * Returns true if both values are true.
 */
final class BothTrueCombiner<T1, T2, R> implements BiFunction<Boolean, Boolean, Boolean> {
    @Override
    public Boolean apply(Boolean firstRequest, Boolean secondRequest) {
        // A null argument throws NullPointerException on unboxing. The second value is only read
        // if the first is true.
        return firstRequest && secondRequest;
    }
}
