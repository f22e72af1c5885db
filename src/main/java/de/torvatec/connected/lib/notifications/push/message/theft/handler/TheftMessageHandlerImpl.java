/*
 * Turns an onboarding push message into a local notification and then asks the card template
 * repository to refresh. handle always requests the refresh, but showNotification posts nothing
 * when the message action is null. createPendingIntent uses the action text to choose between the
 * drawer screen and an activity details screen. No analytics event is recorded here, unlike in the
 * Lavoko and preconditioning handlers.
 */
package de.torvatec.connected.lib.notifications.push.message.theft.handler;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivity;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.IpaOnboardingMessageTransferObject;

import kotlin.text.StringsKt;

public final class TheftMessageHandlerImpl implements TheftMessageHandler {

    private final Context context;
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;
    private final CardTemplateRepository cardTemplatesContentRepository;

    public TheftMessageHandlerImpl(Context context, LocalNotificationManager notificationSender,
                                   DeviceInfo androidApiLevel, NotificationChannelSpec bmwNotificationChannel,
                                   CardTemplateRepository cardTemplatesContentRepository) {
        this.context = context;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
        this.cardTemplatesContentRepository = cardTemplatesContentRepository;
    }

    @Override
    public void handle(IpaOnboardingMessageTransferObject messageTransferObject) {
        // A message with a null action still triggers the refresh below, even though no
        // notification appears.
        showNotification(messageTransferObject);
        cardTemplatesContentRepository.requestRefresh();
    }

    private void showNotification(IpaOnboardingMessageTransferObject message) {
        // A null action stops here, so no notification is built or posted.
        if (message.getAction() != null) {
            LocalNotificationManager localNotificationManager = notificationSender;
            // The id comes from the category, so a later onboarding message replaces the earlier
            // notification.
            int notificationId = NotificationCategory.PUSH_IPA_ONBOARDING.getValue();
            Context context = this.context;
            DeviceInfo androidApiLevel = this.androidApiLevel;
            NotificationChannelSpec notificationChannelSpec = bmwNotificationChannel;
            String string = this.context.getString(ResourceIds.StringResources.ipa_onboarding_notification_title);
            String message1 = message.getMessage();
            // Uses its own small icon and light color, not the climatize icon used by the other
            // push handlers.
            Integer smallIconId = ResourceIds.DrawableIds.ic_connection_notification;
            Integer largeIconId = ResourceIds.MipmapResources.ic_app_launcher;
            PendingIntent pendingIntent = createPendingIntent(message.getAction());
            int lightColor = ResourceIds.ColorResources.ipaOnboardingNotificationColor;

            // The arguments are positional and must keep the order the NotificationData
            // constructor declares; only the id, title, icons, body, tap target and light color
            // differ from the other handlers.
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
    }

    // Blank actions and actions mentioning "activity" open the drawer screen, all others the activity details.
    private PendingIntent createPendingIntent(String action) {
        // The "activity" test is case-sensitive because ignoreCase is false. For example,
        // "open_activity" opens the drawer, "OpenActivity" opens the details screen, and "   "
        // opens the drawer because it is blank.
        if (action == null || StringsKt.isBlank((CharSequence) action) ||
                StringsKt.contains((CharSequence) action, (CharSequence) "activity", false)) {
            Intent intent = NavigationDrawerActivityIntentsKt.createRecreateStackIntent(context,
                    ResourceIds.IdResources.next_trips_drawer_item);
            // A single-entry stack with request code 0 and FLAG_ONE_SHOT, so this pending intent
            // can be sent only once.
            return TaskStackBuilder.create(context)
                    .addNextIntent(intent)
                    .getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);
        } else {
            Intent actIntent = ActivityDetailsActivity.Companion.createIntent(context, action);
            // The request code is the action's hashCode, so different actions normally get
            // separate pending intents; two actions with equal hash codes would share one request
            // code.
            return PendingIntent.getActivity(context, action.hashCode(), actIntent, PendingIntent.FLAG_ONE_SHOT);
        }
    }
}
