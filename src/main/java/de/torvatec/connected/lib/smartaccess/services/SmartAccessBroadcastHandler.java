/*
 * Handles incoming broadcast intents and exposes lock and unlock results as route streams.
 * register and unregister come as a pair around that handling.
 */
package de.torvatec.connected.lib.smartaccess.services;

import android.content.Intent;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessBaseRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute;

import io.reactivex.Observable;

public interface SmartAccessBroadcastHandler {
    void handleBroadcast(Intent intent, int flags);

    Observable<SmartAccessBaseRoute> observeLockState();

    Observable<SmartAccessIntentRoute> observeUnlockState();

    void register();

    void unregister();
}
