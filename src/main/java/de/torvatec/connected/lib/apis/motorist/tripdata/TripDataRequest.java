/*
 * Builds the Gson request body for a trip data query. RequestFactory turns each itinerary into a
 * Trip whose location list starts with the user's position and then lists each destination in
 * order. Trip, Location and GeoCoordinates are value holders with final fields, and their equals
 * and hashCode compare every field. The SerializedName annotations fix the JSON keys, so the trip
 * list is written under "request" and each position under "geocoordinates".
 */
package de.torvatec.connected.lib.apis.motorist.tripdata;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.commute.Itinerary;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The request model for a trip data query, holding one trip per itinerary.
 */
public final class TripDataRequest
{

    /**
     * The list passed to the constructor is stored as given and not copied, so later changes to it
     * show up in the serialised request.
     */
    @SerializedName(value = "request")
    private final List<Trip> trips;

    public TripDataRequest(final List<Trip> pTrips)
    {
        trips = pTrips;
    }

    @Override
    public boolean equals(Object o)
    {
        // Apart from identity, two requests are equal only when their trip lists are equal.
        // Intrinsics.areEqual treats two nulls as equal, so two requests built with null lists
        // also compare equal.
        if (this != o)
        {
            if (o instanceof TripDataRequest)
            {
                TripDataRequest other = (TripDataRequest) o;
                if (Intrinsics.areEqual(trips, other.trips))
                {
                    return true;
                }
            }

            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        // A null list hashes to 0, which keeps hashCode consistent with equals treating two null
        // lists as equal.
        return trips != null ? trips.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        return "TripDataRequest(trips=" + trips + ")";
    }

    /**
     * One entry of the request, built from a single itinerary: its id plus the ordered stops, with
     * the user's position always first when RequestFactory builds it.
     */
    public static final class Trip
    {
        @SerializedName(value = "tripId")
        private final String tripId;

        @SerializedName(value = "locations")
        private final List<Location> locations;

        public Trip(final String pTripId, final List<Location> pLocations)
        {
            tripId = pTripId;
            locations = pLocations;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this != o)
            {
                if (o instanceof Trip)
                {
                    Trip other = (Trip) o;
                    if (Intrinsics.areEqual(tripId, other.tripId) && Intrinsics.areEqual(locations, other.locations))
                    {
                        return true;
                    }
                }

                return false;
            }
            else
            {
                return true;
            }
        }

        @Override
        public int hashCode()
        {
            // Uses the usual 31-multiplier combination, 31 * hash(tripId) + hash(locations), with
            // null fields counted as 0.
            int result = (tripId != null ? tripId.hashCode() : 0) * 31;
            return result + (locations != null ? locations.hashCode() : 0);
        }

        @Override
        public String toString()
        {
            return "Trip(tripId=" + tripId + ", locations=" + locations + ")";
        }
    }

    /**
     * A single stop in a trip, pairing its role (parking, user location or other) with its
     * coordinates.
     */
    public static final class Location
    {
        @SerializedName(value = "locationType")
        private final LocationType locationType;

        @SerializedName(value = "geocoordinates")
        private final GeoCoordinates geoCoordinates;

        public Location(final LocationType pType, final GeoCoordinates pGeoCoordinates)
        {
            locationType = pType;
            geoCoordinates = pGeoCoordinates;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this != o)
            {
                if (o instanceof Location)
                {
                    Location other = (Location) o;
                    if (Intrinsics.areEqual(locationType, other.locationType) && Intrinsics.areEqual(geoCoordinates, other.geoCoordinates))
                    {
                        return true;
                    }
                }

                return false;
            }
            else
            {
                return true;
            }
        }

        @Override
        public int hashCode()
        {
            int result = (locationType != null ? locationType.hashCode() : 0) * 31;
            return result + (geoCoordinates != null ? geoCoordinates.hashCode() : 0);
        }

        @Override
        public String toString()
        {
            return "Location(type=" + locationType + ", geoCoordinates=" + geoCoordinates + ")";
        }
    }

    /**
     * The SerializedName values are the strings written to JSON, for example USER_LOCATION is sent
     * as "userLocation".
     */
    public enum LocationType
    {
        @SerializedName(value = "parking")
        PARKING,
        @SerializedName(value = "userLocation")
        USER_LOCATION,
        @SerializedName(value = "other")
        OTHER
    }

    public static final class GeoCoordinates
    {
        @SerializedName(value = "latitude")
        private final double latitude;

        @SerializedName(value = "longitude")
        private final double longitude;

        public GeoCoordinates(final double pLatitude, final double pLongitude)
        {
            latitude = pLatitude;
            longitude = pLongitude;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this != o)
            {
                if (o instanceof GeoCoordinates)
                {
                    GeoCoordinates other = (GeoCoordinates) o;
                    // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from
                    // -0.0. This matches Double.hashCode, which hashCode relies on.
                    if (Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0)
                    {
                        return true;
                    }
                }

                return false;
            }
            else
            {
                return true;
            }
        }

        @Override
        public int hashCode()
        {
            // For example, lat 1.0 and lng 2.0 hash to 31 * Double.hashCode(1.0) +
            // Double.hashCode(2.0), so swapping the two values gives a different hash.
            return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
        }

        @Override
        public String toString()
        {
            return "GeoCoordinates(lat=" + latitude + ", lng=" + longitude + ")";
        }
    }

    public static final class RequestFactory
    {
        /**
         * Creates the request with one trip per itinerary, each starting at the user's location.
         *
         * @param userLatLng       The location of the user.
         * @param itineraries      The itineraries with all waypoints.
         * @param fromLocationType The location type of the user's location.
         * @param toLocationType   The location type of each waypoint.
         * @return The request holding one trip per itinerary.
         */
        public final TripDataRequest createRequest(final LatLng userLatLng,
                                                   final Collection<Itinerary> itineraries,
                                                   final LocationType fromLocationType,
                                                   final LocationType toLocationType)
        {
            // For an itinerary with id "A" and two destinations, the trip gets three locations:
            // the user's position tagged fromLocationType, then the two destinations tagged
            // toLocationType in the order getDestinations gives them. CollectionsKt.plus joins the
            // one-element start list and the destination list into a new list. An empty
            // itineraries collection gives a request with an empty trip list, and an itinerary
            // with no destinations gives a trip holding only the user's position.
            return new TripDataRequest(itineraries.stream().map(itinerary ->
                    new Trip(itinerary.getId(), CollectionsKt.plus(
                            CollectionsKt.listOf(createLocation(userLatLng, fromLocationType)),
                            itinerary.getDestinations().stream()
                                    .map(location -> createLocation(location, toLocationType))
                                    .collect(Collectors.toList())))).collect(Collectors.toList()));
        }

        /**
         * Used for both the start point and the waypoints despite its parameter name. It copies
         * only the latitude and longitude fields of the LatLng.
         */
        private Location createLocation(
                final LatLng location,
                final LocationType toLocationType)
        {
            return new Location(toLocationType,
                    new GeoCoordinates(location.latitude, location.longitude));
        }
    }

}
