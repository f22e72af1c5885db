/*
 * Stores four nullable Double values that Gson maps from communityLow, communityAverage,
 * communityHigh and userAverage, compared by value. No constructor or setter is declared, so the
 * values come only from deserialization, and a missing key yields null. OverallStatistics relies
 * on these equals and hashCode methods when it compares and hashes its totalElectricDistance
 * field.
 */
package com.torvatec.remote.remoteCommunication.tripStatistics;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TotalElectricDistance {

    @SerializedName("communityLow")
    private Double communityLow;

    @SerializedName("communityAverage")
    private Double communityAverage;

    @SerializedName("communityHigh")
    private Double communityHigh;

    @SerializedName("userAverage")
    private Double userAverage;

    public final Double getCommunityLow() {
        return communityLow;
    }

    public final Double getCommunityAverage() {
        return communityAverage;
    }

    public final Double getCommunityHigh() {
        return communityHigh;
    }

    public final Double getUserAverage() {
        return userAverage;
    }

    /**
     * Requires all four fields to satisfy Intrinsics.areEqual, under which null equals only null.
     * Non-null values compare with Double.equals, so NaN matches NaN and -0.0 does not match 0.0.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TotalElectricDistance) {
                TotalElectricDistance totalElectricDistance = (TotalElectricDistance) o;
                if (Intrinsics.areEqual((Object) communityLow, (Object) totalElectricDistance.communityLow)
                        && Intrinsics.areEqual((Object) communityAverage, (Object) totalElectricDistance.communityAverage)
                                && Intrinsics.areEqual((Object) communityHigh, (Object) totalElectricDistance.communityHigh)
                                && Intrinsics.areEqual((Object) userAverage, (Object) totalElectricDistance.userAverage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Null fields count as 0, and each step multiplies the running total by 31 before the next
     * field is added, wrapping on overflow. Two instances differing only in null versus 0.0
     * therefore share a hash, yet equals separates them.
     */
    public int hashCode() {
        Double d = communityLow;
        int i = (d != null ? d.hashCode() : 0) * 31;
        d = communityAverage;
        int i2 = (i + (d != null ? d.hashCode() : 0)) * 31;
        d = communityHigh;
        i2 = (i2 + (d != null ? d.hashCode() : 0)) * 31;
        d = userAverage;
        return i2 + (d != null ? d.hashCode() : 0);
    }

    public String toString() {
        return ("TotalElectricDistance(communityLow="
                        + communityLow
                        + ", communityAverage="
                        + communityAverage
                        + ", communityHigh=")
                + communityHigh
                + ", userAverage="
                + userAverage
                + ")";
    }
}
