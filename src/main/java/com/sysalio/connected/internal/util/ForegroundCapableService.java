/*
 * Lets whoever starts the service control its foreground state through start intents.
 * onStartCommand reads the command extra and either calls startForeground with the supplied
 * notification or calls stopForeground. Subclasses inherit this handling together with the
 * START_STICKY restart policy.
 */
package com.sysalio.connected.internal.util;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

/**
 * A service that its starter can move into the foreground and out of it again: a start intent
 * with EXTRA_COMMAND "COMMAND_START_FOREGROUND" and a notification in EXTRA_NOTIFICATION (id in
 * EXTRA_NOTIFICATION_ID, optional) enters the foreground, "COMMAND_STOP_FOREGROUND" leaves it.
 */
public abstract class ForegroundCapableService extends Service {

    public static final String EXTRA_COMMAND = "EXTRA_COMMAND";
    public static final String EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION";
    public static final String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";
    public static final String COMMAND_START_FOREGROUND = "COMMAND_START_FOREGROUND";
    public static final String COMMAND_STOP_FOREGROUND = "COMMAND_STOP_FOREGROUND";

    /**
     * Used when the intent carries no notification id; it is fixed per service instance, so
     * repeated start commands without an id reuse it.
     */
    private final int mDefaultNotificationId = NotificationIdGenerator.INSTANCE.generateId();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY restarts can deliver a null intent, which is ignored here.
        if (intent != null) {
            String command = intent.getStringExtra(EXTRA_COMMAND);
            if (COMMAND_START_FOREGROUND.equals(command)) {
                Notification notification = intent.getParcelableExtra(EXTRA_NOTIFICATION);
                // A start command without a notification is ignored, since startForeground needs
                // one.
                if (notification != null) {
                    startForeground(intent.getIntExtra(EXTRA_NOTIFICATION_ID, mDefaultNotificationId),
                            notification);
                }
            } else if (COMMAND_STOP_FOREGROUND.equals(command)) {
                // Passing true also removes the notification that was shown.
                stopForeground(true);
            }
        }
        // Asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }
}
