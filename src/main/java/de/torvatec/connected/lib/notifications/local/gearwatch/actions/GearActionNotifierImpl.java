/*
 * Turns the outcome of a watch-triggered vehicle action into a local notification.
 * sendNotification picks a success or failure color and message, then switches on the action to
 * choose a title string and icon. postNotification packs these, with fixed sound and vibration
 * settings, into a NotificationData that goes to the injected NotificationDataSender. Actions
 * without their own case only log a warning and post nothing.
 */
package de.torvatec.connected.lib.notifications.local.gearwatch.actions;

import android.content.Context;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.gear_watch.model.GearWatchAction;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.NotificationDataSender;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GearActionNotifierImpl implements GearActionNotifier {

    private final Context context;
    private final Resources resources;
    private final NotificationDataSender notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;
    /**
     * A logger named "console" rather than one per class; it is used only for the
     * unsupported-action warning.
     */
    private final Logger logger = LoggerFactory.getLogger("console");
    /**
     * One array instance is reused for every notification built here, passed to NotificationData
     * next to the default notification sound URI.
     */
    private final long[] vibratePattern = new long[] { 500, 1000 };

    public GearActionNotifierImpl(@NonNull Context context,
            @NonNull Resources resources,
            @NonNull NotificationDataSender notificationSender,
            @NonNull DeviceInfo androidApiLevel,
            @NonNull NotificationChannelSpec bmwNotificationChannel) {
        this.context = context;
        this.resources = resources;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
    }

    /**
     * Color and message are resolved before the switch because all cases share them; only
     * SEND_TO_VEHICLE replaces the message. Example: REMOTE_HORN with success false posts title
     * remote_service_horn, text remote_service_remote_execution_fail, icon ic_horn and color
     * remoteCommandFailedNotificationColorGear.
     */
    @Override
    public void sendNotification(@NonNull GearWatchAction action, boolean success) {
        int color = getNotificationColor(success);
        String message = getExecutionMessage(success);
        switch (action) {
        case REMOTE_LOCK: {
            String title = resources.getString(R.string.remote_service_lock);
            postNotification(title, message, R.drawable.ic_lock, color);
            break;

        }
        case REMOTE_UNLOCK: {
            String title = resources.getString(R.string.car_area_unlock);
            postNotification(title, message, R.drawable.ic_unlock, color);
            break;
        }
        case REMOTE_HORN: {
            String title = resources.getString(R.string.remote_service_horn);
            postNotification(title, message, R.drawable.ic_horn, color);
            break;
        }
        case REMOTE_HEADLIGHTS: {
            String title = resources.getString(R.string.remote_service_headlight);
            postNotification(title, message, R.drawable.ic_headlight, color);
            break;
        }
        case REMOTE_CLIMATE_CONTROL: {
            String title = resources.getString(R.string.remote_service_climate_control);
            postNotification(title, message, R.drawable.ic_climatize, color);
            break;
        }
        case SEND_TO_VEHICLE: {
            String title = resources.getString(R.string.current_trip_send_to_car_inbox);
            // Sending to the car reports inbox delivery, so the generic execution text computed
            // above is discarded for this case.
            message = getInboxMessage(success);
            postNotification(title, message, R.drawable.ic_send_to_car, color);
            break;
        }
        case VEHICLE_FINDER_REFRESH: {
            String title = resources.getString(R.string.vehicle_finder);
            postNotification(title, message, R.drawable.ic_car, color);
            break;
        }
        case FUEL_STATUS_REFRESH: {
            String title = resources.getString(R.string.car_area_fuel_level_title);
            postNotification(title, message, R.drawable.ic_fuel_level, color);
            break;
        }
        // Any action without its own case reaches here; it is logged at warn level and no
        // notification is built.
        default: {
            logger.warn("Action " + action.name() + " does not send notifications");
            break;
        }
        }
    }

    /**
     * colorResourceId is the color resource id from getNotificationColor, not a resolved color
     * value; NotificationData receives it as is.
     */
    private void postNotification(String title, String text, int iconId, int colorResourceId) {
        // Per-call settings are NotificationCategory.GEAR's value, the default notification sound
        // from RingtoneManager, the shared vibration array and a new empty list; the other
        // positional arguments are constants.
        NotificationData notificationData = new NotificationData(context, androidApiLevel, bmwNotificationChannel,
                NotificationCategory.GEAR.getValue(), null, iconId,
                null, 0, true, true,
                title, text, null,
                null, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                vibratePattern, colorResourceId, new ArrayList<>(), 0,
                false, false);
        // Delivery is left to the injected sender, and this class keeps no record of what was
        // sent.
        notificationSender.send(notificationData);
    }

    @NonNull
    private String getExecutionMessage(boolean success) {
        String message;
        if (success) {
            message = resources.getString(R.string.remote_service_remote_execution_success);
        } else {
            message = resources.getString(
                    R.string.remote_service_remote_execution_fail);
        }
        return message;
    }

    /**
     * Inbox-specific text used only for SEND_TO_VEHICLE, replacing the execution message.
     */
    @NonNull
    private String getInboxMessage(boolean success) {
        String message;
        if (success) {
            message = resources.getString(
                    R.string.current_trip_connected_drive_message_sent_to_inbox);
        } else {
            message = resources.getString(
                    R.string.current_trip_connected_drive_message_sending_to_car_inbox_failed);
        }
        return message;
    }

    @ColorRes
    private int getNotificationColor(boolean success) {
        int remoteCommandColor;
        if (success) {
            remoteCommandColor = R.color.remoteCommandSuccessNotificationColorGear;
        } else {
            remoteCommandColor = R.color.remoteCommandFailedNotificationColorGear;
        }
        return remoteCommandColor;
    }
}
