/*
 * Lets through only true readiness flags by unboxing each value unchanged;
 * RsuServiceImpl.observeDownloadState uses the shared INSTANCE before subscribing to the bound
 * service's download state.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import io.reactivex.functions.Predicate;

final class DownloadStateReadyPredicate implements Predicate<Boolean> {

    public static final DownloadStateReadyPredicate INSTANCE = new DownloadStateReadyPredicate();

    public final Boolean identity(Boolean it) {
        return it;
    }

    @Override public boolean test(Boolean aBoolean) {
        return identity(aBoolean);
    }
}
