/*
 * Lets through only true readiness flags by unboxing each value unchanged;
 * RsuServiceImpl.observeVersion uses the shared INSTANCE before reading update requests from the
 * service.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import io.reactivex.functions.Predicate;

final class RequestIdReadyPredicate implements Predicate<Boolean> {

    public static final RequestIdReadyPredicate INSTANCE = new RequestIdReadyPredicate();

    public final Boolean identity(Boolean it) {
        return it;
    }

    @Override public boolean test(Boolean aBoolean) {
        return identity(aBoolean);
    }
}
