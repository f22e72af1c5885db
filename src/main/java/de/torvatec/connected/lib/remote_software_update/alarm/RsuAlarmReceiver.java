/*
 * Handles three broadcasts: the expiry alarm set by AlarmRsuAlarmManager, the remove action that
 * its cancel method sends, and device boot. Each onReceive first injects the public fields through
 * the app component if they are still unset. An expiry alarm reads the vin from the intent's data
 * URI. It then posts a notification whose text names the vehicle model when the vin is among the
 * stored vehicles. On boot the receiver schedules the warnings again, because Android clears
 * alarms on reboot. It takes the first cached request of each vehicle that supports RSU and passes
 * it to RsuAlarmManager.
 */
package de.torvatec.connected.lib.remote_software_update.alarm;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.rsu.RsuVehiclesKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.services.NotificationProvider;
import de.torvatec.connected.lib.remote_software_update.services.RsuEventSource;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestCache;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens to different events affecting RSU.
 */
public final class RsuAlarmReceiver extends BroadcastReceiver {
    /**
     * Schedules and cancels the RSU expiry warnings.
     */
    public RsuAlarmManager rsuAlarmManager;

    /**
     * Provides the RSU requests per vehicle.
     */
    public RsuRequestCache rsuRequestRepository;

    public RsuEventSource rsuUpdateService;

    /**
     * Component responsible for managing notifications.
     */
    public LocalNotificationManager notificationSender;

    /**
     * References the component responsible for providing the content of the Rsu warning notifications.
     */
    public NotificationProvider rsuExpiryNotificationProvider;

    /**
     * Supplies both the list of RSU-capable vehicles used on boot and the stored vehicles searched
     * for the notification text.
     */
    public VehicleRepository vehicleListService;

    /**
     * Time, counted in days, before the expiration, at which the warning is sent out
     */
    public int daysToExpiration;

    /**
     * Uses the same "rsu" logger category as AlarmRsuAlarmManager.
     */
    private final Logger logger = LoggerFactory.getLogger("rsu");

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection has to come first, because every branch below uses injected fields.
        injectDependencies();

        String action = intent.getAction();
        // A null action skips the switch and falls through to the "ignoring" log below, as any
        // unknown action does.
        if (action != null) {
            switch (action) {
                case "de.torvatec.connected.ACTION_RSU_NOTIFY":
                    handleExpiryAlarm(context, intent);
                    return;
                case "de.torvatec.connected.ACTION_RSU_REMOVE_NOTIFY":
                    // The expiry notification is identified by its category value, so this removes
                    // it whichever request posted it.
                    notificationSender.cancelNotification(NotificationCategory.REMOTE_SOFTWARE_UPDATE_EXPIRY.getValue());
                    return;
                case Intent.ACTION_BOOT_COMPLETED:
                    handleBootCompleted();
                    return;
            }
        }
        logger.debug("Ignoring broadcast with action " + intent.getAction() + ".");
    }

    private void handleExpiryAlarm(Context context, Intent intent) {
        logger.debug("Received RSU expiration alarm broadcast.");
        String vin = null;
        // The vin comes from the "vin" query parameter that buildPendingIntent appends to the
        // intent's data URI.
        if (intent.getData() != null) {
            vin = intent.getData().getQueryParameter("vin");
        }
        if (vin != null) {
            logger.debug("Sending out RSU expiration warning notification for vin " + vin);
            NotificationData notification = rsuExpiryNotificationProvider.getNotification(getExpiryMessage(context, vin));
            notificationSender.postNotification(notification);
        } else {
            logger.error("Unable to send out RSU expiration warning notification because the vin was not provided inside the Intent extras");
        }
    }

    /**
     * The subscription is never disposed; it ends on its own once every vehicle has yielded at
     * most one request.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private void handleBootCompleted() {
        logger.debug("Received Boot Complete broadcast.");
        Observable.fromIterable(RsuVehiclesKt.filterRsuSupported(vehicleListService))
                .flatMap(new Function<Vehicle, Observable<RsuRequest>>() {
                    @Override
                    public Observable<RsuRequest> apply(Vehicle vehicle) {
                        // take(1) uses only the first request emitted for each vin and then
                        // completes. onErrorResumeNext turns one vehicle's failure into an empty
                        // stream, so the other vehicles are still handled.
                        return rsuRequestRepository.observeRequest(vehicle.getVin()).take(1).onErrorResumeNext(Observable.empty());
                    }
                })
                .subscribe(new Consumer<RsuRequest>() {
                    @Override
                    public void accept(RsuRequest rsuRequest) {
                        logger.debug("Rescheduling RSU expiry warning after rebooting the device.\n" +
                                "RsuRequest ID: " + rsuRequest.getRequestId() + "\n" +
                                "Vin: " + rsuRequest.getVin());
                        // scheduleExpiryWarning itself skips expired, non-A4A and
                        // already-scheduled requests, so passing every cached request here is
                        // enough.
                        rsuAlarmManager.scheduleExpiryWarning(rsuRequest);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error that reaches this consumer ends the whole stream, and no
                        // vehicles after it are rescheduled.
                        logger.error("Unable to reschedule RSU expiry warning after reboot.", throwable);
                    }
                });
    }

    /**
     * Looks for the first stored vehicle whose vin equals the given one. If the list is null or
     * has no match, it falls back to the generic text, which omits the model. With
     * daysToExpiration 3, both strings are formatted with 3 as their day count.
     */
    private String getExpiryMessage(Context context, String vin) {
        String actualMessage = null;
        List<Vehicle> vehicles = vehicleListService.getStoredVehicles();
        if (vehicles != null) {
            Vehicle vehicle = null;
            for (Vehicle candidate : vehicles) {
                if (vin.equals(candidate.getVin())) {
                    vehicle = candidate;
                    break;
                }
            }
            if (vehicle != null) {
                actualMessage = context.getString(R.string.rsu_notification_expiration_warning, daysToExpiration, vehicle.getModel());
            }
        }
        if (actualMessage == null) {
            actualMessage = context.getString(R.string.rsu_notification_expiration_warning_unknown_vehicle, daysToExpiration);
        }
        return actualMessage;
    }

    /**
     * The injection call runs only while all three fields are null. After it, all of them are set,
     * so later calls on the same instance skip it.
     */
    private void injectDependencies() {
        if (notificationSender == null &&
                rsuExpiryNotificationProvider == null &&
                vehicleListService == null) {
            AppComponentHolder.getInstance().getAppComponent().inject(this);
        }
    }
}
