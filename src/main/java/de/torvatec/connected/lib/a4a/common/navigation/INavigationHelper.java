package de.torvatec.connected.lib.a4a.common.navigation;

import com.velmeto.api.maps.model.LatLng;

import java.util.List;

/**
 * Helper interface for generic navigation level actions
 */
public interface INavigationHelper {

    /**
     * Utility method that provides the range to the given location points
     * and ensures that the given points are valid for use and within range.
     *
     * @param pointA Point A
     * @param pointB point B
     * @param range  range in meters
     * @return true if both points are within range and false if not
     */
    boolean isWithinProvidedDistance(LatLng pointA, LatLng pointB, float range);

    /**
     * Utility method that check whether any of the given origin geopoints
     * is within provided distance from the endpoint.
     *
     * @param inputLocations List of locations for origin point
     * @param desinationA    Destination point
     * @param range          range in meters
     * @return LatLng        LatLng of first origin that is within provided distance
     * to destination point. null if no such LatLng found
     */
    LatLng isAnyWithinProvidedDistance(List<LatLng> inputLocations, LatLng desinationA, float range);

}
