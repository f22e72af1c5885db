/*
 * Lets through only true readiness flags by unboxing each value unchanged;
 * RsuServiceImpl.observeUpdateInfo uses the shared INSTANCE so download progress is computed only
 * while the service is bound.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import io.reactivex.functions.Predicate;

final class DownloadProgressReadyPredicate implements Predicate<Boolean> {

    public static final DownloadProgressReadyPredicate INSTANCE = new DownloadProgressReadyPredicate();

    public final Boolean identity(Boolean it) {
        return it;
    }

    @Override public boolean test(Boolean aBoolean) {
        return identity(aBoolean);
    }
}
