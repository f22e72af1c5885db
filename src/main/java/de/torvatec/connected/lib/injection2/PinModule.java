/*
 * Provides the PIN pieces as three static steps: the timeout from an integer resource, an
 * AppLockManager built from storage, analytics, that timeout and a lock state listener, and a
 * LockManagerImpl wrapping a given AppLockManager. Nothing is cached, so each call creates new
 * objects.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.services.AppLockStateListener;
import de.torvatec.connected.lib.pin.managers.AppLockManager;
import de.torvatec.connected.lib.pin.managers.LockManager;
import de.torvatec.connected.lib.pin.managers.LockManagerImpl;
import de.torvatec.connected.lib.pin.storage.PinStorage;

/**
 * Dagger module for globally providing PIN related stuff across the library.
 */
public class PinModule {

    public static Integer pinScreenTimeoutMillis(Resources resources) {
        return resources.getInteger(R.integer.PIN_SCREEN_TIMEOUT_IN_MILLISECONDS);
    }

    public static AppLockManager createPinManager(
            PinStorage pinStorage,
            Analytics analytics,
            Integer pinScreenTimeoutMillis,
            AppLockStateListener appLockStateListener
    ) {
        return new AppLockManager<>(
                pinStorage, analytics, pinScreenTimeoutMillis, appLockStateListener
        );
    }

    public static LockManager createPinService(AppLockManager appLockManager) {
        // Wraps exactly the AppLockManager passed in, so the caller decides which manager backs
        // the service.
        return new LockManagerImpl(appLockManager);
    }

}
