/*
 * Reacts to a driving-summary push message in two steps. It posts a local notification through
 * LocalNotificationManager when the message carries an action, then asks CardTemplateRepository to
 * refresh. The notification's tap intent opens DrivingSummaryActivity for that action string
 * through a PendingIntent. All collaborators arrive through the constructor and are only read
 * afterwards.
 */
package de.torvatec.connected.lib.notifications.push.drivingsummary;

import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.DrivingSummaryMessageTransferObject;
import de.torvatec.connected.lib.ridehistory.views.DrivingSummaryActivity;

public final class DrivingSummaryPushHandler implements DrivingSummaryHandler {

    private final Context context;
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;
    private final CardTemplateRepository cardTemplatesContentRepository;

    public DrivingSummaryPushHandler(@NonNull Context context,
            @NonNull LocalNotificationManager notificationSender,
            @NonNull DeviceInfo androidApiLevel,
            @NonNull NotificationChannelSpec bmwNotificationChannel,
            @NonNull CardTemplateRepository cardTemplatesContentRepository) {
        this.context = context;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
        this.cardTemplatesContentRepository = cardTemplatesContentRepository;
    }

    /**
     * The refresh runs even when no notification is posted, so a message with a null action still
     * triggers it.
     */
    @Override
    public void handle(@NonNull DrivingSummaryMessageTransferObject messageTransferObject) {
        postDrivingSummaryNotification(messageTransferObject);
        cardTemplatesContentRepository.requestRefresh();
    }

    private void postDrivingSummaryNotification(
            @NonNull DrivingSummaryMessageTransferObject messageTransferObject) {
        // Without an action there is no summary screen to open
        if (messageTransferObject.getAction() != null) {
            // The title comes from a string resource, the body is the message text unchanged, and
            // tapping opens the summary for the message's action; the remaining positional
            // arguments are fixed constants.
            notificationSender.postNotification(
                    new NotificationData(context, androidApiLevel, bmwNotificationChannel,
                            NotificationCategory.PUSH_DRIVING_SUMMARY.getValue(), null,
                            R.drawable.ic_car,
                            R.mipmap.ic_app_launcher, 0, true, true,
                            context.getString(
                                    R.string.driving_summary_push_notification_title),
                            messageTransferObject.getMessage(),
                            createDrivingSummaryIntent(messageTransferObject.getAction()), null,
                            null, null, R.color.ruffles, null, 0, false, false, 2023568, null));
        }
    }

    /**
     * This call uses request code 0 and FLAG_UPDATE_CURRENT. If createIntent yields intents that
     * are equal under Intent.filterEquals, every call returns the same PendingIntent with its
     * extras replaced by the newest ones, so an older notification then opens with the latest
     * extras.
     */
    @NonNull
    private PendingIntent createDrivingSummaryIntent(@NonNull String action) {
        return PendingIntent.getActivity(context, 0, DrivingSummaryActivity.Companion.createIntent(context, action),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
