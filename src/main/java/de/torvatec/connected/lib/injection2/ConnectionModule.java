/*
 * Static provider methods that build the location-tracking objects: a DefaultLocationClientFactory
 * from a Context, and two trackers that each take a client factory plus a SessionController. Every
 * call constructs a new object and nothing is cached, so whether instances are shared is decided
 * by the callers.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.location.DefaultLocationClientFactory;
import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.location.tracker.LatLngLocationTracker;
import de.torvatec.connected.lib.location.tracker.LatLngSource;
import de.torvatec.connected.lib.location.tracker.LatLngWrapperLocationTracker;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.permission.SessionController;

public class ConnectionModule {

    public static LocationClientFactory provideConnectionClient(Context context) {
        return new DefaultLocationClientFactory(context);
    }

    public static LocationSource2 provideSessionHandler(LocationClientFactory connectionClient, SessionController settings) {
        return new LatLngWrapperLocationTracker(connectionClient, settings);
    }

    /**
     * Takes the same arguments as provideSessionHandler but builds a LatLngLocationTracker, typed
     * as LatLngSource, so the two trackers are distinct objects even when they are given one
     * client factory.
     */
    public static LatLngSource provideSessionManager(LocationClientFactory connectionClient, SessionController settings) {
        return new LatLngLocationTracker(connectionClient, settings);
    }
}
