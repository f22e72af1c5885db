/*
 * On the boot completed broadcast, injects dependencies and starts the NFC lock foreground
 * service. It does so only when the stored express mode check and the feature toggle's current
 * value are both true.
 */
package de.torvatec.connected.lib.smartaccess.broadcasting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessNfcLockForegroundService;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Broadcast receiver to receive the boot completed broadcast and start the
 * NFC Lock service if it is enabled in the settings and by the feature toggle.
 */

public class SmartAccessBootCompletedBroadcastReceiver extends BroadcastReceiver {

    private final Logger logger = LoggerFactory.getLogger("smart_access");

    public SmartAccessStorage smartAccessStorage;

    public SmartAccessFeatureToggleManager smartAccessFeatureToggleManager;

    public void inject() {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    /**
     * Kept as a separate public method of a non-final class, so starting the service goes through
     * one overridable point.
     */
    public void startNfcLockService(Context context) {
        SmartAccessNfcLockForegroundService.Companion.start(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            // A null context is rejected before the action check, since the service start needs
            // it.
            throw new IllegalArgumentException("Required value was null.");
        }
        // Any other action, or a null intent, returns before inject, so injection happens only for
        // boot completion.
        if ((!"android.intent.action.BOOT_COMPLETED".equals(intent != null ? intent.getAction() : null))) {
            return;
        }
        inject();
        logger.debug("Received boot Intent with action " + intent.getAction() + ".");
        // Both values must be true. For example, with isExpressModeSettingDisabled true and the
        // toggle value false, the service is not started.
        if (smartAccessStorage.isExpressModeSettingDisabled() && smartAccessFeatureToggleManager.observeExpressModeEnabled().getValue().booleanValue()) {
            startNfcLockService(context);
        }
    }
}
