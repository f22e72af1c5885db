/*
 * Ties a LocationClient's lifecycle to location permission. The constructor builds the client with
 * this object in every listener role, then connects it each time the session reports that location
 * is enabled. Once the client is connected, updates are requested with the subclass's request.
 * Each non-null fix becomes a LatLng and is handed to handleLocation. Subclasses choose the
 * request and where the coordinates go, and they may override the empty connection hooks.
 */
package de.torvatec.connected.lib.location.tracker;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;

import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationClient;
import com.velmeto.api.location.LocationListener.LocationListener;
import com.velmeto.api.maps.model.LatLng;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;

import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.permission.SessionController;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for location providers, defines the base logic to listen to {@link LocationClient} requesting the
 * methods to be implemented by the subclasses to get the latLng value.
 */
abstract class BaseLocationTracker implements ConnectionCallbacks, OnConnectionFailedListener, LocationListener {
    private static final Logger LOG = LoggerFactory.getLogger("app");

    private final LocationClient client;
    private final SessionController permissionStream;

    /**
     * This runs inside the subclass's super() call, so the subclass's own field initializers run
     * only after the permission subscription has been set up.
     */
    BaseLocationTracker(final LocationClientFactory clientFactory, final SessionController session) {
        // The same object is passed twice, acting as both the ConnectionCallbacks and the
        // OnConnectionFailedListener.
        client = clientFactory.createClient(this, this);
        permissionStream = session;
        connectWhenPermitted();
    }

    @Override
    public void onConnected(final Bundle bundle) {
        try {
            // A null request from the subclass selects the one-argument overload, which leaves the
            // request settings to the client.
            LocationRequest request = createLocationRequest();
            if (request == null) {
                client.requestLocationUpdates(this);
            } else {
                client.requestLocationUpdates(this, request);
            }
        } catch (SecurityException e) {
            disconnectClient();
        }
    }

    @Override
    public final void onLocationChanged(final Location location) {
        // Null fixes are dropped; only latitude and longitude are copied, and the other Location
        // data, such as accuracy, is discarded.
        if (location != null) {
            handleLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * @return Creates the {@link LocationRequest}:
     * Setting a null LocationRequest will call the {@link LocationClient#requestLocationUpdates(LocationListener)}
     */
    abstract LocationRequest createLocationRequest();

    abstract void handleLocation(LatLng latLng);

    final LocationClient getClient() {
        return client;
    }

    // Connects the client each time the permission stream emits true.
    @SuppressLint("RxLeakedSubscription")
    private void connectWhenPermitted() {
        permissionStream.observeEnabled()
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(final Boolean aBoolean) throws Exception {
                        // Only true passes, so a false emission leaves the client as it is rather
                        // than disconnecting it.
                        return aBoolean;
                    }
                }).subscribe(new Consumer<Boolean>() {
             @Override
             public void accept(final Boolean aBoolean) throws Exception {
                 connectClient();
             }
         },
         new Consumer<Throwable>() {
             @Override
             public void accept(final Throwable throwable) throws Exception {
                 // An error ends the subscription, so after it no further permission change will
                 // connect the client.
                 LOG.error("Unable to get location permission", throwable);
             }
         });
    }

    private void connectClient() {
        // The client comes from the factory and is not checked at construction, hence the null
        // guard here and in disconnectClient.
        if (client != null) {
            client.connect();
        }
    }

    private void disconnectClient() {
        if (client != null) {
            client.disconnect();
        }
    }

    /**
     * These hooks are empty; LatLngWrapperLocationTracker overrides onDisconnected and
     * onConnectionFailed to publish an empty location.
     */
    @Override
    public void onDisconnected() {
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended() {
    }
}
