/*
 * Receives the Unit produced each time NFC or phone state permission changes and the notification
 * has been recomputed. It logs the same info line every time and does not use the Unit itself.
 */
package de.torvatec.connected.lib.smartaccess.services;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

final class PreconditionChangeLogger<T> implements Consumer {
    public static final PreconditionChangeLogger INSTANCE = new PreconditionChangeLogger<>();

    PreconditionChangeLogger() {
    }

    public final void logPreconditionChange(Unit it) {
        SmartAccessNfcLockForegroundService.getLogger().info("Subscribing to phone state permission status + NFC changed, updating notification if necessary");
    }

    @Override
    public void accept(Object obj) {
        logPreconditionChange((Unit) obj);
    }
}
