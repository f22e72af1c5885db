/*
 * Lets through only true readiness flags by unboxing each value unchanged;
 * RsuServiceImpl.startUpgrade uses the shared INSTANCE to wait for the first true value.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import io.reactivex.functions.Predicate;

final class ChunkDownloadReadyPredicate implements Predicate<Boolean> {

    public static final ChunkDownloadReadyPredicate INSTANCE = new ChunkDownloadReadyPredicate();

    public final Boolean identity(Boolean it) {
        return it;
    }

    @Override public boolean test(Boolean aBoolean) {
        return identity(aBoolean);
    }
}
