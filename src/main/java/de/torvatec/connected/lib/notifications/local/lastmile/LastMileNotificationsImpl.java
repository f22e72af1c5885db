/*
 * Shows a last mile walking notification for one trip. A call to show stores the trip and combines
 * two streams: whether the walking segment is available, and the walking-direction updates from
 * the JS app. When both allow it, the code fetches one walking segment and posts a notification
 * with the walking minutes and the destination name; tapping it opens a walking route intent.
 * Otherwise the notification is cancelled. All subscriptions go into the injected
 * CompositeDisposable, which hide clears together with the stored trip.
 */
package de.torvatec.connected.lib.notifications.local.lastmile;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileSource;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.errors.GenericException;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LastMileNotificationsImpl implements LastMileNotifications {

    private final Context context;
    private final IJsAppCommunicatorService jsAppCommunicator;
    private final IntentFactory externalRouter;
    /**
     * Holds both the combined trigger subscription and each one-shot segment subscription; clear()
     * disposes every subscription held in it.
     */
    private final CompositeDisposable disposables;
    private final FirstMileSource lastMileHelper;
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;
    private final DateTimeFormatter dateFormatter;

    /**
     * Logs go to the logger named "app", not to a class-named logger.
     */
    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Trip set by showLastMileNotification and cleared by hide; it is read only when the message
     * is built.
     */
    private Trip currentTrip;


    public LastMileNotificationsImpl(
            @NonNull Context context,
            @NonNull IJsAppCommunicatorService jsAppCommunicatorService,
            @NonNull IntentFactory externalRouter, @NonNull CompositeDisposable disposables,
            @NonNull FirstMileSource lastMileHelper,
            @NonNull LocalNotificationManager notificationSender,
            @NonNull DeviceInfo androidApiLevel,
            @NonNull NotificationChannelSpec bmwNotificationChannel,
            @NonNull DateTimeFormatter dateFormatter) {

        this.context = context;
        this.jsAppCommunicator = jsAppCommunicatorService;
        this.externalRouter = externalRouter;
        this.disposables = disposables;
        this.lastMileHelper = lastMileHelper;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public void showLastMileNotification(@NonNull Trip trip) {
        // Clearing first disposes the previous trip's streams, so two triggers cannot post at
        // once. clear() keeps the composite usable, so the new subscriptions can still be added.
        hideLastMileNotification();
        currentTrip = trip;

        observeWalkingDirections();
    }

    @Override
    public void hideLastMileNotification() {
        currentTrip = null;
        disposables.clear();
    }


    private void observeWalkingDirections() {
        // combineLatest emits only after both sources have emitted once, and then again on every
        // emission from either source, using the latest value of the other.
        disposables.add(
                RxUtilsKt.observeOnMain(RxUtilsKt.subscribeOnIO(
                        Observable.combineLatest(lastMileHelper.isFirstMileAvailable(),
                                RxJavaInterop.toV2Observable(jsAppCommunicator.observeWalkingDirectionUpdates()),
                                (isLastMileAvailable, jsWalkingDirections) -> {
                                    logger.debug("Received walking directions trigger from JS App");
                                    Boolean useWalkingDirections = jsWalkingDirections.getCarcloud()
                                            .getUseWalkingDirections()
                                            .getUseWalkingDirections();
                                    // A missing flag counts as false, so the notification is
                                    // allowed only when the JS app asks for walking directions and
                                    // the segment is available.
                                    return (useWalkingDirections != null
                                            ? useWalkingDirections : false)
                                            && isLastMileAvailable;
                                })))
                        .subscribe(shouldShowLastMileNotification -> {
                                    if (shouldShowLastMileNotification) {
                                        logger.debug("Subscribing to the last mile data updates to "
                                                + "get the walking segment.");
                                        // Each true emission starts a new one-shot segment
                                        // request, so repeated triggers can post again with fresh
                                        // travel times.
                                        subscribeLastMileSegment();
                                    } else {
                                        logger.debug("Don't show last mile notification because "
                                                + "walking direction type does not equal to "
                                                + "CAR_CLOUD_LAST_MILE");
                                        // A false result removes a notification that is already
                                        // shown.
                                        cancelLastMileNotification();
                                    }
                                },
                                error -> {
                                    logger.warn("Error from Walking Hint/Last Mile Available stream",
                                            error);
                                    // After an error the Rx stream is terminated, so no further
                                    // triggers arrive until showLastMileNotification is called
                                    // again.
                                    cancelLastMileNotification();
                                })
        );
    }

    /**
     * take(1) ends the subscription after the first segment, so each trigger posts at most one
     * notification.
     */
    private void subscribeLastMileSegment() {
        disposables.add(
                lastMileHelper.getWalkingSegment().take(1).subscribe(
                        segment -> {
                            logger.debug("Show last mile notification for current trip");
                            sendLastMileNotification(segment.getTravelTimeSeconds());
                        },
                        error -> logger.error(
                                "Error while loading the last mile walking segment for ast mile "
                                        + "notification.")));
    }


    private void sendLastMileNotification(int travelTimeSeconds) {

        try {
            // The formatter turns the segment's travel seconds into the minute count placed in the
            // message.
            int minutes = dateFormatter.ceilMinutes(travelTimeSeconds);

            logger.debug("Sending out LastMileNotification now");

            String title =
                    context.getString(R.string.car_cloud_d2dnavigation_lastmile_notification_title);
            String format = context.getString(R.string.car_cloud_d2dnavigation_lastmile_notification_message);
            // With no current trip or no final destination, null is passed for both the name in
            // the message and the route location.
            Destination destination = currentTrip != null ? currentTrip.getFinalDestination() : null;
            String message = String.format(format, destination != null ? destination.getName() : null,
                    minutes);

            // The tap opens the walking route intent from the external router, wrapped with the
            // category request code.
            PendingIntent pendingIntent = createLastMileIntent(externalRouter
                    .walkingRouteIntent(destination != null ? destination.getLocation() : null));

            // the bit mask and the trailing null leave the unset arguments at their defaults
            notificationSender.postNotification(
                    new NotificationData(context, androidApiLevel, bmwNotificationChannel,
                            NotificationCategory.CAR_CLOUD_LAST_MILE.getValue(), null,
                            R.drawable.ic_car, null, 0, false, false,
                            title,
                            message,
                            pendingIntent,
                            null, null, null, 0, null, 0, false, false, 2089936, null));
        } catch (GenericException e) {
            // If any call in the try block throws GenericException, nothing is posted; only the
            // destination name and id, or null, are logged.
            Destination destination = currentTrip != null ? currentTrip.getFinalDestination() : null;
            logger.warn("Unable to create last mile navigation intent for tripDestination"
                    + (destination != null ? destination.getName() : null) + " ("
                    + (destination != null ? destination.getId() : null) + ')');
        }
    }

    /**
     * Cancels by category alone, matching the untagged post.
     */
    private void cancelLastMileNotification() {
        notificationSender.cancelNotification(
                NotificationCategory.CAR_CLOUD_LAST_MILE.getValue());
    }

    /**
     * Reuses any matching PendingIntent under the category request code and replaces its extras
     * with the new route.
     */
    private PendingIntent createLastMileIntent(Intent intent) {
        return PendingIntent.getActivity(context,
                NotificationCategory.CAR_CLOUD_LAST_MILE.getValue(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
