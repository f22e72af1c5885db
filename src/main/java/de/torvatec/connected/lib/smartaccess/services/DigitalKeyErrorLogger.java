/*
 * Logs any failure of the subscription that watches observeNfcUpdates for the first account-logout
 * signal, at error level through the foreground service's shared logger. accept casts its argument
 * to Throwable.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Consumer;

final class DigitalKeyErrorLogger<T> implements Consumer {
    public static final DigitalKeyErrorLogger INSTANCE = new DigitalKeyErrorLogger<>();

    DigitalKeyErrorLogger() {
    }

    public final void logError(Throwable it) {
        SmartAccessNfcLockForegroundService.getLogger().error("An error occurred in subscription of checking if there is an usable Digital Key", it);
    }

    @Override
    public void accept(Object error) {
        logError((Throwable) error);
    }
}
