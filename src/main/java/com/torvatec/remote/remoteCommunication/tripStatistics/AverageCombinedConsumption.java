/*
 * Holds four nullable numbers that Gson reads from the JSON keys communityLow, communityAverage,
 * communityHigh and userAverage, and gives them value semantics. There is no constructor and no
 * setter, so Gson fills the fields reflectively. Any key missing from the JSON leaves its field
 * null, so every getter result must be null-checked. OverallStatistics compares and hashes an
 * instance of this class as one of its own fields.
 */
package com.torvatec.remote.remoteCommunication.tripStatistics;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AverageCombinedConsumption {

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
     * Intrinsics.areEqual is a null-safe equals: two nulls match, and null never matches a value.
     * Otherwise Double.equals decides, so NaN equals NaN while 0.0 and -0.0 differ. Every one of
     * the four fields must match.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AverageCombinedConsumption) {
                AverageCombinedConsumption averageCombinedConsumption =
                        (AverageCombinedConsumption) o;
                if (Intrinsics.areEqual((Object) communityLow, (Object) averageCombinedConsumption.communityLow)
                                && Intrinsics.areEqual(
                                        (Object) communityAverage,
                                        (Object) averageCombinedConsumption.communityAverage)
                                && Intrinsics.areEqual((Object) communityHigh, (Object) averageCombinedConsumption.communityHigh)
                                && Intrinsics.areEqual((Object) userAverage, (Object) averageCombinedConsumption.userAverage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Builds ((low*31 + average)*31 + high)*31 + user in wrapping int arithmetic, with null
     * counting as 0. For example, only userAverage = 0.0 set gives 0, the same as all fields null,
     * even though equals tells the two apart.
     */
    public int hashCode() {
        Double d = communityLow;
        int hashCode = (d != null ? d.hashCode() : 0) * 31;
        d = communityAverage;
        hashCode = (hashCode + (d != null ? d.hashCode() : 0)) * 31;
        d = communityHigh;
        hashCode = (hashCode + (d != null ? d.hashCode() : 0)) * 31;
        d = userAverage;
        return hashCode + (d != null ? d.hashCode() : 0);
    }

    public String toString() {
        return ("AverageCombinedConsumption(communityLow="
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
