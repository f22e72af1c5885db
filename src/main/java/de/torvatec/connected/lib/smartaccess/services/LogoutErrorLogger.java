/*
 * Error handler for the logout-events subscription in the foreground service. It logs the
 * Throwable at error level through the shared smart_access logger.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Consumer;

final class LogoutErrorLogger<T> implements Consumer {
    public static final LogoutErrorLogger INSTANCE = new LogoutErrorLogger<>();

    LogoutErrorLogger() {
    }

    public final void logError(Throwable it) {
        SmartAccessNfcLockForegroundService.getLogger().error("Error on user logout", it);
    }

    @Override
    public void accept(Object error) {
        logError((Throwable) error);
    }
}
