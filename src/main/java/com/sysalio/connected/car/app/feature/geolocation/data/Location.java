package com.sysalio.connected.car.app.feature.geolocation.data;

/**
 * Provides location information.
 */
public interface Location {

    /**
     * Returns the latitude.
     * 
     * @return the latitude as double.
     */
    double getLatitude();

    /**
     * Returns the longitude.
     * 
     * @return the longitude as double.
     */
    double getLongitude();

    /**
     * Returns the heading angle.
     * 
     * @return the heading angle
     */
    int getHeading();

}
