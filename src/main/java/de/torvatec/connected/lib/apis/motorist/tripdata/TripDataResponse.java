/*
 * Models the trip data response that Gson fills from JSON by writing straight into the non-final
 * fields. There are no setters and no constructor. Top-level keys are capitalised, while the keys
 * inside Segment are lower case. A response carries the trip id, an ordered segment list, the
 * total distance and fuel data. Callers read these through the getters, while equals and hashCode
 * compare every field, including tripDistance, which has no getter.
 */
package de.torvatec.connected.lib.apis.motorist.tripdata;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The response model containing the result from a TripData API request.
 */
public final class TripDataResponse
{
    @SerializedName(value = "TripId")
    private String tripId;

    @SerializedName(value = "Segments")
    private List<Segment> segments;

    /**
     * Has no getter. In this class it is read only by equals, hashCode and toString, and toString
     * labels it totalDistanceInMeters.
     */
    @SerializedName(value = "TripDistance")
    private int tripDistance;

    @SerializedName(value = "FuelData")
    private FuelData fuelData;

    /**
     * Reference fields stay null when their key is missing from the JSON, so these getters can
     * return null.
     */
    public final String getTripId()
    {
        return tripId;
    }

    public final List<Segment> getSegments()
    {
        return segments;
    }

    public final FuelData getFuelData()
    {
        return fuelData;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this != o)
        {
            if (o instanceof TripDataResponse)
            {
                TripDataResponse other = (TripDataResponse) o;
                if (Intrinsics.areEqual(tripId, other.tripId) && Intrinsics.areEqual(segments, other.segments) && tripDistance == other.tripDistance && Intrinsics.areEqual(fuelData, other.fuelData))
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
        String id = tripId;
        int result = (id != null ? id.hashCode() : 0) * 31;
        List<Segment> segmentList = segments;
        // Chains the fields in declaration order as ((31*h(id) + h(segments)) * 31 + distance) *
        // 31 + h(fuelData), with null references counted as 0.
        return ((result + (segmentList != null ? segmentList.hashCode() : 0)) * 31 + Integer.hashCode(tripDistance)) * 31 + (fuelData != null ? fuelData.hashCode() : 0);
    }

    public String toString()
    {
        return "TripDataResponse(tripId=" + tripId + ", segments=" + segments + ", totalDistanceInMeters=" + tripDistance + ", fuelData=" + fuelData + ")";
    }

    /**
     * One leg of the trip with its mode, timings, distance and traffic. Fields left absent in the
     * JSON default to 0 or null.
     */
    public static final class Segment
    {
        @SerializedName(value = "segmentNumber")
        private int segmentNumber;

        @SerializedName(value = "travelMode")
        private TravelMode travelMode;

        @SerializedName(value = "travelTime")
        private int travelTime;

        @SerializedName(value = "baseTime")
        private int baseTime;

        @SerializedName(value = "segmentDistance")
        private int segmentDistance;

        @SerializedName(value = "traffic")
        private TrafficLevel traffic;

        public final int getSegmentNumber()
        {
            return segmentNumber;
        }

        public final int getTravelTime()
        {
            return travelTime;
        }

        public final int getBaseTime()
        {
            return baseTime;
        }

        public final int getSegmentDistance()
        {
            return segmentDistance;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this != o)
            {
                if (o instanceof Segment)
                {
                    Segment other = (Segment) o;
                    if (segmentNumber == other.segmentNumber && Intrinsics.areEqual(travelMode, other.travelMode) && travelTime == other.travelTime && baseTime == other.baseTime && segmentDistance == other.segmentDistance && Intrinsics.areEqual(traffic, other.traffic))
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

        /**
         * @return The travel time for the segment in unit seconds.
         */
        public int getTravelTimeSeconds()
        {
            return travelTime;
        }

        /**
         * @return The base time in seconds.
         */
        public int getBaseTimeSeconds()
        {
            return baseTime;
        }

        /**
         * Returns the same field as getSegmentDistance, just as getTravelTimeSeconds and
         * getBaseTimeSeconds mirror getTravelTime and getBaseTime.
         */
        public int getDistanceInMeters()
        {
            return segmentDistance;
        }

        @Override
        public int hashCode()
        {
            int result = Integer.hashCode(segmentNumber) * 31;
            TravelMode mode = travelMode;
            // Continues the 31-multiplier chain over mode, travel time, base time and distance in
            // declaration order, then the last step adds the traffic hash.
            int combined = ((((result + (mode != null ? mode.hashCode() : 0)) * 31 + Integer.hashCode(travelTime)) * 31 + Integer.hashCode(baseTime)) * 31 + Integer.hashCode(segmentDistance)) * 31;
            TrafficLevel level = traffic;
            return combined + (level != null ? level.hashCode() : 0);
        }

        public TrafficLevel getTrafficLevel()
        {
            return traffic;
        }

        public String toString()
        {
            return "Segment(number=" + segmentNumber + ", travelMode=" + travelMode + ", travelTimeSeconds=" + travelTime + ", baseTimeSeconds=" + baseTime + ", distanceInMeters=" + segmentDistance + ", trafficLevel=" + traffic + ")";
        }

        public TravelMode getTravelMode() {
            return travelMode;
        }
    }

    /**
     * Fuel information for the whole trip. insufficientFuel stays false when the key is absent,
     * since Gson leaves the primitive default.
     */
    public static final class FuelData
    {
        @SerializedName(value = "InsufficientFuel")
        private boolean insufficientFuel;

        public final boolean getInsufficientFuel()
        {
            return insufficientFuel;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this != o)
            {
                if (o instanceof FuelData)
                {
                    FuelData other = (FuelData) o;
                    if (insufficientFuel == other.insufficientFuel)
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
            // Evaluates to 1 for true and 0 for false, consistent with equals comparing only this
            // flag.
            byte flag = insufficientFuel ? (byte) 1 : 0;
            return flag != 0 ? 1 : flag;
        }

        public String toString()
        {
            return "FuelData(insufficientFuel=" + insufficientFuel + ")";
        }
    }

    /**
     * A travelMode string not listed here is read by Gson's enum adapter as null. The same applies
     * to TrafficLevel.
     */
    public enum TravelMode
    {
        @SerializedName(value = "driving")DRIVING,
        @SerializedName(value = "walking")WALKING
    }

    public enum TrafficLevel
    {
        @SerializedName(value = "light")LIGHT,
        @SerializedName(value = "medium")MEDIUM,
        @SerializedName(value = "heavy")HEAVY
    }
}
