/*
 * Holds one row of community and user charge-cycle range figures for a single vehicle, keyed by
 * its vin, as a mutable object that ChargeCycleRangeModelAdapter writes to and reads from its
 * table. All six fields are nullable and start null when the no-argument constructor is used.
 * equals and hashCode compare every field, so two instances for the same vin with one differing
 * figure are unequal, and changing a field after hashing changes the hash.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import com.raizlabs.android.dbflow.structure.BaseModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model for storing the charge cycle range for one specific vehicle.
 */
public final class ChargeCycleRangeDatabaseModel extends BaseModel {
    /**
     * The adapter uses the vehicle identifier as the only primary key, so it chooses the row for
     * exists, update and delete.
     */
    private String vin;

    /**
     * The five figures are boxed Doubles, so a missing value remains null and is stored as NULL
     * rather than 0.0.
     */
    private Double communityAverage;

    private Double communityHigh;

    private Double userAverage;

    private Double userHigh;

    private Double userCurrentChargeCycle;

    public ChargeCycleRangeDatabaseModel(String vin, Double communityAverage, Double communityHigh,
            Double userAverage, Double userHigh, Double userCurrentChargeCycle) {
        this.vin = vin;
        this.communityAverage = communityAverage;
        this.communityHigh = communityHigh;
        this.userAverage = userAverage;
        this.userHigh = userHigh;
        this.userCurrentChargeCycle = userCurrentChargeCycle;
    }

    /**
     * Default-arguments constructor: each set bit of the mask replaces the matching argument with null.
     */
    public ChargeCycleRangeDatabaseModel(String vin, Double communityAverage, Double communityHigh,
            Double userAverage, Double userHigh, Double userCurrentChargeCycle, int mask,
            DefaultConstructorMarker marker) {
        // Each argument is replaced by null when its mask bit is set: 1 vin, 2 communityAverage, 4
        // communityHigh, 8 userAverage, 0x10 userHigh, 0x20 userCurrentChargeCycle. For example,
        // mask 0x30 (48) nulls userHigh and userCurrentChargeCycle only. The marker argument is
        // not read.
        this((mask & 1) != 0 ? (String) null : vin, (mask & 2) != 0 ? (Double) null : communityAverage,
                (mask & 4) != 0 ? (Double) null : communityHigh,
                (mask & 8) != 0 ? (Double) null : userAverage,
                (mask & 0x10) != 0 ? (Double) null : userHigh,
                (mask & 0x20) != 0 ? (Double) null : userCurrentChargeCycle);
    }

    public ChargeCycleRangeDatabaseModel() {
        // Mask 63 is binary 111111, which covers all six bits, so every field ends null. The
        // adapter's createModel uses this empty instance before a cursor row fills it.
        this(null, null, null, null, null, null, 63, null);
    }

    public final String getVin() {
        return vin;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    public final void setCommunityAverage(Double communityAverage) {
        this.communityAverage = communityAverage;
    }

    public final Double getCommunityAverage() {
        return communityAverage;
    }

    public final void setCommunityHigh(Double communityHigh) {
        this.communityHigh = communityHigh;
    }

    public final Double getCommunityHigh() {
        return communityHigh;
    }

    public final void setUserAverage(Double userAverage) {
        this.userAverage = userAverage;
    }

    public final Double getUserAverage() {
        return userAverage;
    }

    public final void setUserHigh(Double userHigh) {
        this.userHigh = userHigh;
    }

    public final Double getUserHigh() {
        return userHigh;
    }

    public final void setUserCurrentChargeCycle(Double userCurrentChargeCycle) {
        this.userCurrentChargeCycle = userCurrentChargeCycle;
    }

    public final Double getUserCurrentChargeCycle() {
        return userCurrentChargeCycle;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once. Otherwise the other object must be this final class, and
        // all six fields must match by null-safe equality, with two nulls equal. Double compares
        // bit patterns, so NaN equals NaN but 0.0 and -0.0 differ.
        if (this != o) {
            if (o instanceof ChargeCycleRangeDatabaseModel) {
                ChargeCycleRangeDatabaseModel other = (ChargeCycleRangeDatabaseModel) o;
                if (Intrinsics.areEqual((Object) vin, (Object) other.vin)
                        && Intrinsics.areEqual((Object) communityAverage, (Object) other.communityAverage)
                        && Intrinsics.areEqual((Object) communityHigh, (Object) other.communityHigh)
                        && Intrinsics.areEqual((Object) userAverage, (Object) other.userAverage)
                        && Intrinsics.areEqual((Object) userHigh, (Object) other.userHigh)
                        && Intrinsics.areEqual((Object) userCurrentChargeCycle,
                                (Object) other.userCurrentChargeCycle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String vin = this.vin;
        // Folds hash = hash * 31 + fieldHash over the six fields in order, with null as 0 and int
        // overflow wrapping silently. With only vin set, to a string whose hash is h, the result
        // is h * 31^5 = h * 28629151. An all-null instance gives 0.
        int result = (vin != null ? vin.hashCode() : 0) * 31;
        Double communityAverage = this.communityAverage;
        result = (result + (communityAverage != null ? communityAverage.hashCode() : 0)) * 31;
        Double communityHigh = this.communityHigh;
        result = (result + (communityHigh != null ? communityHigh.hashCode() : 0)) * 31;
        Double userAverage = this.userAverage;
        result = (result + (userAverage != null ? userAverage.hashCode() : 0)) * 31;
        Double userHigh = this.userHigh;
        result = (result + (userHigh != null ? userHigh.hashCode() : 0)) * 31;
        Double userCurrentChargeCycle = this.userCurrentChargeCycle;
        return result + (userCurrentChargeCycle != null ? userCurrentChargeCycle.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Every field is printed, and unset ones appear as null.
        return "ChargeCycleRangeDatabaseModel(vin=" + vin + ", communityAverage=" + communityAverage
                + ", communityHigh=" + communityHigh + ", userAverage=" + userAverage
                + ", userHigh=" + userHigh + ", userCurrentChargeCycle=" + userCurrentChargeCycle + ")";
    }
}
