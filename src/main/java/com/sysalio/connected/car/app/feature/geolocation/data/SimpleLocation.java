package com.sysalio.connected.car.app.feature.geolocation.data;

/**
 * This is the default implementation of a {@link Location}.
 * It is immutable.
 *
 */
public class SimpleLocation implements Location {

    private final double mLatitude;
    private final double mLongitude;
    private final int mHeading;

    /**
     * Constructs a Location with zero heading.
     *
     * @param latitude the latitude
     * @param longitude the longitude
     *
     * @see SimpleLocation#SimpleLocation(double,double,int)
     */
    public SimpleLocation(double latitude, double longitude) {
        // Defaults the heading to 0. A location built this way cannot be told apart from one
        // explicitly given a heading of 0.
        this(latitude, longitude, 0);
    }

    /**
     * Constructs a Location.
     *
     * @param latitude the latitude
     * @param longitude the longitude
     * @param heading the heading
     *
     * @see Location
     */
    public SimpleLocation(double latitude, double longitude, int heading) {
        // No range check is done, so out-of-range latitudes, longitudes or headings are stored as
        // given.
        mLatitude = latitude;
        mLongitude = longitude;
        mHeading = heading;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getLatitude() {
        return mLatitude;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getLongitude() {
        return mLongitude;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getHeading() {
        return mHeading;
    }

}
