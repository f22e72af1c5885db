package com.sysalio.connected.car.app.feature.geolocation;

import com.sysalio.connected.car.app.feature.Feature;
import com.sysalio.connected.car.app.feature.geolocation.data.Location;

/**
 * The GeolocationFeature makes it possible to trigger a navigation action.
 */
public interface GeolocationFeature extends Feature {

    /**
     * Triggers a navigation on the vehicle.
     *
     * @param location
     *            The location to which the car should navigate.
     */
    void navigateTo(Location location);


}
