/*
 * Creates the wake lock once, at construction, and switches it on and off through acquire and
 * release.
 */
package de.torvatec.connected.lib.remote_software_update.connection;

import android.os.PowerManager;

/**
 * One partial wake lock of the power manager; acquiring it twice holds it once.
 */
public final class PowerWakeLockManager implements WakeLockManager {
    private static final String TAG = "rsu:upload";

    private final PowerManager.WakeLock wakeLock;

    public PowerWakeLockManager(PowerManager powerManager) {
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        // Not reference counted, so one release frees the lock however often it was acquired.
        this.wakeLock.setReferenceCounted(false);
    }

    @Override
    public void acquire() {
        // There is no timeout: the lock stays held until release.
        wakeLock.acquire();
    }

    @Override
    public void release() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
