/*
 * Holds one cached row of four nullable Double statistics keyed by a vin string, as a mutable
 * DBFlow BaseModel. Its adapter builds it with the no-argument constructor and fills it through
 * the setters. The same five fields feed equals, hashCode and toString.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AverageElectricConsumptionModel extends BaseModel {

    /**
     * Table primary key; setting a new vin points the model at a different row.
     */
    private String vin;
    private Double communityLow;
    private Double communityAverage;
    private Double communityHigh;
    private Double userAverage;

    // Default-arguments constructor: every bit set in mask replaces the matching argument with null.
    public AverageElectricConsumptionModel(String vin, Double communityLow, Double communityAverage, Double communityHigh, Double userAverage, int mask, DefaultConstructorMarker marker) {
        // Bits map in order: 1 vin, 2 communityLow, 4 communityAverage, 8 communityHigh, 0x10
        // userAverage; for example mask 0x18 nulls communityHigh and userAverage but keeps vin,
        // communityLow and communityAverage.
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
     * Assigns each argument unchanged, with no null checks or bounds.
     */
    public AverageElectricConsumptionModel(String vin, Double communityLow, Double communityAverage, Double communityHigh, Double userAverage) {
        this.vin = vin;
        this.communityLow = communityLow;
        this.communityAverage = communityAverage;
        this.communityHigh = communityHigh;
        this.userAverage = userAverage;
    }

    public AverageElectricConsumptionModel() {
        // Passing mask 31, binary 11111, starts every field at null; createModel in the adapter
        // depends on this constructor.
        this((String)null, (Double)null, (Double)null, (Double)null, (Double)null, 31, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        // Checks all five fields with null-safe equality; through Double.equals, NaN equals NaN
        // while 0.0 and -0.0 differ.
        return this == other ? true :
               (other instanceof AverageElectricConsumptionModel ?
                (Intrinsics.areEqual((Object) this.vin, (Object) ((AverageElectricConsumptionModel)other).vin) ?
                 (Intrinsics.areEqual((Object) this.communityLow, (Object) ((AverageElectricConsumptionModel)other).communityLow) ?
                  (Intrinsics.areEqual((Object) this.communityAverage, (Object) ((AverageElectricConsumptionModel)other).communityAverage) ?
                   (Intrinsics.areEqual((Object) this.communityHigh, (Object) ((AverageElectricConsumptionModel)other).communityHigh) ?
                    Intrinsics.areEqual((Object) this.userAverage, (Object) ((AverageElectricConsumptionModel)other).userAverage) : false) : false) : false) : false) : false);
    }

    @Override
    public int hashCode() {
        // Combines fields in declaration order with multiplier 31, nulls adding 0; for example if
        // only vin "a" is set the hash is 97 times 31 to the fourth, 89581537, and bigger values
        // wrap around on int overflow.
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
        // Prints the table name as its label instead of the class name.
        return "AverageElectricConsumptionDatabaseModel(vin=" + this.vin + ", communityLow=" + this.communityLow + ", communityAverage=" + this.communityAverage + ", communityHigh=" + this.communityHigh + ", userAverage=" + this.userAverage + ")";
    }

}
