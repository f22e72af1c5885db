/*
 * Assembles the NotificationData shown for a remote software update status. getNotificationData
 * builds a base with a shared title, icons and big style on the given channel, then sets the text
 * and a tap intent. createContentIntent picks that intent from the status and update result,
 * drawing every PendingIntent from the injected provider. Each call creates a fresh
 * NotificationData, so no state is shared between notifications.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import android.app.PendingIntent;
import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;

import kotlin.text.StringsKt;

public final class RsuNotificationFactory implements NotificationFactory {

    private final Context context;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;
    private final PendingIntentProvider rsuNotificationIntentFactory;

    public RsuNotificationFactory(Context context, DeviceInfo androidApiLevel,
                           NotificationChannelSpec bmwNotificationChannel,
                           PendingIntentProvider rsuNotificationIntentFactory) {
        this.context = context;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
        this.rsuNotificationIntentFactory = rsuNotificationIntentFactory;
    }

    @Override
    public NotificationData getNotificationData(String requestId, String text, RsuStatus rsuStatus,
                                                UpdateResult updateResult, NotificationCategory notificationId) {
        // The category's value becomes the notification id, so notifications of the same category
        // share one id.
        NotificationData notificationData = createBaseNotification(notificationId.getValue());
        notificationData.setText(text);
        notificationData.setContentIntent(createContentIntent(requestId, updateResult, rsuStatus));
        return notificationData;
    }

    /**
     * Traced cases: INSTALLATION_FINISHED with SUCCESS and id "r1" gives the release-notes intent;
     * the same with id "  " skips to the switch and reaches default, giving the cancel intent;
     * CRITICAL_ERROR gives the download intent; MINIMAL_ERROR gives the install intent; any other
     * status gives the cancel intent.
     */
    private PendingIntent createContentIntent(String requestId, UpdateResult updateResult, RsuStatus rsuStatus) {
        // The null check is needed before the switch, because switching on a null enum throws
        // NullPointerException; a null status or result gives the cancel intent.
        if (updateResult != null && rsuStatus != null) {
            if (rsuStatus == RsuStatus.INSTALLATION_FINISHED && updateResult == UpdateResult.SUCCESS
                    && !(requestId == null || StringsKt.isBlank(requestId))) {
                return rsuNotificationIntentFactory.getNotificationIntent(requestId);
            }else if (rsuStatus == RsuStatus.INSTALLATION_FINISHED) {
                // Reached only for INSTALLATION_FINISHED, including SUCCESS with a null or blank
                // request id.
                switch (updateResult) {
                    case CRITICAL_ERROR:
                        return rsuNotificationIntentFactory.getDownloadIntent();
                    case MINIMAL_ERROR:
                        return rsuNotificationIntentFactory.getInstallIntent();
                    default:
                        return rsuNotificationIntentFactory.getCancelIntent();
                }
            }
        }
        return rsuNotificationIntentFactory.getCancelIntent();
    }

    /**
     * The setters below override the constructor defaults, so the title, icons and big style are
     * the same for every RSU notification.
     */
    private NotificationData createBaseNotification(int notificationId) {
        // Only the first four arguments are given; the mask makes the rest take their defaults.
        NotificationData notificationData = new NotificationData(context, androidApiLevel,
                bmwNotificationChannel, notificationId, null, null, null, 0, false, false, null, null, null, null,
                null, null, 0, null, 0, false, false, 2097136, null);
        notificationData.setTitle(context.getString(R.string.rsu_notification_title));
        notificationData.setSmallIconId(R.drawable.ic_remote_software_update);
        notificationData.setBigStyle(true);
        notificationData.setLargeIconId(R.mipmap.ic_app_launcher);
        return notificationData;
    }
}
