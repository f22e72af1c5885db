/*
 * Keeps the active-trip notification service in step with the repository's active trip. restart
 * replaces any earlier subscription; each emission starts the service for an ACTIVE trip and stops
 * it for a missing or non-active one. The static isActive and isForeground flags on the service
 * are read to skip redundant requests, and isForeground is set here before each request, so those
 * flags are state shared between this class and the service. Start and stop both go through
 * startService.
 */
package de.torvatec.connected.lib.active_trip.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import de.torvatec.connected.lib.active_trip.services.android.ActiveTripNotificationService;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ActiveTripNotificationManager implements ActiveTripNotifier {
    private final Context context;
    private final JourneyRepository journeyRepository;
    private Disposable subscription;
    private final Logger logger;

    public ActiveTripNotificationManager(final Context context, JourneyRepository journeyRepository) {
        this.context = context;
        this.journeyRepository = journeyRepository;
        this.logger = LoggerFactory.getLogger("app");
        // Starting as already disposed lets the first restart call dispose unconditionally, with
        // no null check.
        this.subscription = Disposables.disposed();
    }

    @Override
    public void restart() {
        // Disposing first ensures repeated restarts never leave two subscriptions sending start
        // and stop intents.
        subscription.dispose();
        subscription = journeyRepository.observeActiveTrip()
            .subscribe(activeTrip -> {
                    logger.debug("Updated active trip to " + activeTrip.getTrip());
                    // A null trip or any status other than ACTIVE, such as a finished trip, stops
                    // the notification.
                    if (activeTrip.getTrip() == null || activeTrip.getTrip().getStatus() != Trip.TripStatus.ACTIVE) {
                        stopNotification();
                    } else {
                        startNotification(activeTrip.getTrip());
                    }
            },
            error -> logger.error("unexpected error on active trip notification update", error));
    }

    private void startNotification(Trip trip) {
        // A start is skipped only when both flags are true; if either is false the start intent is
        // sent again.
        if (ActiveTripNotificationService.isActive && ActiveTripNotificationService.isForeground) {
            logger.debug("Requesting to start showing the active trip: " + trip.getName() + ", but ignoring since already running");
        } else {
            ActiveTripNotificationService.isForeground = true;
            logger.debug("Requesting to start showing the active trip: " + trip.getName());
            Intent intent = ActiveTripNotificationService.newIntent(context, trip);
            startService(intent);
        }
    }

    private void stopNotification() {
        // A stop is skipped only when both flags are false, so it still goes out if either flag
        // remains set.
        if (!ActiveTripNotificationService.isActive && !ActiveTripNotificationService.isForeground) {
            logger.debug("Requesting to stop showing the active trip, but ignoring since not running");
        } else {
            ActiveTripNotificationService.isForeground = false;
            logger.debug("Requesting to stop showing the active trip");
            // The newIntent overload without a trip is used for stopping, but it is still
            // delivered through startService.
            Intent intent = ActiveTripNotificationService.newIntent(context);
            startService(intent);
        }
    }

    private void startService(Intent intent) {
        // Android O and later restrict background service starts, so startForegroundService is
        // used there; the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
