/*
 * Holds five nullable Double values that Gson reads from communityAverage, communityHigh,
 * userAverage, userHigh and userCurrentChargeCycle. The field set differs from the four-value
 * statistics classes: there is no communityLow, and two user-side values are added. Fields are
 * filled only reflectively, since no constructor or setter exists, and absent keys stay null.
 * equals, hashCode and toString all cover the same five fields, so adding a field means updating
 * all three.
 */
package com.torvatec.remote.remoteCommunication.tripStatistics;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeCycleRange {

    @SerializedName("communityAverage")
    private Double communityAverage;

    @SerializedName("communityHigh")
    private Double communityHigh;

    @SerializedName("userAverage")
    private Double userAverage;

    @SerializedName("userHigh")
    private Double userHigh;

    @SerializedName("userCurrentChargeCycle")
    private Double userCurrentChargeCycle;

    public final Double getCommunityAverage() {
        return communityAverage;
    }

    public final Double getCommunityHigh() {
        return communityHigh;
    }

    public final Double getUserAverage() {
        return userAverage;
    }

    public final Double getUserHigh() {
        return userHigh;
    }

    public final Double getUserCurrentChargeCycle() {
        return userCurrentChargeCycle;
    }

    /**
     * The && chain checks communityAverage, communityHigh, userAverage, userHigh and then
     * userCurrentChargeCycle. Each check uses the null-safe Intrinsics.areEqual: null equals only
     * null, and NaN equals NaN under Double.equals. Any single mismatch returns false.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChargeCycleRange) {
                ChargeCycleRange chargeCycleRange = (ChargeCycleRange) o;
                if (Intrinsics.areEqual((Object) communityAverage, (Object) chargeCycleRange.communityAverage)
                        && Intrinsics.areEqual((Object) communityHigh, (Object) chargeCycleRange.communityHigh)
                                && Intrinsics.areEqual((Object) userAverage, (Object) chargeCycleRange.userAverage)
                                && Intrinsics.areEqual((Object) userHigh, (Object) chargeCycleRange.userHigh)
                                && Intrinsics.areEqual(
                                        (Object) userCurrentChargeCycle,
                                        (Object) chargeCycleRange.userCurrentChargeCycle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes (((a*31 + h)*31 + ua)*31 + uh)*31 + cur in wrapping int arithmetic, with nulls as
     * 0. If only userCurrentChargeCycle is set, the hash is just its Double.hashCode, because
     * every earlier term is 0.
     */
    public int hashCode() {
        Double d = communityAverage;
        int i = (d != null ? d.hashCode() : 0) * 31;
        d = communityHigh;
        int i2 = (i + (d != null ? d.hashCode() : 0)) * 31;
        d = userAverage;
        i2 = (i2 + (d != null ? d.hashCode() : 0)) * 31;
        d = userHigh;
        i2 = (i2 + (d != null ? d.hashCode() : 0)) * 31;
        d = userCurrentChargeCycle;
        return i2 + (d != null ? d.hashCode() : 0);
    }

    /**
     * The parentheses only group part of the concatenation and do not change the output order.
     */
    public String toString() {
        return ("ChargeCycleRange(communityAverage="
                        + communityAverage
                        + ", communityHigh="
                        + communityHigh
                        + ", userAverage=")
                + userAverage
                + ", userHigh="
                + userHigh
                + ", userCurrentChargeCycle="
                + userCurrentChargeCycle
                + ")";
    }
}
