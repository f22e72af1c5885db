/*
 * Sends the phone's location to the telemetry enqueuer whenever it changes, starting after each
 * unlock or login event. Each new location is compared with the one in the last-location store,
 * stored, and then enqueued, so the stored position is never sent twice in a row.
 */
package de.torvatec.connected.lib.telemetry.manager;

import android.annotation.SuppressLint;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.location.tracker.LatLngSource;
import de.torvatec.connected.lib.telemetry.services.TelemetryEnqueuer;
import de.torvatec.connected.lib.telemetry.storage.LastLocationStore;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LocationTelemetryUpdater {
    private final Logger logger;
    private final LastLocationStore lastLocationStorage;
    private final TelemetryEnqueuer telemetryDispatcher;
    private final Session2 eventsProvider;
    private final LatLngSource locationProvider;

    public LocationTelemetryUpdater(Session2 eventsProvider,
                                    TelemetryEnqueuer telemetryEventDispatcher,
                                    LatLngSource locationProvider,
                                    LastLocationStore lastPhoneTelemetryEventStorage) {
        this.logger = LoggerFactory.getLogger("app");
        this.eventsProvider = eventsProvider;
        this.telemetryDispatcher = telemetryEventDispatcher;
        this.locationProvider = locationProvider;
        this.lastLocationStorage = lastPhoneTelemetryEventStorage;
    }

    /**
     * Each call adds another independent subscription, so it is meant to be called once.
     */
    public final void start() {
        scheduleUpdates();
    }

    @SuppressLint("RxLeakedSubscription")
    private void scheduleUpdates() {
        // Every unlock or login replaces the previous location subscription with a new one.
        eventsProvider
                .unlockOrLoginEvents()
                .switchMap(user -> locationProvider.observeLatLng())
                .filter(latLng -> isLocationChanged(latLng))
                .subscribe(
                        latLng -> updateLocation(latLng),
                        error -> {
                            // An error ends the whole chain; after it is logged, no further
                            // updates arrive unless start is called again.
                            logger.error("Unable to schedule location update", error);
                        }
                );
    }

    /**
     * A location equal to the stored one is dropped, even after a switchMap restart, because the
     * store outlives each inner subscription.
     */
    private boolean isLocationChanged(LatLng latLng) {
        return !Intrinsics.areEqual(lastLocationStorage.getLastLocation(), latLng);
    }

    /**
     * Stores before enqueueing so the filter compares the next fix against this value.
     */
    private void updateLocation(LatLng latLng){
        lastLocationStorage.setLastLocation(latLng);
        telemetryDispatcher.enqueueLocation(latLng);
    }
}
