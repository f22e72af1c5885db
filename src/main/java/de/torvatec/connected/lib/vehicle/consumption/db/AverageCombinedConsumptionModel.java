/*
 * Holds one cached row of four nullable Double statistics keyed by a vin string, as a mutable
 * DBFlow BaseModel. The adapter creates it through the no-argument constructor and fills it with
 * the setters. equals, hashCode and toString all cover the same five fields.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AverageCombinedConsumptionModel extends BaseModel {

    /**
     * Primary key of the table; changing it with setVin makes the model address a different row.
     */
    private String vin;
    private Double communityLow;
    private Double communityAverage;
    private Double communityHigh;
    private Double userAverage;

    // Default-arguments constructor: every bit set in mask replaces the matching argument with null.
    public AverageCombinedConsumptionModel(String vin, Double communityLow, Double communityAverage, Double communityHigh, Double userAverage, int mask, DefaultConstructorMarker marker) {
        // Bit 1 maps to vin, 2 to communityLow, 4 to communityAverage, 8 to communityHigh and 0x10
        // to userAverage; for example mask 6 nulls communityLow and communityAverage and keeps the
        // other three arguments.
        this((mask & 1) != 0 ? (String) null : vin, (mask & 2) != 0 ? (Double) null : communityLow, (mask & 4) != 0 ? (Double) null : communityAverage,
                (mask & 8) != 0 ? (Double) null : communityHigh, (mask & 0x10) != 0 ? (Double) null : userAverage);
    }

    public final String getVin() {
        return vin;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    public final void setCommunityLow(Double communityLow) {
        this.communityLow = communityLow;
    }

    public final Double getCommunityLow() {
        return communityLow;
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

    /**
     * Stores each argument as given, with no null checks or range limits.
     */
    public AverageCombinedConsumptionModel(String vin, Double communityLow, Double communityAverage, Double communityHigh, Double userAverage) {
        this.vin = vin;
        this.communityLow = communityLow;
        this.communityAverage = communityAverage;
        this.communityHigh = communityHigh;
        this.userAverage = userAverage;
    }

    public AverageCombinedConsumptionModel() {
        // Mask 31 is binary 11111, so all five fields start null; the adapter's createModel uses
        // this constructor.
        this((String)null, (Double)null, (Double)null, (Double)null, (Double)null, 31, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        // Compares all five fields with null-safe equality; Double.equals treats NaN as equal to
        // NaN and 0.0 as different from -0.0.
        return this == other ? true :
               (other instanceof AverageCombinedConsumptionModel ?
                (Intrinsics.areEqual((Object) this.vin, (Object) ((AverageCombinedConsumptionModel)other).vin) ?
                 (Intrinsics.areEqual((Object) this.communityLow, (Object) ((AverageCombinedConsumptionModel)other).communityLow) ?
                  (Intrinsics.areEqual((Object) this.communityAverage, (Object) ((AverageCombinedConsumptionModel)other).communityAverage) ?
                   (Intrinsics.areEqual((Object) this.communityHigh, (Object) ((AverageCombinedConsumptionModel)other).communityHigh) ?
                    Intrinsics.areEqual((Object) this.userAverage, (Object) ((AverageCombinedConsumptionModel)other).userAverage) : false) : false) : false) : false) : false);
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order with multiplier 31, a null field counting as 0; for
        // example with only vin "a" set the result is 97 times 31 to the fourth, 89581537, and
        // larger values wrap on int overflow.
        String vin = this.vin;
        int vinHash = (vin != null ? vin.hashCode() : 0) * 31;
        Double value = this.communityLow;
        int result = ((value != null ? value.hashCode() : 0) + vinHash) * 31;
        value = this.communityAverage;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.communityHigh;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.userAverage;
        return (value != null ? value.hashCode() : 0) + result;
    }

    @Override
    public String toString() {
        // Labels the output with the table name rather than the class name.
        return "AverageCombinedConsumptionDatabaseModel(vin=" + this.vin + ", communityLow=" + this.communityLow + ", communityAverage=" + this.communityAverage + ", communityHigh=" + this.communityHigh + ", userAverage=" + this.userAverage + ")";
    }

}
