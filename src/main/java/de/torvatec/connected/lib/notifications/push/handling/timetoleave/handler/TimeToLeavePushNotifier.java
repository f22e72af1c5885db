/*
 * Turns a time-to-leave push message into a local notification whose tap opens the startup screen
 * with the message's trip id. Unlike the theft and achievement notifiers, it posts for every
 * message it receives and never refreshes card templates.
 */
package de.torvatec.connected.lib.notifications.push.handling.timetoleave.handler;

import android.app.PendingIntent;
import android.content.Context;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.TimeToLeaveMessage;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default time to leave push handler implementation.
 */
public final class TimeToLeavePushNotifier implements TimeToLeavePushHandler
{
    private final Context context;
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec notificationChannel;

    public TimeToLeavePushNotifier( Context context,
            LocalNotificationManager notificationSender,
            DeviceInfo androidApiLevel,
            NotificationChannelSpec bmwNotificationChannel)
    {
        // Each dependency is checked at construction, so a null fails at once with the quoted
        // name.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(notificationSender, "notificationSender");
        Intrinsics.checkParameterIsNotNull(androidApiLevel, "androidApiLevel");
        Intrinsics.checkParameterIsNotNull(bmwNotificationChannel, "brandNotificationChannel");
        this.context = context;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.notificationChannel = bmwNotificationChannel;
    }

    @Override
    public void handle( TimeToLeaveMessage messageTransferObject )
    {
        // The message itself must be non-null; its text and trip id are passed on here without
        // checks.
        Intrinsics.checkParameterIsNotNull(messageTransferObject, "messageTransferObject");
        // No action check gates this call: each message leads to one postNotification, titled by
        // time_to_leave_notification_title with the message text as body.
        notificationSender.postNotification(new NotificationData(
                context, androidApiLevel, notificationChannel,
                NotificationCategory.PUSH_TIME_TO_LEAVE.getValue(),
                null,
                ResourceIds.DrawableIds.ic_departuretime,
                ResourceIds.MipmapResources.ic_app_launcher,
                0, true, true,
                context.getString(ResourceIds.StringResources.time_to_leave_notification_title),
                messageTransferObject.getMessage(),
                createPendingIntent(messageTransferObject.getTripId()),
                null,
                null,
                null,
                ResourceIds.ColorResources.timeToLeaveNotificationColor,
                null,
                0,
                false,
                false,
                2023568,
                null));
    }

    /**
     * Builds the tap target from the trip id alone.
     */
    private PendingIntent createPendingIntent(String tripId)
    {
        // The trip id goes to StartupActivity.createTripIntent; the request code is fixed at 0 for
        // every trip, and the intent is one-shot.
        return PendingIntent.getActivity(context,
                0, StartupActivity.Companion.createTripIntent(context, tripId),
                PendingIntent.FLAG_ONE_SHOT);
    }
}
