/*
 * Logs at error level when the repeating phone state permission check in the foreground service
 * fails. The cast in accept expects a Throwable.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Consumer;

final class PhoneStatePermissionErrorLogger<T> implements Consumer {
    public static final PhoneStatePermissionErrorLogger INSTANCE = new PhoneStatePermissionErrorLogger<>();

    PhoneStatePermissionErrorLogger() {
    }

    public final void logError(Throwable it) {
        SmartAccessNfcLockForegroundService.getLogger().error("Could not subscribe to phoneStatePermissionStatusStream", it);
    }

    @Override
    public void accept(Object error) {
        logError((Throwable) error);
    }
}
