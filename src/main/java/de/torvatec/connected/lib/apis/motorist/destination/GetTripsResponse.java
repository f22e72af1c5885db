/*
 * Receives the v2 trips reply, which carries the saved trips and locations side by side. Gson
 * fills both lists by reflection because no constructor sets them. Either list stays null when its
 * key is absent, so callers of the getters must check for null rather than expect an empty list.
 */
package de.torvatec.connected.lib.apis.motorist.destination;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetTripsResponse {
    @SerializedName("trips")
    @Nullable
    private List<ResponseTrip> trips;

    @SerializedName("locations")
    @Nullable
    private List<ResponseLocation> locations;

    @Nullable
    public final List<ResponseTrip> getTrips() {
        return this.trips;
    }

    @Nullable
    public final List<ResponseLocation> getLocations() {
        return this.locations;
    }


    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof de.torvatec.connected.lib.apis.motorist.destination.GetTripsResponse) {
                de.torvatec.connected.lib.apis.motorist.destination.GetTripsResponse that = (de.torvatec.connected.lib.apis.motorist.destination.GetTripsResponse) other;
                if (Intrinsics.areEqual(this.trips, that.trips) && Intrinsics.areEqual(this.locations, that.locations)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the two list hashes as trips × 31 + locations, with null counting as 0. A reply
     * lacking both keys therefore hashes to 0 and equals any other such reply.
     */
    public int hashCode() {
        List<?> list = this.trips;
        int result = (list != null ? list.hashCode() : 0) * 31;
        list = this.locations;
        return result + (list != null ? list.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "GetTripsResponse(trips=" + trips + ", locations=" + locations + ")";
    }
}
