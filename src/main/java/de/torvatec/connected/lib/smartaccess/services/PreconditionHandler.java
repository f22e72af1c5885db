/*
 * Reports NFC state and phone state permission both as current snapshots and as Boolean streams.
 * The foreground service chooses its notification and its restore-default behaviour from these.
 */
package de.torvatec.connected.lib.smartaccess.services;

import io.reactivex.Observable;

public interface PreconditionHandler {

    Default DEFAULT = Default.DEFAULT;

    final class Default {
        static final Default DEFAULT = new Default();

        private Default() {
        }
    }

    boolean isLocalPreconditionFulfilled();

    boolean isNfcEnabled();

    boolean isPhoneStatePermissionGranted();

    Observable<Boolean> observePhoneStatePermission();

    Observable<Boolean> observeNfcState();

    void refresh();
}
