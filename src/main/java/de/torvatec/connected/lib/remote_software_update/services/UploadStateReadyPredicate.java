/*
 * Lets through only true readiness flags by unboxing each value unchanged;
 * RsuServiceImpl.observeUploadState uses the shared INSTANCE before combining the request and
 * upload streams.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import io.reactivex.functions.Predicate;

final class UploadStateReadyPredicate implements Predicate<Boolean> {

    public static final UploadStateReadyPredicate INSTANCE = new UploadStateReadyPredicate();

    public final Boolean identity(Boolean it) {
        return it;
    }

    @Override public boolean test(Boolean aBoolean) {
        return identity(aBoolean);
    }
}
