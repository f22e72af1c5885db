/*
 * Response body from the reachability API holding one result per requested location. It is also
 * the unit the cache stores and returns for a batch of destinations. Equality and hashing delegate
 * to the list.
 */
package de.torvatec.connected.lib.ad.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReachabilityResponse
{
    @SerializedName("locations")
    private final List<ReachabilityLocationResponse> locations;

    public  ReachabilityResponse( List<ReachabilityLocationResponse> locations )
    {
        Intrinsics.checkParameterIsNotNull(locations, "locations");
        this.locations = locations;
    }

    public final List<ReachabilityLocationResponse> getLocations()
    {
        // Returns the field itself, not a copy, so callers share the list with this response.
        return locations;
    }

    @Override
    public boolean equals( Object other )
    {
        return this == other
               || other instanceof ReachabilityResponse
                  && Intrinsics.areEqual( locations, (( ReachabilityResponse ) other).locations );
    }


    @Override
    public int hashCode()
    {
        List <ReachabilityLocationResponse> list = locations;
        return list != null ? list.hashCode() : 0;
    }


    @Override
    public String toString()
    {
        return "ReachabilityResponse(locations=" + locations + ")";
    }
}
