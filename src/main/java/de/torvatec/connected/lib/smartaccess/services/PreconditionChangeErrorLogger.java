/*
 * Error handler for the combined NFC and phone state permission subscription. After it runs,
 * notification updates stop for the rest of the service's life.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Consumer;

final class PreconditionChangeErrorLogger<T> implements Consumer {
    public static final PreconditionChangeErrorLogger INSTANCE = new PreconditionChangeErrorLogger<>();

    PreconditionChangeErrorLogger() {
    }

    public final void logError(Throwable it) {
        SmartAccessNfcLockForegroundService.getLogger().error("Could not subscribe to NFC or phone state permission status changed…", it);
    }

    @Override
    public void accept(Object error) {
        logError((Throwable) error);
    }
}
