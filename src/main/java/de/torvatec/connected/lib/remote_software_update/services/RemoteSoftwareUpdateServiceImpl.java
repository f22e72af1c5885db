/*
 * Decides how to tell the user that an update download has finished for the active vehicle.
 * startUpgrade checks the VIN against the active vehicle and waits for the first user state that
 * does not need a PIN. If the user is active and permissions were selected, it emits a show-dialog
 * event on the in-app relay; otherwise it posts a push notification naming the vehicle model.
 * clear cancels that push notification and emits a remove-dialog event. The relay is the state
 * shared between these calls and observeUpgradeState, which exposes it to subscribers.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import android.content.res.Resources;

import java.util.Objects;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.session.UserActivityState;
import de.torvatec.connected.lib.common.services.UserStateProvider;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.remote_software_update.model.RsuDialogAction;
import de.torvatec.connected.lib.remote_software_update.model.RsuInAppNotification;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A service that shows the appropriate in-app or push notification
 * for a completed RSU download, depending on the current app state.
 */
public final class RemoteSoftwareUpdateServiceImpl implements RsuUpgradeService {

    private final Logger logger = LoggerFactory.getLogger("app");

    private final VehicleRepository vehicleListService;

    private final NotificationFactory rsuDefaultNotificationProvider;

    private final Resources resources;

    private final LocalNotificationManager notificationSender;

    private final UserStateProvider userStateProvider;

    private final UserPreferencesContract firstTimeUseStorage;

    /**
     * A publish relay keeps no last value and delivers only to current subscribers, so an event
     * accepted before anyone subscribes to observeUpgradeState is lost.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<RsuInAppNotification> inAppNotificationRelay = com.jakewharton.rxrelay2.PublishRelay.create();

    /**
     *
     * @param vehicleListService reference to vehicle list service
     * @param userStateProvider reference to user state provider service
     * @param rsuDefaultNotificationProvider provides the push notifications
     * @param notificationSender sends push notifications
     * @param resources app resources
     * @param firstTimeUseStorage storage for first time use
     */
    public RemoteSoftwareUpdateServiceImpl(VehicleRepository vehicleListService,
        UserStateProvider userStateProvider,
        NotificationFactory rsuDefaultNotificationProvider,
        LocalNotificationManager notificationSender,
        Resources resources,
        UserPreferencesContract firstTimeUseStorage) {

        this.vehicleListService = vehicleListService;
        this.userStateProvider = userStateProvider;
        this.rsuDefaultNotificationProvider = rsuDefaultNotificationProvider;
        this.notificationSender = notificationSender;
        this.resources = resources;
        this.firstTimeUseStorage = firstTimeUseStorage;
    }

    @Override
    public Observable<RsuInAppNotification> observeUpgradeState() {
        // hide stops callers from pushing into the relay; distinctUntilChanged drops, per
        // subscriber, an event that equals the previous one, so two equal SHOW_DIALOG events in a
        // row arrive once.
        return inAppNotificationRelay.hide().distinctUntilChanged();
    }

    /**
     * A method to show or post the required notification
     * for when the download is complete
     * (an in-app dialog or a push notification).
     */

    @Override
    public Completable startUpgrade(String vin) {

        // This check runs when startUpgrade is called, not on subscribe, so it uses the vehicle
        // active at call time; a missing vehicle or a VIN mismatch returns a Completable that
        // finishes without doing anything.
        Vehicle activeVehicle = vehicleListService.getActiveVehicle();
        if (activeVehicle == null || !Objects.equals(activeVehicle.getVin(), vin)) {
            logger.warn("No active vehicle or VIN doesn't match with the currently active vin");
            return Completable.complete();
        }

        // Nothing below runs until the Completable is subscribed. Example: states
        // USER_PIN_REQUIRED then USER_ACTIVE are emitted; the first is filtered out, USER_ACTIVE
        // is handled, and take(1) completes the stream. If only PIN-required states ever arrive,
        // it never completes.
        return userStateProvider.observeUserState()
            .filter(userState -> userState != UserActivityState.USER_PIN_REQUIRED)
            .take(1)
            .map(userState -> {
                // map is used only for this side effect; its Unit result is discarded by
                // ignoreElements, and an exception thrown here reaches the subscriber as an error.
                this.handleUserState(userState, activeVehicle);

                return Unit.INSTANCE;
            })
            .ignoreElements();
    }

    @Override
    public void clear() {
        // Cancels by the same category id that postDownloadCompleteNotification uses, and emits
        // REMOVE_DIALOG even if no dialog was ever shown.
        notificationSender.cancelNotification(NotificationCategory.REMOTE_SOFTWARE_UPDATE_DOWNLOAD_COMPLETED.getValue());
        // the mask 6 keeps the default values for title and message
        inAppNotificationRelay.accept(new RsuInAppNotification(
            RsuDialogAction.REMOVE_DIALOG,
            null,
            null,
            6,
            null));
    }

    private void handleUserState(UserActivityState userState, Vehicle activeVehicle) {
        // Read again on every handling, so the choice reflects the stored value at that moment.
        boolean isPermissionsSelected = firstTimeUseStorage.isPermissionsSelected();

        // Both conditions are needed for the in-app dialog; any other state, or permissions not
        // yet selected, falls through to the push notification.
        if (userState == UserActivityState.USER_ACTIVE && isPermissionsSelected) {

            String title = resources.getString(R.string.rsu_download_complete_in_app_notification_title);
            // The dialog body uses the push message string with the vehicle model as its argument,
            // so dialog and push show the same text.
            String message = resources.getString(R.string.rsu_download_complete_push_notification_message,
                activeVehicle.getModel());

            inAppNotificationRelay.accept(new RsuInAppNotification(
                RsuDialogAction.SHOW_DIALOG,
                title,
                message));
        } else {
            // post notification when the firstTimeUseStorage is not set yet, or user is not active
            String vehicleName = activeVehicle.getModel();
            postDownloadCompleteNotification(vehicleName);
        }
    }

    /**
     * Passes null for the first and fourth arguments, with status PREPARATION_COMPLETED and the
     * download-completed category whose id clear cancels.
     */
    private void postDownloadCompleteNotification(String vehicleName) {
        String message = resources.getString(R.string.rsu_download_complete_push_notification_message, vehicleName);

        NotificationData notificationData = rsuDefaultNotificationProvider.getNotificationData(
            null,
            message,
            RsuStatus.PREPARATION_COMPLETED,
            null,
            NotificationCategory.REMOTE_SOFTWARE_UPDATE_DOWNLOAD_COMPLETED
        );

        notificationSender.postNotification(notificationData);
    }
}
