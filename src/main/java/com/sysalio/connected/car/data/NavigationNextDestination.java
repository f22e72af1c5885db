package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * This holds the next route destination with its coordinates, type and name.
 */
public class NavigationNextDestination extends BaseCarDataValue {

    public enum DestinationType {
        COUNTRY, CITY, STREET, HOUSE_NUMBER, GEOLOCATION, UNSPECIFIED
    }

    /**
     * The Latitude. Supported value range is from -90 to 90.
     */
    public final double latitude;

    /**
     * The Longitude. Supported value range is from -180 to +180.
     */
    public final double longitude;

    /**
     * The DestinationType of the destination (e.g. a location on the map)
     */
    public final DestinationType type;

    /**
     * The Name of the destination
     */
    public final String name;

    /**
     * The coordinates are stored without a range check, and nothing here offers an isValid like
     * NavigationCurrentPosition's.
     */
    public NavigationNextDestination(final double latitude, final double longitude,
            final DestinationType type, final String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.name = name;
    }

    @Override
    public String toString() {
        return "latitude=" + this.latitude + "\n" + "longitude=" + this.longitude + "\n"
                + "type=" + this.type + "\n" + "name=" + this.name + "\n";
    }

}
