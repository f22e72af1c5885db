/*
 * Supplies one fixed notification for the remote software update foreground category. The
 * constructor builds it once, with the shared title, icons and big style, the service-active text
 * and the silent flag. getDefaultNotification then returns that same instance on every call. The
 * constructor's order matters, because buildNotification reads the fields that are assigned just
 * before it runs.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

public final class ForegroundNotificationProvider implements DefaultNotificationProvider {

    private final NotificationData foregroundNotification;

    private final Context context;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;

    /**
     * Foreground notification that is shown while the RSU service is active.
     *
     * @param context app context
     */
    public ForegroundNotificationProvider(
        Context context,
        DeviceInfo androidApiLevel,
        NotificationChannelSpec bmwNotificationChannel) {

        // These assignments must come before buildNotification is called below, since it reads the
        // fields rather than the parameters; calling it earlier would pass null for the context,
        // device info and channel.
        this.context = context;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;

        NotificationData notificationData = buildNotification(
            NotificationCategory.REMOTE_SOFTWARE_UPDATE_FOREGROUND.getValue());
        notificationData.setText(context.getString(R.string.rsu_notification_service_active));
        // Marked silent, and unlike the expiry notification it gets no content intent.
        notificationData.setSilent(true);

        foregroundNotification = notificationData;
    }

    /**
     * Hands out the same mutable object each time, so a setter called on it by one caller changes
     * what every later caller receives.
     */
    @Override
    public NotificationData getDefaultNotification() {
        return foregroundNotification;
    }

    /**
     * Same setup as in the expiry notification; only the id differs, and text and silent are set
     * by the constructor afterwards.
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
