/*
 * Turns a RemoteNotificationData into a posted local notification. The status picks the message
 * text, the colour and whether a retry is offered, and the service type then picks the title, the
 * icon and the tap target, and may withdraw the retry. When title, message, icon and colour are
 * all present, it builds an optional retry action that sends the data to
 * RemoteNotificationActionIntentService and a tap intent for the chosen activity. It then hands
 * both to the LocalNotificationManager under the id the data resolves from its type; otherwise
 * nothing is posted. Cancelling is delegated to the same manager by id.
 */
package de.torvatec.connected.lib.notifications.local.remote.handler;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.extensions.ObjectUtils;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.remote.data.RemoteNotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity;
import de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentService;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Class responsible for displaying the notifications  on the device
 * based on  the RemoteNotificationData object.
 * <p>
 * Call the showNotification(RemoteNotificationData remoteNotificationData) method to show the Notification.
 * @see RemoteNotificationHandler
 */

public final class RemoteNotificationBuilder
        implements RemoteNotificationHandler {

    /**
     * Used to build every intent and PendingIntent below.
     */
    private final Context context;
    /**
     * Source of all title and message strings.
     */
    private final Resources resources;
    private final LocalNotificationManager notificationSender;
    /**
     * Passed unchanged into every NotificationData, together with the channel spec below.
     */
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;

    /**
     * Only stores the collaborators; no notification work happens until showNotification.
     */
    public RemoteNotificationBuilder(@NonNull Context context, @NonNull Resources resources,
                                     @NonNull LocalNotificationManager notificationSender,
                                     @NonNull DeviceInfo androidApiLevel,
                                     @NonNull NotificationChannelSpec bmwNotificationChannel) {
        this.context = context;
        this.resources = resources;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
    }


    @Override
    public void showNotification(@NonNull RemoteNotificationData data) {
        String notificationTitleText = null;
        String notificationMessageText = null;
        Integer imageResourceId = null;
        Integer notificationColorResourceId = null;
        // Default tap target; only the charging types replace it.
        Class activityToOpenOnTap = NavigationDrawerActivity.class;

        // Starts false; only NOT_EXECUTED sets it, and the type switch below may clear it again.
        Boolean needsRetry = false;

        // Any status outside these four cases leaves the message and colour null, so nothing is
        // posted for it.
        switch (data.getStatus()) {
            case INITIATED:
                notificationMessageText =
                        resources.getString(R.string.remote_service_generic_initiated);
                notificationColorResourceId =
                        R.color.remoteNotificationInitiatedColor;
                break;
            case DELIVERED:
                notificationMessageText =
                        resources.getString(R.string.remote_service_generic_delivered);
                notificationColorResourceId =
                        R.color.remoteNotificationDeliveredColor;
                break;
            case EXECUTED:
                notificationMessageText =
                        resources.getString(R.string.remote_service_generic_executed);
                notificationColorResourceId =
                        R.color.remoteNotificationExecutedColor;
                break;
            case NOT_EXECUTED:
                notificationMessageText =
                        resources.getString(R.string.remote_service_generic_not_executed);
                notificationColorResourceId =
                        R.color.remoteNotificationNotExecutedColor;
                // A failed execution is the only status that offers a retry.
                needsRetry = true;
                break;
        }

        // Runs after the status switch so it can clear needsRetry; with NOT_EXECUTED, only
        // HORN_BLOW, LIGHT_FLASH and DOOR_LOCK keep the retry button, e.g. a failed DOOR_LOCK gets
        // one but a failed DOOR_UNLOCK does not.
        switch (data.getServiceType()) {
            case VEHICLE_FINDER:
                notificationTitleText = resources.getString(R.string.vehicle_finder);
                imageResourceId = R.drawable.ic_center_vehicle_white;
                needsRetry = false;
                break;
            case HORN_BLOW:
                notificationTitleText = resources.getString(R.string.remote_service_horn);
                imageResourceId = R.drawable.ic_horn;
                break;
            case LIGHT_FLASH:
                notificationTitleText = resources.getString(R.string.remote_service_headlight);
                imageResourceId = R.drawable.ic_headlight;
                break;
            case DOOR_LOCK:
                notificationTitleText = resources.getString(R.string.remote_service_lock);
                imageResourceId = R.drawable.ic_lock;
                break;
            case DOOR_UNLOCK:
                notificationTitleText = resources.getString(R.string.car_area_unlock);
                imageResourceId = R.drawable.ic_unlock;
                needsRetry = false;
                break;
            // Five climate-related types share one title and one icon.
            case CLIMATE_CONTROL:
            case CLIMATE_NOW:
            case CLIMATE_CONTROL_REMOTE_ENGINE_START:
            case CLIMATE_NOW_REMOTE_ENGINE_START:
            case START_PRECONDITIONING:
                notificationTitleText =
                        resources.getString(R.string.remote_service_climate_control);
                imageResourceId = R.drawable.ic_climatize;
                needsRetry = false;
                break;
            case CHARGING_CONTROL:
            case CHARGE_NOW:
            case START_CHARGING:
            case STOP_CHARGING:
                notificationTitleText =
                        resources.getString(R.string.remote_service_charging_control);
                imageResourceId = R.drawable.ic_charging_plugged;
                // Charging notifications open the charging timers screen instead of the drawer
                // activity.
                activityToOpenOnTap = ChargingTimersActivity.class;
                needsRetry = false;
                break;
        }

        // Types without a case above, such as REMOTE360 and SEND_TO_CAR, leave title and icon
        // null, so they fail this check and nothing is posted, even though RemoteNotificationData
        // maps them to ids.
        boolean notificationDataAreValid =
                (StringUtils.isNotEmpty(notificationTitleText)) &&
                        (StringUtils.isNotEmpty(notificationMessageText)) &&
                        (ObjectUtils.isNotNull(imageResourceId)) &&
                        (ObjectUtils.isNotNull(notificationColorResourceId));

        if (notificationDataAreValid) {
            // Stays null unless needsRetry survived both switches; a null action becomes an empty
            // action list below.
            NotificationCompat.Action retryAction = null;
            if (needsRetry) {
                Intent intent = new Intent(context, RemoteNotificationActionIntentService.class);
                intent.setAction(RemoteNotificationActionIntentService.RetryAction.RETRY.name());
                // The data travels as a parcel, so only its type and status reach the service.
                intent.putExtra("REMOTE_NOTIFICATION", data);

                // The notification id is the request code, so each notification keeps its own
                // retry PendingIntent and FLAG_UPDATE_CURRENT only refreshes that one's extras.
                PendingIntent pendingIntent = PendingIntent.getService(context, data.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                retryAction = new NotificationCompat.Action.Builder(
                        R.drawable.ic_refresh, resources.getString(R.string.retry), pendingIntent)
                        .build();
            }
            // The same type-derived id is used here and as the retry request code, so the
            // notification and its retry intent both follow the service type, not the status.
            notificationSender.postNotification(
                    new NotificationData(
                            context,
                            androidApiLevel,
                            bmwNotificationChannel,
                            data.getNotificationId(),
                            null,
                            imageResourceId,
                            null,
                            0,
                            true,
                            true,
                            notificationTitleText,
                            notificationMessageText,
                            createPendingIntent(activityToOpenOnTap),
                            null,
                            null,
                            new long[]{0L, 200L},
                            notificationColorResourceId != null ? notificationColorResourceId : ResourceIds.ColorResources.transparent,
                            (retryAction != null) ? CollectionsKt.arrayListOf(retryAction) : new ArrayList<NotificationCompat.Action>(),
                            1,
                            false,
                            false));
        }
    }

    @Override
    public void cancelNotification(int notificationId) {
        // Expects the id from RemoteNotificationData.getNotificationId, which is the value
        // showNotification posts under.
        notificationSender.cancelNotification(notificationId);
    }

    @NonNull
    private PendingIntent createPendingIntent(Class<?> activityToOpenOnTap) {
        // The drawer and charging timer activities get intents from their own factories; any other
        // class gets a plain explicit intent.
        Intent intent = Intrinsics.areEqual(activityToOpenOnTap, NavigationDrawerActivity.class) ?
                NavigationDrawerActivityIntentsKt.createIntent(context) :
                Intrinsics.areEqual(activityToOpenOnTap, ChargingTimersActivity.class) ?
                        ChargingTimersActivity.createIntent(context) :
                        new Intent(context, activityToOpenOnTap);

        // All tap intents share request code 0, so two notifications that target the same activity
        // reuse one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
