/*
 * Turns a vehicle push message identifier into a local notification filled with the active
 * vehicle's current status. handle starts an RxJava chain with three steps: fetchNotification
 * requests the active vehicle's status on the background scheduler, buildNotification resolves the
 * identifier to a string resource and fills its placeholders from that status, and the success
 * consumer posts the result. Every failure ends in the error consumer, which only logs a warning
 * and posts nothing. Failures include no active vehicle, a failed status request, a missing
 * resource and an unsupported identifier.
 */
package de.torvatec.connected.lib.notifications.push.handling.remote.handler;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.settings.datetime.DurationSplitter;
import de.torvatec.connected.lib.startup.views.StartupActivity;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RemotePushNotifier implements RemotePushHandler
{
    private final Context context;
    private final VehicleStatusService vehicleStatusService;
    private final VehicleRepository vehicleListService;
    private final LocationSource2 userLocationProvider;
    private final SchedulerProvider schedulerProvider;
    /**
     * Used only for the third placeholder of the HOUR_MIN charge update message.
     */
    private final DurationSplitter timeUtils;
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec notificationChannel;
    private final Logger logger;

    public RemotePushNotifier(Context context,
            VehicleStatusService vehicleStatusService,
            VehicleRepository vehicleListService,
            LocationSource2 userLocationProvider,
            SchedulerProvider schedulerProvider,
            DurationSplitter timeUtils,
            LocalNotificationManager notificationSender,
            DeviceInfo androidApiLevel,
            NotificationChannelSpec bmwNotificationChannel)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(vehicleStatusService, "vehicleStatusService");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(timeUtils, "timeUtils");
        Intrinsics.checkParameterIsNotNull(notificationSender, "notificationSender");
        Intrinsics.checkParameterIsNotNull(androidApiLevel, "androidApiLevel");
        Intrinsics.checkParameterIsNotNull(bmwNotificationChannel, "brandNotificationChannel");
        this.context = context;
        this.vehicleStatusService = vehicleStatusService;
        this.vehicleListService = vehicleListService;
        this.userLocationProvider = userLocationProvider;
        this.schedulerProvider = schedulerProvider;
        this.timeUtils = timeUtils;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.notificationChannel = bmwNotificationChannel;
        // Warnings go to the logger named "app", not to one named after this class.
        this.logger = LoggerFactory.getLogger("app");
    }

    /**
     * The Disposable returned by subscribe is not stored, and the annotation silences the lint
     * check that reports this. The chain runs until it succeeds or fails.
     */
    @SuppressLint({"RxLeakedSubscription"})
    @Override
    public void handle( String pushNotificationMessage )
    {
        // A null message is ignored silently: no status request is made and nothing is logged.
        if(pushNotificationMessage != null)
        {
            // No observeOn is applied, so both consumers run on the thread that emits. That is the
            // background scheduler after a status response, or the caller's thread for the
            // immediate no-active-vehicle error.
            fetchNotification(pushNotificationMessage).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    NotificationData data = (NotificationData) o;
                    Intrinsics.checkExpressionValueIsNotNull(data, "notificationData");
                    RemotePushNotifier.this.notificationSender.postNotification(data);
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    RemotePushNotifier.this.logger.warn("Unable to show vehicle notification", (Throwable) o);
                }
            });
        }

    }

    private final Single<NotificationData> fetchNotification(final String pushNotificationMessage)
    {
        // The active vehicle is read once per push; if none is set, no status request is made.
        Vehicle activeVehicle = this.vehicleListService.getActiveVehicle();
        if(activeVehicle != null)
        {
            Intrinsics.checkExpressionValueIsNotNull(activeVehicle, "vehicleListService.activ\u2026ion(\"No active vehicle\"))");
            // The request carries the VIN, the user's location and a true flag, and is subscribed
            // on the background scheduler so it does not run on handle's thread. flatMap hands the
            // status to buildNotification, and that method's Single (value or error) becomes the
            // result.
            Single statusNotification = this.vehicleStatusService.requestStatus(activeVehicle.getVin(), this.userLocationProvider.getLatLng(), true).subscribeOn(this.schedulerProvider.backgroundScheduler()).flatMap(new Function() {
                @Override
                public Object apply(Object o) {
                    return this.mapStatus((VehicleStatus) o);
                }

                public final Single mapStatus(VehicleStatus vehicleStatus) {
                    Intrinsics.checkParameterIsNotNull(vehicleStatus, "vehicleStatus");
                    return RemotePushNotifier.this.buildNotification(pushNotificationMessage, vehicleStatus);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(statusNotification, "vehicleStatusService.get\u2026message, vehicleStatus) }");
            return statusNotification;
        }

        // Returned without subscribing to anything, so the error reaches handle's error consumer
        // synchronously.
        Single<NotificationData> error = Single.error(new IllegalStateException("No active vehicle"));
        Intrinsics.checkExpressionValueIsNotNull(error, "Single.error<Notificatio\u2026ion(\"No active vehicle\"))");
        return error;
    }

    /**
     * Creates a charging-styled default first and then sets the text per identifier group.
     * Identifiers outside every group yield an IllegalArgumentException error instead of a
     * notification.
     */
    private final Single<NotificationData> buildNotification(
            String pushNotificationMessage,
            VehicleStatus vehicleStatus)
    {
        // The default uses the raw identifier as text and opens the startup screen on tap; every
        // success path below replaces that text with the resolved string.
        NotificationData note = new NotificationData(this.context, this.androidApiLevel, this.notificationChannel,
                NotificationCategory.PUSH_VEHICLE.getValue(), null, ResourceIds.DrawableIds.ic_charging_plugged, null,
                0, true, true, null, pushNotificationMessage, this.createStartupPendingIntent(), null, null, null,
                ResourceIds.ColorResources.remoteNotificationChargingFromFg, null, 0, false, false, 2024656, null);
        // Resolved before any identifier check, so a name without a matching string resource fails
        // here with Resources.NotFoundException. flatMap turns that into an error before the
        // branches below are reached.
        String message = this.resolveMessage(pushNotificationMessage);
        // The failed-climatize message keeps its resolved text unchanged but swaps
        // ic_charging_plugged and the charging color for the climate icon and color.
        if(Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_CE_BMWIREMOTE_NOTIFICATION_RS_FAILED_CLIMATIZE"))
        {
            note.setSmallIconId(Integer.valueOf(ResourceIds.DrawableIds.ic_climatize));
            note.setColorResourceId(ResourceIds.ColorResources.remoteNotificationClimateFromFg);
            note.setText(message);
        } else if(!Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_CE_BMWIREMOTE_NOTIFICATION_FULL_CHARGE_UPDATE_NO_INFO")
                && !Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_CE_BMWIREMOTE_NOTIFICATION_CHARGE_INTERRUPTED_NO_INFO")
                && !Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_COMMON_SMART_CHARGING_CHARGING_ABORTED")
                && !Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_COMMON_SMART_CHARGING_ERROR_CONNECTION_WALLBOX_BACKEND")
                && !Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_COMMON_SMART_CHARGING_LOADMNGMT_ACTIVATED"))
        {
            // The resolved message holds placeholders for the vehicle's charging state
            if(!Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_CE_BMWIREMOTE_NOTIFICATION_CHARGE_INTERRUPTED")
                    && !Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_CE_BMWIREMOTE_NOTIFICATION_FULL_CHARGE_UPDATE_SOC_ONLY"))
            {
                // Minute, plural, singular and zero updates fill two placeholders in the else
                // branch below. Only HOUR_MIN goes on into this branch's body, and any other
                // identifier is rejected.
                if(!Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_CE_BMWIREMOTE_NOTIFICATION_FULL_CHARGE_UPDATE_MIN")
                        && !Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_CE_BMWIREMOTE_NOTIFICATION_FULL_CHARGE_UPDATE_PLURAL1")
                        && !Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_CE_BMWIREMOTE_NOTIFICATION_FULL_CHARGE_UPDATE_PLURAL2")
                        && !Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_CE_BMWIREMOTE_NOTIFICATION_FULL_CHARGE_UPDATE_SINGULAR")
                        && !Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_CE_BMWIREMOTE_NOTIFICATION_FULL_CHARGE_UPDATE_ZERO"))
                {
                    if(!Intrinsics.areEqual((Object) pushNotificationMessage, (Object) "SID_CE_BMWIREMOTE_NOTIFICATION_FULL_CHARGE_UPDATE_HOUR_MIN"))
                    {
                        // An identifier that resolved to a string but matches no known name ends
                        // here, so a new identifier needs its own branch above before it can be
                        // shown.
                        Single<NotificationData> error = Single.error(new IllegalArgumentException("Unknown message identifier"));
                        Intrinsics.checkExpressionValueIsNotNull(error, "Single.error<Notificatio\u2026own message identifier\"))");
                        return error;
                    }

                    // Read once and reused for both %2$s and %3$s.
                    Integer remainingChargingTime = vehicleStatus.getChargingTimeRemaining();
                    String chargingLevel;
                    // A missing charge level shows the dash string; otherwise the level gets a
                    // percent sign, e.g. 80 becomes "80%".
                    if(vehicleStatus.getChargingLevelHv() == null)
                    {
                        chargingLevel = this.context.getString(ResourceIds.StringResources.dash);
                    } else
                    {
                        chargingLevel = vehicleStatus.getChargingLevelHv() + "%";
                    }

                    Intrinsics.checkExpressionValueIsNotNull(chargingLevel, "if (vehicleStatus.chargi\u2026gLevelHv.toString() + \"%\"");
                    // StringsKt.replace swaps every literal, case-sensitive occurrence, so the
                    // positional tokens are handled as plain text rather than as format arguments.
                    // A token the text lacks leaves it unchanged.
                    String withChargingLevel = StringsKt.replace(message, "%1$s", chargingLevel, false);
                    String remainingTime;
                    if(remainingChargingTime == null)
                    {
                        remainingTime = this.context.getString(ResourceIds.StringResources.dash);
                        Intrinsics.checkExpressionValueIsNotNull(remainingTime, "context.getString(R.string.dash)");
                    } else
                    {
                        remainingTime = String.valueOf(remainingChargingTime.intValue());
                    }

                    String withRemainingTime = StringsKt.replace(withChargingLevel, "%2$s", remainingTime, false);
                    String splitTime;
                    if(remainingChargingTime == null)
                    {
                        splitTime = this.context.getString(ResourceIds.StringResources.dash);
                        Intrinsics.checkExpressionValueIsNotNull(splitTime, "context.getString(R.string.dash)");
                    } else
                    {
                        // Gets the value DurationSplitter.secondOfMinute derives from the same
                        // remaining time; when that time is null, both %2$s and %3$s show the
                        // dash.
                        splitTime = String.valueOf(this.timeUtils.secondOfMinute(remainingChargingTime.intValue()));
                    }

                    // Example: a resolved text "%1$s, %2$s / %3$s" with level 80 and remaining
                    // time 95 becomes "80%, 95 / " followed by secondOfMinute(95).
                    note.setText(StringsKt.replace(withRemainingTime, "%3$s", splitTime, false));
                } else
                {
                    String chargingLevel;
                    if(vehicleStatus.getChargingLevelHv() == null)
                    {
                        chargingLevel = this.context.getString(ResourceIds.StringResources.dash);
                    } else
                    {
                        chargingLevel = vehicleStatus.getChargingLevelHv() + "%";
                    }

                    Intrinsics.checkExpressionValueIsNotNull(chargingLevel, "if (vehicleStatus.chargi\u2026gLevelHv.toString() + \"%\"");
                    String withChargingLevel = StringsKt.replace(message, "%1$s", chargingLevel, false);
                    String remainingTime;
                    // This branch reads the remaining time from the status again and inserts it
                    // unformatted; null again shows the dash.
                    if(vehicleStatus.getChargingTimeRemaining() == null)
                    {
                        remainingTime = this.context.getString(ResourceIds.StringResources.dash);
                        Intrinsics.checkExpressionValueIsNotNull(remainingTime, "context.getString(R.string.dash)");
                    } else
                    {
                        remainingTime = String.valueOf(vehicleStatus.getChargingTimeRemaining());
                    }

                    note.setText(StringsKt.replace(withChargingLevel, "%2$s", remainingTime, false));
                }
            } else
            {
                // CHARGE_INTERRUPTED and FULL_CHARGE_UPDATE_SOC_ONLY fill only %1$s; any %2$s or
                // %3$s in their text stays literal.
                String chargingLevel;
                if(vehicleStatus.getChargingLevelHv() == null)
                {
                    chargingLevel = this.context.getString(ResourceIds.StringResources.dash);
                } else
                {
                    chargingLevel = vehicleStatus.getChargingLevelHv() + "%";
                }

                Intrinsics.checkExpressionValueIsNotNull(chargingLevel, "if (vehicleStatus.chargi\u2026gLevelHv.toString() + \"%\"");
                note.setText(StringsKt.replace(message, "%1$s", chargingLevel, false));
            }
        } else
        {
            // The five identifiers excluded by the outer else-if show their resolved text
            // unchanged, and no status values are inserted even though the status was fetched.
            note.setText(message);
        }

        // Wrapped in a Single so that this method's success and error results share one type for
        // flatMap.
        Single single = Single.just(note);
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(builder)");
        return single;
    }

    private final PendingIntent createStartupPendingIntent()
    {
        // Request code 0 with FLAG_UPDATE_CURRENT: a matching pending intent already held by the
        // system is kept, and its extras are replaced by this intent's.
        return PendingIntent.getActivity(this.context, 0, StartupActivity.Companion.createIntent(this.context), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // The message identifier is the name of a string resource of the app
    private final String resolveMessage( String pushNotificationMessage ) throws Resources.NotFoundException
    {
        // getIdentifier searches this package's string resources by name and returns 0 when none
        // exists; getString(0) then throws Resources.NotFoundException.
        String message = this.context.getString(this.context.getResources().getIdentifier(pushNotificationMessage, "string", this.context.getPackageName()));
        Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(contex\u2026    context.packageName))");
        return message;
    }
}
