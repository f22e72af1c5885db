/*
 * Turns each proactive car status push into a local notification and then asks the card template
 * repository to refresh. handle posts first and refreshes second. showNotification builds the
 * NotificationData from the fixed proactive title, the push's message text and a content intent
 * from createPendingIntent, which picks the tap target from the push's action string. The five
 * collaborators come in through the constructor and are only read afterwards.
 */
package de.torvatec.connected.lib.notifications.push.proactive;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivity;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.ProactiveCarMessageTransferObject;

import kotlin.text.StringsKt;

/**
 * Implementation for handling {@link ProactiveCarMessageTransferObject}
 */
public final class ProactiveMessageHandler implements ProactiveMessageListener {

    private final Context context;
    private final DeviceInfo androidApiLevel;
    /**
     * Channel that every proactive notification is posted on.
     */
    private final NotificationChannelSpec bmwNotificationChannel;
    private final LocalNotificationManager notificationSender;
    private final CardTemplateRepository cardTemplatesContentRepository;

    public ProactiveMessageHandler(@NonNull Context context,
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
     * {@inheritDoc}
     */
    @Override
    public void handle(@NonNull ProactiveCarMessageTransferObject messageTransferObject) {
        // Posting comes before the refresh, so the notification is already out if requestRefresh
        // throws.
        showNotification(messageTransferObject);
        // Runs for every message, whatever its action or text.
        cardTemplatesContentRepository.requestRefresh();
    }

    private void showNotification(@NonNull ProactiveCarMessageTransferObject messageTransferObject) {
        // The category value goes in the slot where VehicleAlertHandler passes its per-action id,
        // so the same value is passed for every proactive push; the body text is taken from the
        // message unchanged.
        notificationSender.postNotification(new NotificationData(context,
                androidApiLevel,
                bmwNotificationChannel,
                NotificationCategory.PUSH_PROACTIVE_CAR_STATUS.getValue(),
                null,
                R.drawable.ic_car,
                R.mipmap.ic_app_launcher,
                0,
                true,
                true,
                context.getString(R.string.proactive_car_status_notification_title),
                messageTransferObject.getMessage(),
                createPendingIntent(messageTransferObject.getAction()),
                null,
                null,
                null,
                R.color.proactiveNotificationColor,
                null,
                0,
                false,
                false,
                // mask of the arguments that take their default values
                2023568,
                null
        ));
    }

    /**
     * Both branches use FLAG_ONE_SHOT, so the intent can be fired once only; the details branch
     * derives its request code from the action, so a different action gets its own intent.
     */
    @NonNull
    private PendingIntent createPendingIntent(@Nullable String action) {
        // no usable action, or an "activity" action, leads to the next trips drawer item
        if (action == null || StringsKt.isBlank(action) || StringsKt.startsWith(action, "activity", false)) {
            // Blank covers empty and whitespace-only actions. The prefix test is case-sensitive,
            // so "activity-1" comes here while "Activity-1" takes the details branch. Every intent
            // built here uses request code 0.
            return TaskStackBuilder.create(context)
                    .addNextIntent(NavigationDrawerActivityIntentsKt.createRecreateStackIntent(context, R.id.next_trips_drawer_item))
                    .getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);
        } else {
            // Example: action "trip-7" opens ActivityDetailsActivity for "trip-7" with request
            // code "trip-7".hashCode(), so a second push with the same action maps to the same
            // request code.
            return PendingIntent.getActivity(context, action.hashCode(), ActivityDetailsActivity.Companion.createIntent(context, action), PendingIntent.FLAG_ONE_SHOT);
        }
    }
}
