/*
 * Immutable value for one coordinate sent to the reachability API, serialized by Gson under the
 * field names latitude and longitude. Equality and hashing are by value.
 */
package de.torvatec.connected.lib.ad.model;

import com.google.gson.annotations.SerializedName;

public final class ReachabilityLocationRequest
{

    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("longitude")
    private final double longitude;


    public ReachabilityLocationRequest( double latitude, double longitude )
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }


    @Override
    public boolean equals( Object other )
    {
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode, so equal objects hash alike.
        return this == other
               || other instanceof ReachabilityLocationRequest
                  && Double.compare( latitude, (( ReachabilityLocationRequest ) other).latitude ) == 0
                  && Double.compare( longitude, (( ReachabilityLocationRequest ) other).longitude ) == 0;
    }


    @Override
    public int hashCode()
    {
        return Double.hashCode( latitude ) * 31 + Double.hashCode( longitude );
    }


    @Override
    public String toString()
    {
        return "ReachabilityLocationRequest(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
