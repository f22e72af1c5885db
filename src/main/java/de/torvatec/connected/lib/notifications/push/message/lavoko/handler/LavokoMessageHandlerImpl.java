/*
 * Reacts to a Lavoko push message by recording an analytics event, posting a local notification
 * and asking the card template repository to refresh, in that order. handle drives the sequence.
 * showNotification assembles the notification from fixed resources plus the message text.
 * createPendingIntent uses the message action to decide what tapping the notification opens. Every
 * collaborator arrives through the constructor and is held in a final field, so one instance can
 * serve each incoming message.
 */
package de.torvatec.connected.lib.notifications.push.message.lavoko.handler;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.analytics.common.ToggleState;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.lavoko.model.ActionType2;
import de.torvatec.connected.lib.lavoko.view.LavokoActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.LavokoMessageTransferObject;

import kotlin.collections.CollectionsKt;

public final class LavokoMessageHandlerImpl implements LavokoMessageHandler {

    private final Context context;
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;
    private final CardTemplateRepository cardTemplatesContentRepository;
    private final Analytics analyticsSender;

    public LavokoMessageHandlerImpl(Context context, LocalNotificationManager notificationSender,
                                    DeviceInfo androidApiLevel, NotificationChannelSpec bmwNotificationChannel,
                                    CardTemplateRepository cardTemplatesContentRepository,
                                    Analytics analyticsSender) {
        this.context = context;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
        this.cardTemplatesContentRepository = cardTemplatesContentRepository;
        this.analyticsSender = analyticsSender;
    }

    @Override
    public void handle(LavokoMessageTransferObject messageTransferObject) {
        String action = messageTransferObject.getAction();
        // The action parameter falls back to an empty string, so the list never holds null; a
        // message without an action is tracked with ACTION set to "" and TYPE set to the LAVOKO
        // toggle value.
        analyticsSender.track(AnalyticsEvent.LAVOKO_NOTIFICATION_RECEIVE, (java.util.List) CollectionsKt.listOf(new Pair[]{
                new Pair(ParamKey.TYPE, ToggleState.LAVOKO.getValue()),
                new Pair(ParamKey.ACTION, action != null ? action : "")}));
        showNotification(messageTransferObject);
        // requestRefresh takes no argument, so the repository reloads on its own and does not use
        // data from this message.
        cardTemplatesContentRepository.requestRefresh();
    }

    private void showNotification(LavokoMessageTransferObject message) {
        LocalNotificationManager localNotificationManager = notificationSender;
        // The id is fixed by the category, so every Lavoko notification is posted under the same
        // id.
        int notificationId = NotificationCategory.PUSH_INTELLIGENT_LAVOKO.getValue();
        Context context = this.context;
        DeviceInfo androidApiLevel = this.androidApiLevel;
        NotificationChannelSpec notificationChannelSpec = bmwNotificationChannel;
        // The title comes from a string resource; only the body text and the tap target vary with
        // the message.
        String string = this.context.getString(ResourceIds.StringResources.lavoko_notification_title);
        String message1 = message.getMessage();
        Integer smallIconId = ResourceIds.DrawableIds.ic_climatize;
        Integer largeIconId = ResourceIds.MipmapResources.ic_app_launcher;
        PendingIntent pendingIntent = createPendingIntent(message.getAction());
        int lightColor = ResourceIds.ColorResources.ruffles;

        // The arguments are positional. The unlabelled literals (0, true, null, false and the
        // fixed numeric value) must stay in the order the NotificationData constructor declares,
        // because swapping two of the same type would still compile.
        NotificationData data = new NotificationData(context,
                        androidApiLevel,
                        notificationChannelSpec,
                        notificationId,
                        null,
                        smallIconId,
                        largeIconId,
                        0,
                        true,
                        true,
                        string,
                        message1,
                        pendingIntent,
                        null,
                        null,
                        null,
                        lightColor,
                        null,
                        0,
                        false,
                        false,
                        2023568, null);
        localNotificationManager.postNotification(data);
    }

    // Without an action, or when no stack intent could be built, only the drawer screen is opened.
    private PendingIntent createPendingIntent(String action) {
        PendingIntent pendingIntent;
        // With an action, a two-entry back stack is built: the drawer screen with the next trips
        // item at the bottom and the Lavoko screen on top. Pressing back from the Lavoko screen
        // therefore lands on the drawer.
        if (action != null) {
            Intent intent = NavigationDrawerActivityIntentsKt.createRecreateStackIntent(context,
                    ResourceIds.IdResources.next_trips_drawer_item);
            // The action string is handed to the screen, with ActionType2.NOTIFICATION as the
            // third argument.
            Intent actIntent = LavokoActivity.Companion.createIntent(context, action, ActionType2.NOTIFICATION);
            // Request code 0 with FLAG_ONE_SHOT, so the resulting pending intent can be sent only
            // once.
            pendingIntent = TaskStackBuilder.create(context)
                    .addNextIntent(intent)
                    .addNextIntent(actIntent)
                    .getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);
            if (pendingIntent != null) {
                return pendingIntent;
            }
        }

        Intent intent = NavigationDrawerActivityIntentsKt.createRecreateStackIntent(context,
                ResourceIds.IdResources.next_trips_drawer_item);
        // The fallback is a plain activity pending intent for the drawer screen alone, with the
        // same request code and one-shot flag.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
    }
}
