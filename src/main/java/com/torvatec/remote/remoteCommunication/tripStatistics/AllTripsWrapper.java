/*
 * Gson target for a JSON object whose only key, "allTrips", holds the aggregated
 * OverallStatistics.
 */
package com.torvatec.remote.remoteCommunication.tripStatistics;

import com.google.gson.annotations.SerializedName;

public final class AllTripsWrapper {

    @SerializedName("allTrips")
    private OverallStatistics allTrips;

    public final OverallStatistics getAllTrips() {
        return allTrips;
    }
}
