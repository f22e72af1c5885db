package com.sysalio.connected.car.app.feature.geolocation;

import com.sysalio.connected.car.app.feature.FeatureListener;
import com.sysalio.connected.car.app.feature.geolocation.data.Location;

/**
 * Listener of a {@link GeolocationFeature}, used to get the current location and the
 * notification if the destination is reached.
 */
public interface GeolocationFeatureListener extends FeatureListener {

    /**
     * This callback is triggered with the current location.
     *
     * @param location
     *            the current location (latitude, longitude, heading)
     */
    void onLocationChanged(Location location);

    /**
     * This callback is triggered when the final destination is reached.
     *
     * @param location
     *            the current location (latitude, longitude, heading)
     */
    void onFinalDestination(Location location);


}
