/*
 * Gson target for a JSON object whose "lastTrip" key holds one LastTripStatistics. There is no
 * constructor or setter, so the field is null unless that key is present. Equality and hashing
 * pass straight through to the wrapped record.
 */
package com.torvatec.remote.remoteCommunication.tripStatistics;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LastTripStatisticsWrapper {

    @SerializedName("lastTrip")
    private LastTripStatistics lastTripStatistics;

    public LastTripStatistics getLastTripStatistics() {
        return lastTripStatistics;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LastTripStatisticsWrapper) {
                LastTripStatisticsWrapper lastTripStatisticsWrapper =
                        (LastTripStatisticsWrapper) o;
                // Null-safe comparison: two empty wrappers are equal, and otherwise
                // LastTripStatistics.equals decides, which looks only at timestamp and vin.
                if (Intrinsics.areEqual(
                        lastTripStatistics, lastTripStatisticsWrapper.lastTripStatistics)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        LastTripStatistics lastTripStatistics2 = lastTripStatistics;
        // An empty wrapper hashes to 0. Otherwise the wrapped record's hashCode is used, which
        // requires that record's vin to be non-null.
        return lastTripStatistics2 != null ? lastTripStatistics2.hashCode() : 0;
    }

    public String toString() {
        return "LastTripStatisticsWrapper(lastTripStatistics=" + lastTripStatistics + ")";
    }
}
