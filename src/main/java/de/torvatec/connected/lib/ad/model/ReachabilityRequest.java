/*
 * Request body wrapping the list of coordinates to check, serialized by Gson as a JSON object with
 * a locations array. Equality and hashing delegate to the list.
 */
package de.torvatec.connected.lib.ad.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReachabilityRequest
{

    @SerializedName("locations")
    private final List<ReachabilityLocationRequest> locations;


    public ReachabilityRequest( List<ReachabilityLocationRequest> locations )
    {
        Intrinsics.checkParameterIsNotNull( locations, "locations" );
        this.locations = locations;
    }


    @Override
    public boolean equals( Object other )
    {
        return this == other
               || other instanceof ReachabilityRequest
                  && Intrinsics.areEqual( locations, (( ReachabilityRequest ) other).locations );
    }


    @Override
    public int hashCode()
    {
        List <ReachabilityLocationRequest> list = locations;
        // The constructor rejects a null list, so the zero branch is reached only if the field
        // ends up null by some other means.
        return list != null ? list.hashCode() : 0;
    }


    @Override
    public String toString()
    {
        return "ReachabilityRequest(locations=" + locations + ")";
    }
}
