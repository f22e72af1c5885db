/*
 * Success handler for the phone state permission re-check loop. It ignores each emitted Boolean
 * and logs the same info line once per two-second round.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.functions.Consumer;

final class PhoneStatePermissionLogger<T> implements Consumer {
    public static final PhoneStatePermissionLogger INSTANCE = new PhoneStatePermissionLogger<>();

    PhoneStatePermissionLogger() {
    }

    public final void logSubscription(Boolean it) {
        SmartAccessNfcLockForegroundService.getLogger().info("Subscribing to phone state permission stream to handle phone state permission missing scenarios");
    }

    @Override
    public void accept(Object obj) {
        logSubscription((Boolean) obj);
    }
}
