/*
 * Reacts to an app update broadcast by injecting its storage dependency and logging the express
 * mode setting value read from storage. The intent is not inspected.
 */
package de.torvatec.connected.lib.smartaccess.broadcasting;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Broadcast receiver triggered after the app was updated.
 * Injecting its dependencies auto-starts the NFC Lock if it is enabled in the settings.
 */

public class SmartAccessAppUpdatedReceiver extends BroadcastReceiver {

    private final Logger logger = LoggerFactory.getLogger("smart_access");

    public SmartAccessStorage smartAccessStorage;

    public void inject() {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public void onReceive(Context context, Intent intent) {
        // Must run before the storage read below, since smartAccessStorage stays null until
        // injection assigns it.
        inject();
        logger.info("App updated receiver triggered for Motorlink app, auto-starting NFC Lock if enabled in settings due to Dagger injection.");
        // Logs the result of isExpressModeSettingDisabled; nothing else in this receiver reads or
        // changes storage.
        logger.info("NFC Lock enabled in Settings: " + smartAccessStorage.isExpressModeSettingDisabled());
    }
}
