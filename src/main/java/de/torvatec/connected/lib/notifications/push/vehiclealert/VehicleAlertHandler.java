/*
 * Turns service alert pushes into local notifications when their action routes to a service alert
 * detail screen. handle parses the action with UriRouter, chooses title and icon from the alert
 * type, and derives one id from the action's hash. That id is both the notification id and the
 * request code of the content intent. Tapping opens the detail screen on top of its parent stack
 * and carries the message's class name and action. Pushes whose action is absent or routes
 * elsewhere post nothing, and alert types outside the seven mapped ones throw before anything is
 * posted.
 */
package de.torvatec.connected.lib.notifications.push.vehiclealert;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.ah.intent.NavigationTarget;
import de.torvatec.connected.lib.ah.intent.NavigationTarget.ServiceAlertDetail;
import de.torvatec.connected.lib.ah.intent.UriRouter;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.ServiceAlertMessage;
import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert;
import de.torvatec.connected.lib.vehicle_alerts.view.AlertItem;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation for handling {@link ServiceAlertMessage}
 *
 */
public final class VehicleAlertHandler implements VehicleAlertListener {

    private final Context context;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;
    private final LocalNotificationManager notificationSender;

    public VehicleAlertHandler(@NotNull Context context, @NotNull LocalNotificationManager notificationSender, @NotNull DeviceInfo androidApiLevel, @NotNull NotificationChannelSpec bmwNotificationChannel) {
        this.context = context;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handle(@NonNull ServiceAlertMessage messageTransferObject) {

        // Only a route parsed as a service alert detail is used; any other target type is ignored.
        ServiceAlertDetail serviceAlertDetail = null;
        if (messageTransferObject.getAction() != null) {
            // parseRoute can return any NavigationTarget, so the cast below is guarded by
            // instanceof.
            NavigationTarget target = UriRouter.INSTANCE.parseRoute(messageTransferObject.getAction());
            if (target instanceof ServiceAlertDetail)
                serviceAlertDetail = (ServiceAlertDetail) target;
        }

        // A missing action, an unroutable one or one routing elsewhere posts nothing.
        if (serviceAlertDetail != null) {
            // Both lookups throw NoWhenBranchMatchedException for an unmapped type; it escapes
            // handle and nothing is posted.
            String title = getTitle(serviceAlertDetail.getType());
            int icon = getIcon(serviceAlertDetail.getType());
            // The same action always yields the same id, so a repeated alert reuses both the
            // earlier notification id and the earlier request code.
            int notificationId = messageTransferObject.getAction() != null ? messageTransferObject.getAction().hashCode() : 0;

            // Unlike ProactiveMessageHandler, the fourth argument here is the per-action id rather
            // than a category value.
            notificationSender.postNotification(new NotificationData(context,
                    androidApiLevel,
                    bmwNotificationChannel,
                    notificationId,
                    null,
                    icon,
                    R.mipmap.ic_app_launcher,
                    0,
                    true,
                    true,
                    title,
                    messageTransferObject.getMessage(),
                    createContentIntent(notificationId, serviceAlertDetail, messageTransferObject.getClass().getSimpleName(), messageTransferObject.getAction()),
                    null,
                    null,
                    null,
                    R.color.serviceAlertNotificationColor,
                    null,
                    0,
                    false,
                    false,
                    // mask of the arguments that take their default values
                    2023568,
                    null
            ));
        }
    }

    @NonNull
    private String getTitle(@NonNull ServiceAlert.AlertType alertType) {
        // Each of the seven alert types maps to one string resource.
        switch (alertType) {
            case BRAKE_PADS_FRONT:
                return context.getString(R.string.service_alert_notification_title_brake_pads_front);
            case BRAKE_PADS_REAR:
                return context.getString(R.string.service_alert_notification_title_brake_pads_rear);
            case BRAKE_FLUID:
                return context.getString(R.string.service_alert_notification_title_brake_fluid);
            case OIL:
                return context.getString(R.string.service_alert_notification_title_oil);
            case EMISSION_CHECK:
                return context.getString(R.string.service_alert_notification_title_emission_check);
            case VEHICLE_CHECK:
                return context.getString(R.string.service_alert_notification_title_vehicle_check);
            case VEHICLE_TUV:
                return context.getString(R.string.service_alert_notification_title_vehicle_tuv);
            // Any other AlertType value lands here and throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @DrawableRes
    private int getIcon(@NonNull ServiceAlert.AlertType alertType) {
        // Must cover the same cases as getTitle, since handle calls both for one type and either
        // one throwing stops the notification.
        switch (alertType) {
            case BRAKE_PADS_FRONT:
                return R.drawable.ic_cbs_brake_pads_front;
            case BRAKE_PADS_REAR:
                return R.drawable.ic_cbs_brake_pads_rear;
            case BRAKE_FLUID:
                return R.drawable.ic_cbs_brake_fluid_outline;
            case OIL:
                return R.drawable.ic_cbs_oil;
            case EMISSION_CHECK:
                return R.drawable.ic_cbs_emission_check;
            case VEHICLE_CHECK:
                return R.drawable.ic_cbs_pre_delivery_check;
            case VEHICLE_TUV:
                return R.drawable.ic_cbs_tuv;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NonNull
    private PendingIntent createContentIntent(int notificationId, @NonNull ServiceAlertDetail serviceAlertDetail, @NonNull String simpleName, String action) {
        // addNextIntentWithParentStack puts the detail screen's declared parent activities beneath
        // it, so Back from the opened screen stays inside the app.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntentWithParentStack(serviceAlertDetail.intent(context, new AlertItem.PushNotificationInfo(simpleName, action)));
        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent for this request code but replaces
        // its extras, so a repeat push with the same action carries the newest
        // PushNotificationInfo.
        PendingIntent intent = taskStackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        return intent;
    }
}
