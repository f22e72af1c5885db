/*
 * Yields true only when all four Boolean flags are true.
 */
package de.torvatec.connected.lib.remoteservice.viewmodel;

import io.reactivex.functions.Function4;

/**
 * Returns true if all four values are true.
 */
final class AllTrueCombiner<T1, T2, T3, T4, R> implements Function4<Boolean, Boolean, Boolean, Boolean, Boolean> {

    @Override
    public Boolean apply(Boolean remoteService1, Boolean remoteService2, Boolean model, Boolean car) {
        // Stops at the first false; a null flag throws on unboxing.
        return remoteService1 && remoteService2 && model && car;
    }
}
