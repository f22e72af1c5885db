/*
 * Contract for posting one NotificationData and for cancelling notifications by id, by id and tag,
 * by category or all together; LocaleChangedReceiver calls onLocaleChanged with the context it
 * receives.
 */
package de.torvatec.connected.lib.notifications.local.sender;

import android.content.Context;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

import java.util.List;

public interface LocalNotificationManager {

    void postNotification(@NonNull NotificationData notificationData);

    void cancelNotification(int notificationId);

    void cancelTaggedNotification(int notificationId, String tag);

    /**
     * Cancels the notification of each category in the list.
     */
    void cancelNotifications(@NonNull List<? extends NotificationCategory> notificationCategories);

    void cancelAll();

    void onLocaleChanged(@NonNull Context context);
}
