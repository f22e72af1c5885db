/*
 * Turns an incoming user-achievement push message into a local notification, then asks the card
 * template repository to refresh. handle posts through LocalNotificationManager only when the
 * message carries an action, but it requests the refresh either way. The action string decides
 * where a tap leads: either the details screen for that action or a recreated navigation-drawer
 * task stack. The constructor injects all collaborators once, and nothing changes them afterwards.
 */
package de.torvatec.connected.lib.notifications.push.handling.achievement.handler;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.TaskStackBuilder;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivity;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.UserAchievementMessageTransferObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Default achievement push handler implementation.
 */
public final class AchievementPushNotifier implements AchievementPushHandler
{
    private final Context context;
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec notificationChannel;
    private final CardTemplateRepository cardTemplatesContentRepository;

    public AchievementPushNotifier(Context context,
            LocalNotificationManager notificationSender,
            DeviceInfo androidApiLevel,
            NotificationChannelSpec bmwNotificationChannel,
            CardTemplateRepository cardTemplatesContentRepository)
    {
        // Each dependency is checked up front, so a missing one fails at construction with the
        // quoted name in the exception instead of failing later inside handle.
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
    public void handle( UserAchievementMessageTransferObject messageTransferObject )
    {
        Intrinsics.checkParameterIsNotNull(messageTransferObject, "messageTransferObject");
        showAchievementNotification(messageTransferObject);
        // The refresh is requested after the notification attempt, whether or not a notification
        // was posted, so a message with a null action still triggers it.
        cardTemplatesContentRepository.requestRefresh();
    }

    private final void showAchievementNotification(
            UserAchievementMessageTransferObject message )
    {
        // A message without an action produces no notification at all, so no title, text or tap
        // target is built for it.
        if (message.getAction() != null)
        {
            // Only the title comes from a string resource; the body is the message's own text,
            // passed on unchanged.
            notificationSender.postNotification(new NotificationData(
                    context, androidApiLevel, notificationChannel,
                    NotificationCategory.PUSH_USER_ACHIEVEMENT.getValue(),
                    null,
                    ResourceIds.DrawableIds.ic_car,
                    ResourceIds.MipmapResources.ic_app_launcher,
                    0, true, true,
                    context.getString(
                            ResourceIds.StringResources.statistical_facts_notification_title),
                    message.getMessage(),
                    createPendingIntent(message.getAction()),
                    null,
                    null,
                    null,
                    ResourceIds.ColorResources.ruffles,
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
        // Non-blank actions that do not start with "activity" (case-sensitive) open the details
        // screen, using the action's hash as request code so different actions get different
        // codes. Example: "abc" goes to the details screen, while "activityX", "" or "  " fall
        // through to the drawer stack.
        if (action != null && !StringsKt.isBlank(action) && !StringsKt.startsWith(action, "activity", false))
        {
            // FLAG_ONE_SHOT: the intent can be sent only once.
            return PendingIntent.getActivity(context, action.hashCode(), ActivityDetailsActivity.Companion.createIntent(context, action), PendingIntent.FLAG_ONE_SHOT);
        }

        // The fallback wraps the drawer intent for next_trips_drawer_item in a TaskStackBuilder,
        // whose pending intent starts the whole built stack; its request code is always 0.
        return TaskStackBuilder.create(context).addNextIntent(NavigationDrawerActivityIntentsKt.createRecreateStackIntent(context, ResourceIds.IdResources.next_trips_drawer_item)).getPendingIntent(0, 1073741824);
    }
}
