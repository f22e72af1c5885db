/*
 * Holds one location's reachability result as parsed by Gson from the API, and also serves as the
 * key in the in-memory cache. It pairs a coordinate with a ReachabilityStatus and converts the
 * coordinate to a LatLng for comparison against destinations and points of interest. Equality and
 * hashing cover all three fields, so two results for the same point with different statuses are
 * distinct keys.
 */
package de.torvatec.connected.lib.ad.model;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReachabilityLocationResponse
{

    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("longitude")
    private final double longitude;

    @SerializedName("reachabilityStatus")
    private final ReachabilityStatus reachabilityStatus;

    public  ReachabilityLocationResponse( double latitude, double longitude, ReachabilityStatus reachabilityStatus )
    {
        Intrinsics.checkParameterIsNotNull(reachabilityStatus, "reachabilityStatus");
        this.latitude = latitude;
        this.longitude = longitude;
        this.reachabilityStatus = reachabilityStatus;
    }

    public final ReachabilityStatus getReachabilityStatus()
    {
        return reachabilityStatus;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public  ReachabilityLocationResponse( double latitude, double longitude, ReachabilityStatus reachabilityStatus, int mask, DefaultConstructorMarker marker )
    {
        // Example: mask 7 (bits 1, 2 and 4) yields (0.0, 0.0, UNKNOWN) whatever was passed, while
        // mask 2 keeps latitude and status but zeroes longitude.
        this( ( mask & 1) != 0 ? 0.0D : latitude, ( mask & 2) != 0 ? 0.0D : longitude, ( mask & 4) != 0 ? ReachabilityStatus.UNKNOWN : reachabilityStatus );
    }

    public final LatLng toLatLng()
    {
        return new LatLng( this.latitude, this.longitude );
    }

    /**
     * No-argument constructor, usable by Gson. It passes a null status with mask 7, so the null is
     * replaced by UNKNOWN before the main constructor's null check runs.
     */
    public ReachabilityLocationResponse() {
        this(0.0D, 0.0D, null, 7, null);
    }

    @Override
    public boolean equals( Object other )
    {
        return this == other
               || other instanceof ReachabilityLocationResponse
                  && Double.compare( latitude, (( ReachabilityLocationResponse ) other).latitude ) == 0
                  && Double.compare( longitude, (( ReachabilityLocationResponse ) other).longitude ) == 0
                  && Intrinsics.areEqual( reachabilityStatus, (( ReachabilityLocationResponse ) other).reachabilityStatus );
    }


    @Override
    public int hashCode()
    {
        int latitudeHash = Double.hashCode( latitude );
        int longitudeHash = Double.hashCode( longitude );
        // Example: latitude hash a and longitude hash b give (a*31+b)*31, to which the status hash
        // is added.
        int result = (latitudeHash * 31 + longitudeHash) * 31;
        ReachabilityStatus status = reachabilityStatus;
        int statusHash;
        if ( status != null )
        {
            statusHash = status.hashCode();
        }
        else
        {
            statusHash = 0;
        }

        return result + statusHash;
    }


    @Override
    public String toString()
    {
        return "ReachabilityLocationResponse(latitude=" + latitude + ", longitude=" + longitude + ", reachabilityStatus=" + reachabilityStatus + ")";
    }
}
