package de.torvatec.connected.lib.a4a.common.navigation;

import android.location.Location;

import com.velmeto.api.maps.model.LatLng;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavigationHelper implements INavigationHelper {

    /**
     * Static logger instance to be used within the class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    //Default distance in meters for proximity checks.
    public static final float DEFAULT_VALID_DISTANCE_IN_METERS = 100;

    /**
     * Utility method that provides the range to the given location points
     * and ensures that the given points are valid for use and within range.
     *
     * @param pointA Point A
     * @param pointB point B
     * @param range  range in meters
     * @return true if both points are within range and false if not
     */

    @Override
    public boolean isWithinProvidedDistance(LatLng pointA, LatLng pointB, float range) {

        final float[] distanceMeters = new float[1];

        try {
            // A null point counts as not within range rather than throwing.
            if (pointA == null || pointB == null) {
                LOGGER.warn("ERROR: Origin or destination location is null.");
                return false;
            }

            // distanceBetween writes the distance into index 0 of the array; invalid coordinates
            // can throw and are reported as false.
            Location.distanceBetween(pointA.latitude, pointA.longitude,
                    pointB.latitude, pointB.longitude,
                    distanceMeters);
        } catch (Exception e) {
            // We don't know where stuff is, so can't go any further...
            LOGGER.warn("ERROR: Could not determine distance between the two points.", e);
            return false;
        }

        // The bound is inclusive: with range 100, a distance of exactly 100.0 meters returns true.
        if (distanceMeters[0] <= range) {
            LOGGER.trace("We are close (" + distanceMeters[0] + "). Returning true.");
            return true;
        } else {
            LOGGER.trace("We are not close (" + distanceMeters[0] + "). Returning false.");
            return false;
        }
    }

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

    @Override
    public LatLng isAnyWithinProvidedDistance(List<LatLng> inputLocations, LatLng desinationA, float range) {
        // A null list throws here; null entries are skipped, and the first match in list order
        // wins even if a later one is closer.
        for (LatLng inputLocation : inputLocations) {
            if (inputLocation != null) {
                if (isWithinProvidedDistance(inputLocation, desinationA, range)) {
                    return inputLocation;
                }
            }
        }
        // Also returned for an empty list or a null destination.
        return null;
    }
}
