/*
 * Publishes coalesced coordinates. Fixes arrive through handleLocation into a BehaviorRelay.
 * observeLatLng gives each subscriber the latest value and then every change, skipping repeats and
 * the (0, 0) point.
 */
package de.torvatec.connected.lib.location.tracker;

import com.velmeto.api.maps.model.LatLng;
import com.google.android.gms.location.LocationRequest;
import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.permission.SessionController;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

public class LatLngLocationTracker extends BaseLocationTracker implements LatLngSource {
    private BehaviorRelay<LatLng> latLngSubject = BehaviorRelay.create();

    public LatLngLocationTracker(final LocationClientFactory clientFactory,
                                 final SessionController session) {
        super(clientFactory, session);
    }

    @Override
    public LocationRequest createLocationRequest() {
        // Requests updates only after the device moves at least 500 metres, at balanced power
        // priority.
        return LocationRequest.create()
                .setSmallestDisplacement(500.0F)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    public void handleLocation(LatLng latLng) {
        latLngSubject.accept(latLng);
    }

    @Override
    public Observable<LatLng> observeLatLng() {
        // distinctUntilChanged runs before the filter, so the input (1,2), (0,0), (1,2) reaches
        // subscribers as (1,2) twice, because the (0,0) that the filter drops still separated the
        // repeats.
        return latLngSubject
                .distinctUntilChanged()
                .filter(new Predicate<LatLng>() {
                    @Override
                    public boolean test(final LatLng latLng) throws Exception {
                        return latLng != null && !latLng.equals(new LatLng(0, 0));
                    }
                });
    }
}
