/*
 * Turns an incoming weather guard push message into a local notification and then asks the card
 * template repository to refresh. A notification is built only when the message carries an action.
 * That action becomes both the target of the details screen opened on tap and the source of the
 * pending intent's request code. The title comes from a string resource, the body is the message
 * text, and the notification is posted on the injected channel with the weather guard category.
 */
package de.torvatec.connected.lib.notifications.push.alert;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivity;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.WeatherGuardMessageTransferObject;

public final class WeatherGuardNotifier implements PushMessageHandler {
    private final Context context;
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;
    private final CardTemplateRepository cardTemplatesContentRepository;

    public WeatherGuardNotifier(Context context,
                                LocalNotificationManager notificationSender,
                                DeviceInfo androidApiLevel,
                                NotificationChannelSpec bmwNotificationChannel,
                                CardTemplateRepository cardTemplatesContentRepository) {
        this.context = context;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
        this.cardTemplatesContentRepository = cardTemplatesContentRepository;
    }

    @Override
    public void handle(WeatherGuardMessageTransferObject messageTransferObject) {
        showWeatherGuardNotification(messageTransferObject);
        // The refresh runs whether or not a notification was shown, so messages without an action
        // still refresh the cards.
        cardTemplatesContentRepository.requestRefresh();
    }

    private void showWeatherGuardNotification(WeatherGuardMessageTransferObject messageTransferObject){
        // A null action leaves no details screen to open, so nothing is posted. This check is also
        // what keeps buildDetailsPendingIntent from calling hashCode on null.
        if(messageTransferObject.getAction()!=null) {
            // NotificationData takes its values positionally, so inserting, removing or reordering
            // an argument here shifts every later value, including the title, message and pending
            // intent.
            notificationSender.postNotification(new NotificationData(
                    context,
                    androidApiLevel,
                    bmwNotificationChannel,
                    NotificationCategory.PUSH_WEATHER_GUARD.getValue(),
                    null,
                    R.drawable.ic_car,
                    R.mipmap.ic_app_launcher,
                    0,
                    true,
                    true,
                    context.getString(R.string.weather_guard_notification_title),
                    messageTransferObject.getMessage(),
                    buildDetailsPendingIntent(messageTransferObject.getAction()),
                    null,
                    null,
                    null,
                    R.color.ruffles,
                    null,
                    0,
                    false, false,
                    // bit mask of the parameters left at their default values
                    2023568, null));
        }
    }

    /**
     * Only reached after the null check in showWeatherGuardNotification, so action is non-null
     * here; it is passed on to the details screen's intent factory.
     */
    private PendingIntent buildDetailsPendingIntent(String action) {
        Intent detailsIntent = ActivityDetailsActivity.Companion.createIntent(context, action);
        // The request code is derived from the action, so a different action gets its own pending intent.
        // FLAG_ONE_SHOT makes the intent usable only once.
        return PendingIntent.getActivity(context, action.hashCode(), detailsIntent, PendingIntent.FLAG_ONE_SHOT);
    }
}
