/*
 * On each broadcast, fills its LocalNotificationManager from the app component and forwards the
 * received context to onLocaleChanged.
 */
package de.torvatec.connected.lib.notifications.local.sender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

public final class LocaleChangedReceiver extends BroadcastReceiver {

    public LocalNotificationManager notificationSender;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // notificationSender is assigned only by injection, so this call must come before it is
        // used.
        AppComponentHolder.Companion.getInstance().getAppComponent().inject(this);
        notificationSender.onLocaleChanged(context);
    }
}
