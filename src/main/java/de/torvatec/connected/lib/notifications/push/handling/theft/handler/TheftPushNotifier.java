/*
 * Turns a theft-protection push message into a local notification, then asks the card template
 * repository to refresh. A notification is posted only when the message has an action, and tapping
 * it opens the details screen for that action through a one-shot pending intent. The refresh runs
 * for every message, with or without a notification.
 */
package de.torvatec.connected.lib.notifications.push.handling.theft.handler;

import android.app.PendingIntent;
import android.content.Context;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivity;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.TheftProtectionMessage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default theft push handler implementation.
 */
public final class TheftPushNotifier implements TheftPushHandler
{
    private final Context context;
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec notificationChannel;
    /**
     * Only asked to refresh; nothing is read from it here.
     */
    private final CardTemplateRepository cardTemplatesContentRepository;

    public TheftPushNotifier(Context context,
            LocalNotificationManager notificationSender,
            DeviceInfo androidApiLevel,
            NotificationChannelSpec bmwNotificationChannel,
            CardTemplateRepository cardTemplatesContentRepository)

    {
        // A missing dependency fails here at construction rather than on the first message.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(notificationSender, "notificationSender");
        Intrinsics.checkParameterIsNotNull(androidApiLevel, "androidApiLevel");
        Intrinsics.checkParameterIsNotNull(bmwNotificationChannel, "brandNotificationChannel");
        Intrinsics.checkParameterIsNotNull(cardTemplatesContentRepository, "cardTemplatesContentRepository");
        this.context = context;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.notificationChannel = bmwNotificationChannel;
        this.cardTemplatesContentRepository = cardTemplatesContentRepository;
    }

    @Override
    public void handle( TheftProtectionMessage messageTransferObject )
    {
        Intrinsics.checkParameterIsNotNull(messageTransferObject, "messageTransferObject");
        showTheftNotification(messageTransferObject);
        // Runs after the notification attempt, including for messages with a null action, which
        // produce no notification.
        cardTemplatesContentRepository.requestRefresh();
    }

    private final void showTheftNotification(
            TheftProtectionMessage message )
    {
        // The action both decides whether to post and is the only input to the tap target, so a
        // null action never reaches createPendingIntent.
        if (message.getAction() != null)
        {
            // The title is the fixed theft_protection_notification_title resource; the body is the
            // message text unchanged.
            notificationSender.postNotification(new NotificationData(
                    context, androidApiLevel, notificationChannel,
                    NotificationCategory.PUSH_THEFT_PROTECTION.getValue(),
                    null,
                    ResourceIds.DrawableIds.ic_alarm_black,
                    ResourceIds.MipmapResources.ic_app_launcher,
                    0, true, true,
                    context.getString(ResourceIds.StringResources.theft_protection_notification_title),
                    message.getMessage(),
                    createPendingIntent(message.getAction()),
                    null,
                    null,
                    null,
                    ResourceIds.ColorResources.theftProtectionNotificationColor,
                    null,
                    0,
                    false,
                    false,
                    2023568,
                    null));
        }
    }

    private final PendingIntent createPendingIntent(String action)
    {
        // Unlike the achievement handler's hash-based code, the request code here is always 0.
        // There is also no blank or prefix check, so every non-null action goes to the details
        // screen.
        return PendingIntent.getActivity(context,
                0, ActivityDetailsActivity.Companion.createIntent(context, action),
                PendingIntent.FLAG_ONE_SHOT);
    }
}
