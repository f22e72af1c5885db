/*
 * Keeps a trip notification on screen while a trip is active, as an Android started service.
 * onStartCommand reads a Trip from the "extraTrip" extra. With a trip, it injects the trip-scoped
 * dependencies, shows the last-mile notification and subscribes to a notification stream whose
 * items are posted through startForeground. Without a trip, it posts a bare notification on API
 * 26+ and stops itself. The static isActive flag follows the last start command and is cleared in
 * onDestroy, which also disposes the subscription and hides the last-mile notification.
 */
package de.torvatec.connected.lib.active_trip.services.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import de.torvatec.connected.lib.active_trip.presenter.EtaPresenter;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelId;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.activetrip.ActiveTripNotificationFactory;
import de.torvatec.connected.lib.notifications.local.lastmile.LastMileNotifications;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActiveTripNotificationService extends Service
{
    private static final Logger LOG = LoggerFactory.getLogger("app");

    /**
     * True after a start command that carries a trip, false after one without a trip or after
     * destruction; volatile so other threads see the latest write.
     */
    public static volatile boolean isActive = false;
    public static volatile boolean isForeground = false;

    /**
     * These four fields stay null until injection runs in onStartCommand, so nothing may touch
     * them before a start with a trip.
     */
    ActiveTripNotificationFactory notificationSource;

    LastMileNotifications notifier;

    CompositeDisposable disposables;

    EtaPresenter tripRepository;

    /**
     * Puts the trip under "extraTrip", the same key onStartCommand reads back.
     */
    public static Intent newIntent(Context context, Trip trip) {
        Intent result = new Intent(context, ActiveTripNotificationService.class);
        result.putExtra("extraTrip", trip);
        return result;
    }

    /**
     * An intent without a trip makes onStartCommand take the stop branch.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ActiveTripNotificationService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LOG.debug("Starting current trip...");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The trip stays null when the intent is null, which the system can pass when it restarts
        // the service.
        Trip trip = null;
        if (intent != null) {
            trip = intent.getParcelableExtra("extraTrip");
        }
        if (trip != null) {
            isActive = true;
            LOG.debug("Preparing active trip notification for " + trip.getName());
            // Injection repeats on every start with a trip and reassigns all four fields. It must
            // come before the next two calls, which use notifier, disposables and
            // notificationSource.
            AppComponentHolder.getInstance().createShareTripInjector(trip).inject(this);
            notifier.showLastMileNotification(trip);
            subscribeToNotifications();
        }
        else {
            isActive = false;
            LOG.debug("Stopping service since there is no active trip");
            stopWithNotification();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        isActive = false;
        LOG.debug("Cancelling current trip service...");
        // Both null checks cover a service destroyed without ever getting a trip, where injection
        // never ran.
        if (disposables != null) {
            disposables.dispose();
        }
        if (notifier != null) {
            notifier.hideLastMileNotification();
        }
        super.onDestroy();
    }

    /**
     * Each NotificationData from the stream built on tripRepository is posted with
     * startForeground. An error is only logged, which ends the subscription but leaves the service
     * running.
     */
    private void subscribeToNotifications() {
        disposables.add(
                notificationSource.createNotification(tripRepository)
                        .subscribe(new Consumer() {
                                       @Override
                                       public void accept(Object data) {
                                           showForegroundNotification((NotificationData) data);
                                       }

                                       void showForegroundNotification(NotificationData data) {
                                           LOG.debug("Showing active trip foreground notification");
                                           // Every item reuses the SERVICE_ACTIVE_TRIP id, so each
                                           // new item replaces the single foreground notification
                                           // instead of adding another.
                                           startForeground(NotificationCategory.SERVICE_ACTIVE_TRIP.getValue(), data.build3());
                                       }
                                   }, new Consumer() {
                                       @Override
                                       public void accept(Object throwable) {
                                           onError((Throwable) throwable);
                                       }

                                       void onError(Throwable error) {
                                           LOG.error("error from notification stream", error);
                                       }
                                   }));
    }

    private void stopWithNotification() {
        // Briefly enter the foreground with an empty notification before stopping on API 26+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // When the service was launched with startForegroundService, Android 8+ expects
            // startForeground even if it stops at once. This reuses the trip notification id on
            // the vital channel.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                    NotificationChannelId.VITAL_CHANNEL_ID.getValue());
            startForeground(NotificationCategory.SERVICE_ACTIVE_TRIP.getValue(), builder.build());
        }
        stopSelf();
    }
}
