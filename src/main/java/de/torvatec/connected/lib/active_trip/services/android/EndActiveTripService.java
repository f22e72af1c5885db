/*
 * Decides how to finish an active trip in a short-lived started service. onCreate injects the trip
 * manager, the live-sharing manager and a disposable container. onStartCommand then reads the trip
 * and subscribes to the live-sharing status. A status whose shared trip id matches the trip opens
 * the onboard trip screen. A different or absent status, or a failing status stream, sends the
 * trip to JourneyManager.updateJourney. Every branch, including a null intent, ends in stopSelf,
 * and onDestroy disposes the subscription.
 */
package de.torvatec.connected.lib.active_trip.services.android;

import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import de.torvatec.connected.lib.active_trip.views.OnboardTripActivity;
import de.torvatec.connected.lib.apis.follow_me.models.ShareTripResponse;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EndActiveTripService extends Service
{
    private static final Logger LOG = LoggerFactory.getLogger("app");

    public static Intent newIntent(Context context, Trip trip) {
        Intent result = new Intent(context, EndActiveTripService.class);
        result.putExtra("extraTrip", trip);
        return result;
    }

    /**
     * Assigned by the app component in onCreate, so these are set before any onStartCommand runs.
     */
    JourneyManager tripManager;

    ShareLiveTripManager shareLiveTrip;

    CompositeDisposable disposables;

    @Override
    public void onCreate() {
        LOG.debug("onCreate");
        super.onCreate();
        // Injecting here rather than in onStartCommand guarantees disposables exists both for the
        // add below and for the dispose in onDestroy.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LOG.debug("onStartCommand");
        if (intent != null) {
            // Final so both anonymous consumers can capture the trip.
            final Trip trip = intent.getParcelableExtra("extraTrip");
            disposables.add(
                    shareLiveTrip.getStatus().subscribe(new Consumer() {
                @Override
                public void accept(Object followMeStatus) throws Exception {
                    onStatus((FollowMeStatus)followMeStatus);
                }

                // Stops after handling one status. stopSelf without a start id stops the service
                // even if other start commands are pending.
                void onStatus(FollowMeStatus status) throws Exception {
                    handleShareState(status.getResult(), trip);
                    stopSelf();
                }
            }, new Consumer() {
                @Override
                public void accept(Object throwable) throws Exception {
                    onError((Throwable) throwable);
                }

                // A failing status stream is treated like a trip that is not being shared.
                void onError(Throwable error) throws Exception {
                    deleteTrip(trip);
                    stopSelf();
                }
            }));
        }
        else {
            LOG.debug("intent is null: stop service");
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LOG.debug("onDestroy");
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Example: a response for trip id "A" with a trip whose id is "A" opens the screen. A null
     * response, or one for id "B", calls updateJourney instead. When the response is non-null, its
     * trip id must be non-null for equals to be called.
     */
    private void handleShareState(ShareTripResponse response, Trip trip) {
        if (response != null && response.getTripId().equals(trip.getId())) {
            LOG.debug("user is ending a FollowMe trip: go to ActiveTrip screen");
            openActiveTripScreen();
        } else {
            LOG.debug("user is NOT ending a FollowMe trip: delete trip");
            tripManager.updateJourney(trip);
        }
    }

    private void deleteTrip(Trip trip) {
        LOG.debug("FollowMe state not available: delete trip");
        tripManager.updateJourney(trip);
    }

    /**
     * The task stack builder adds the activity together with its declared parent stack, so Up and
     * back lead to the parent. The true argument sets the extra that OnboardTripActivity reads to
     * request the stop-sharing confirmation.
     */
    private void openActiveTripScreen() {
        TaskStackBuilder builder = TaskStackBuilder.create(this);
        builder.addNextIntentWithParentStack(OnboardTripActivity.newIntent(this, true));
        builder.startActivities();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
