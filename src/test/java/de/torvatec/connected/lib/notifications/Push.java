/*
 * Stands in for Firebase in tests. It hands a push's data to the app's messaging service as intent
 * extras, reads back the notification the service posted, and simulates a tap by sending the
 * notification's content intent. deliver and shown share the notification manager's state: deliver
 * clears it first, so shown reports only what that one delivery posted.
 */
package de.torvatec.connected.lib.notifications;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.notifications.push.internal.services.FirebaseCloudMessagingListenerService;

import org.robolectric.Robolectric;

/** Pushes as Firebase delivers them: the message's data to the app's messaging service. */
public final class Push {
    /**
     * Only static helpers; not meant to be instantiated.
     */
    private Push() {
    }

    /** Delivers a push with the given data pairs (type, message, ...) and returns the notification it posted. */
    public static Notification deliver(String... data) {
        NotificationManager manager = (NotificationManager) AppStart.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Without clearing, a push that posts nothing would return the notification an earlier
        // delivery left behind.
        manager.cancelAll();
        Intent intent = new Intent(AppStart.app(), FirebaseCloudMessagingListenerService.class);
        // The arguments are key/value pairs. For ("type", "theft", "message", "M") the loop puts
        // type=theft and message=M; an odd count throws ArrayIndexOutOfBoundsException on the last
        // key.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // The service goes through a full create, startCommand, destroy cycle, just as the
        // platform runs a one-off delivery.
        Robolectric.buildService(FirebaseCloudMessagingListenerService.class, intent).create().startCommand(0, 1).destroy();
        AppStart.idle();
        return shown();
    }

    /** The notification posted last and still shown, or null. */
    public static Notification shown() {
        NotificationManager manager = (NotificationManager) AppStart.app().getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] shown = manager.getActiveNotifications();
        // The last entry of the active notifications is taken as the newest. An empty array gives
        // null, which callers use to tell that nothing was posted.
        return shown.length == 0 ? null : shown[shown.length - 1].getNotification();
    }

    /** Taps the notification: its intent is sent, and the screen on top of what it starts opens. */
    @SuppressWarnings("unchecked")
    public static <T extends android.app.Activity> T tap(Notification notification) {
        try {
            notification.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        // Empties the queue of started activities, so the intents sent here cannot be mistaken for
        // ones a later check expects.
        while (shadowOf(AppStart.app()).getNextStartedActivity() != null) {
            // the task's screens below the top one stay closed
        }
        // The saved intents are the whole task stack the pending intent starts; the last one is
        // the screen on top, and only that one is opened.
        Intent[] sent = shadowOf(notification.contentIntent).getSavedIntents();
        return (T) AppStart.open(sent[sent.length - 1]);
    }
}
