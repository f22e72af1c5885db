/*
 * Tracks location in a way that makes "unknown" visible. Each fix, disconnect or connection
 * failure is stored in a BehaviorRelay as a LatLngWrapper, with null meaning no location.
 * observeLatLng streams those wrappers. getLatLng polls the client's last known location and
 * updates the relay as it goes.
 */
package de.torvatec.connected.lib.location.tracker;

import android.location.Location;

import com.velmeto.api.location.LocationClient;
import com.velmeto.api.maps.model.LatLng;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;
import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.location.LatLngWrapper;
import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.permission.SessionController;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class LatLngWrapperLocationTracker extends BaseLocationTracker implements LocationSource2 {
    private BehaviorRelay<LatLngWrapper> wrapperSubject = BehaviorRelay.create();

    public LatLngWrapperLocationTracker(final LocationClientFactory clientFactory,
                                        final SessionController session) {
        super(clientFactory, session);
    }

    @Override
    public LocationRequest createLocationRequest() {
        // Returning null makes the base class call requestLocationUpdates without a request.
        return null;
    }

    @Override
    public void handleLocation(LatLng latLng) {
        wrapperSubject.accept(new LatLngWrapper(latLng));
    }

    @Override
    public Observable<LatLngWrapper> observeLatLng() {
        // Unlike LatLngLocationTracker, this does not drop (0, 0) but turns it into an empty
        // wrapper; because the mapping follows distinctUntilChanged, a disconnect followed by a
        // (0, 0) fix emits two empty wrappers in a row.
        return wrapperSubject.distinctUntilChanged()
                .map(new Function<LatLngWrapper, LatLngWrapper>() {
                    @Override
                    public LatLngWrapper apply(final LatLngWrapper wrapper) throws Exception {
                        if (wrapper.getLatLng() != null && wrapper.getLatLng().equals(new LatLng(0, 0))) {
                            return new LatLngWrapper(null);
                        }
                        return wrapper;
                    }
                });
    }

    @Override
    public LatLng getLatLng() {
        LatLng latLng = getLastKnownLatLng();
        // A fresh fix always replaces the cached value. With no fix, the cached value is kept, and
        // an empty relay gets an empty wrapper so that getValue below cannot return null. Calling
        // this method can also emit to observers.
        if (latLng != null || !wrapperSubject.hasValue()) {
            wrapperSubject.accept(new LatLngWrapper(latLng));
        }
        return wrapperSubject.getValue().getLatLng();
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        super.onConnectionFailed(connectionResult);
        // Observers learn that no location is available after a failed connection.
        wrapperSubject.accept(new LatLngWrapper(null));
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // A disconnect clears the published location, so getLatLng returns null until a new fix
        // arrives.
        wrapperSubject.accept(new LatLngWrapper(null));
    }

    private LatLng getLastKnownLatLng() {
        LocationClient client = getClient();
        LatLng latLng = null;
        if (client != null) {
            try {
                if (client.isConnected()) {
                    Location location = client.getLastLocation();
                    // Only a point with both coordinates at zero counts as no location; (0, 3) is
                    // still accepted.
                    if (location != null && (location.getLatitude() != 0 || location.getLongitude() != 0)) {
                        latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
            } catch (SecurityException e) {
                // If permission has been lost, the client is disconnected and null is returned.
                client.disconnect();
            }
        }
        return latLng;
    }
}
