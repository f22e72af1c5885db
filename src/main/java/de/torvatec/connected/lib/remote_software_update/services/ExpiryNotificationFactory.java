/*
 * Builds the notification for the remote software update expiry category. Each call to
 * getNotification creates a new NotificationData under that category's id and fills in the shared
 * title, icons and big style. It then adds the caller's message as text and the provider's cancel
 * intent as the content intent. The context, device info and channel spec are only stored here and
 * handed to every NotificationData it builds.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

public final class ExpiryNotificationFactory implements NotificationProvider {

    private final Context context;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;
    private final PendingIntentProvider rsuNotificationIntentFactory;

    public ExpiryNotificationFactory(Context context,
                                     DeviceInfo androidApiLevel,
                                     NotificationChannelSpec bmwNotificationChannel,
                                     PendingIntentProvider rsuNotificationIntentFactory) {

        this.context = context;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
        this.rsuNotificationIntentFactory = rsuNotificationIntentFactory;
    }

    /**
     * Returns a new object on every call, so a caller changing one result does not affect the next
     * one; the message is set exactly as passed, with no check for null or empty.
     */
    @Override
    public NotificationData getNotification(String message) {
        NotificationData notificationData = buildNotification(
            NotificationCategory.REMOTE_SOFTWARE_UPDATE_EXPIRY.getValue());
        notificationData.setText(message);
        // The intent comes from getCancelIntent of the injected provider and is requested again on
        // every call rather than cached here.
        notificationData.setContentIntent(rsuNotificationIntentFactory.getCancelIntent());

        return notificationData;
    }

    /**
     * Shared setup: a positional constructor call that supplies only the context, device info,
     * channel spec and id, then the title string and fixed icon resources; text and content intent
     * are left for getNotification.
     */
    private NotificationData buildNotification(int notificationId) {

        // the mask 2097136 keeps the default values for every argument after the notification id
        NotificationData notificationData = new NotificationData(context,
            androidApiLevel,
            bmwNotificationChannel,
            notificationId,
            null,
            null,
            null,
            0,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            0,
            null,
            0,
            false,
            false,
            2097136,
            null);

        notificationData.setTitle(context.getString(R.string.rsu_notification_title));
        notificationData.setSmallIconId(R.drawable.ic_remote_software_update);
        notificationData.setBigStyle(true);
        notificationData.setLargeIconId(R.mipmap.ic_app_launcher);

        return notificationData;
    }
}
