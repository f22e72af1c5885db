/*
 * Reacts to a predictive preconditioning push message by recording an analytics event, posting a
 * local notification and asking the card template repository to refresh. handle runs those three
 * steps in that order. showNotification fills the notification from fixed resources and the
 * message text, and createPendingIntent picks the tap target from the message action. Every
 * collaborator is injected through the constructor and kept in a final field.
 */
package de.torvatec.connected.lib.notifications.push.message.preconditioning.handler;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.PredictivePreconditioningMessageTransferObject;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningTrigger;
import de.torvatec.connected.lib.preconditioning.view.PreconditioningActivity;

public final class PreconditioningMessageHandlerImpl implements PreconditioningMessageHandler {

    private final Context context;
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;
    private final Analytics analyticsSender;
    private final CardTemplateRepository cardTemplatesContentRepository;

    public PreconditioningMessageHandlerImpl(Context context, LocalNotificationManager notificationSender,
                                             DeviceInfo androidApiLevel, NotificationChannelSpec bmwNotificationChannel,
                                             Analytics analyticsSender, CardTemplateRepository cardTemplatesContentRepository) {
        this.context = context;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
        this.analyticsSender = analyticsSender;
        this.cardTemplatesContentRepository = cardTemplatesContentRepository;
    }

    @Override
    public void handle(PredictivePreconditioningMessageTransferObject messageTransferObject) {
        // Only the event name is sent, with no parameters, so unlike the Lavoko handler the
        // message action never reaches analytics.
        analyticsSender.track(AnalyticsEvent.PRECON_NOTIFICATION_RECEIVE);
        showNotification(messageTransferObject);
        cardTemplatesContentRepository.requestRefresh();
    }

    private void showNotification(PredictivePreconditioningMessageTransferObject message) {
        LocalNotificationManager localNotificationManager = notificationSender;
        // The id is fixed by the category, so successive preconditioning notifications are all
        // posted under the same id.
        int notificationId = NotificationCategory.PUSH_PREDICTIVE_PRECONDITIONING.getValue();
        Context context = this.context;
        DeviceInfo androidApiLevel = this.androidApiLevel;
        NotificationChannelSpec notificationChannelSpec = bmwNotificationChannel;
        // The title comes from a string resource; the body is the message text as received.
        String string = this.context.getString(ResourceIds.StringResources.predictive_preconditioning_notification_title);
        String message1 = message.getMessage();
        // The icons and light color match the Lavoko notification; only the id, the title and the
        // target screen differ.
        Integer smallIconId = ResourceIds.DrawableIds.ic_climatize;
        Integer largeIconId = ResourceIds.MipmapResources.ic_app_launcher;
        PendingIntent pendingIntent = createPendingIntent(message.getAction());
        int lightColor = ResourceIds.ColorResources.ruffles;

        // The arguments are positional. The unlabelled literals must keep the order the
        // NotificationData constructor declares, because swapping two values of the same type
        // would still compile.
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
        // With an action, the back stack puts the drawer screen with the next trips item below the
        // preconditioning screen, so back navigation returns to the drawer.
        if (action != null) {
            Intent intent = NavigationDrawerActivityIntentsKt.createRecreateStackIntent(context,
                    ResourceIds.IdResources.next_trips_drawer_item);
            // The action goes to the preconditioning screen together with
            // PreconditioningTrigger.NOTIFICATION.
            Intent actIntent = PreconditioningActivity.Companion.createIntent(context, action,
                    PreconditioningTrigger.NOTIFICATION);
            // Request code 0 with FLAG_ONE_SHOT, so the pending intent can be sent only once.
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
        // The fallback opens the drawer screen alone, with the same request code and flag.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
    }
}
