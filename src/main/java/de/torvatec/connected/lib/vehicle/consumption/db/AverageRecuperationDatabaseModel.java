/*
 * Holds one row of community and user recuperation figures for a single vehicle, keyed by its vin,
 * as a mutable object that the persistence library writes and reads through
 * AverageRecuperationModelAdapter. Every field is nullable and starts null when the no-argument
 * constructor is used, and the setters change fields in place. equals and hashCode cover all five
 * fields, so changing any field after the instance is placed in a hash set or map changes its
 * hash.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import com.raizlabs.android.dbflow.structure.BaseModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model for storing the recuperation data for one specific vehicle.
 */
public final class AverageRecuperationDatabaseModel extends BaseModel {

    /**
     * The adapter uses the vehicle identifier as the only primary key. It picks the row for
     * exists, update and delete.
     */
    private String vin;

    /**
     * The four figures are boxed Doubles, so an unknown value stays null and is bound as SQL NULL
     * rather than 0.0.
     */
    private Double communityLow;

    private Double communityAverage;

    private Double communityHigh;

    private Double userAverage;

    public AverageRecuperationDatabaseModel(String vin, Double communityLow, Double communityAverage,
            Double communityHigh, Double userAverage) {
        this.vin = vin;
        this.communityLow = communityLow;
        this.communityAverage = communityAverage;
        this.communityHigh = communityHigh;
        this.userAverage = userAverage;
    }

    /**
     * Default-arguments constructor: each set bit of the mask replaces the matching argument with null.
     */
    public AverageRecuperationDatabaseModel(String vin, Double communityLow, Double communityAverage,
            Double communityHigh, Double userAverage, int mask, DefaultConstructorMarker marker) {
        // Each argument is kept only when its bit in mask is clear: 1 vin, 2 communityLow, 4
        // communityAverage, 8 communityHigh, 0x10 userAverage. For example, mask 5 (binary 101)
        // nulls vin and communityAverage and keeps the other three. The marker argument is not
        // read.
        this((mask & 1) != 0 ? (String) null : vin, (mask & 2) != 0 ? (Double) null : communityLow,
                (mask & 4) != 0 ? (Double) null : communityAverage,
                (mask & 8) != 0 ? (Double) null : communityHigh,
                (mask & 0x10) != 0 ? (Double) null : userAverage);
    }

    public AverageRecuperationDatabaseModel() {
        // Mask 31 is binary 11111, so all five bits are set and every field ends null. The
        // adapter's createModel relies on this to get an empty instance before a cursor row fills
        // it.
        this(null, null, null, null, null, 31, null);
    }

    /**
     * @return the vin
     */
    public final String getVin() {
        return vin;
    }

    /**
     * @param vin the vin to set
     */
    public final void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * @param communityLow the communityLow to set
     */
    public final void setCommunityLow(Double communityLow) {
        this.communityLow = communityLow;
    }

    /**
     * @return the communityLow
     */
    public final Double getCommunityLow() {
        return communityLow;
    }

    /**
     * @param communityAverage the communityAverage to set
     */
    public final void setCommunityAverage(Double communityAverage) {
        this.communityAverage = communityAverage;
    }

    /**
     * @return the communityAverage
     */
    public final Double getCommunityAverage() {
        return communityAverage;
    }

    /**
     * @param communityHigh the communityHigh to set
     */
    public final void setCommunityHigh(Double communityHigh) {
        this.communityHigh = communityHigh;
    }

    /**
     * @return the communityHigh
     */
    public final Double getCommunityHigh() {
        return communityHigh;
    }

    /**
     * @param userAverage the userAverage to set
     */
    public final void setUserAverage(Double userAverage) {
        this.userAverage = userAverage;
    }

    /**
     * @return the userAverage
     */
    public final Double getUserAverage() {
        return userAverage;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is a shortcut. Otherwise the other object must be this final class, and each
        // field must match by null-safe equality, where two nulls count as equal. Double equality
        // compares bit patterns, so NaN equals NaN but 0.0 does not equal -0.0.
        if (this != o) {
            if (o instanceof AverageRecuperationDatabaseModel) {
                AverageRecuperationDatabaseModel other = (AverageRecuperationDatabaseModel) o;
                if (Intrinsics.areEqual((Object) vin, (Object) other.vin)
                        && Intrinsics.areEqual((Object) communityLow, (Object) other.communityLow)
                        && Intrinsics.areEqual((Object) communityAverage, (Object) other.communityAverage)
                        && Intrinsics.areEqual((Object) communityHigh, (Object) other.communityHigh)
                        && Intrinsics.areEqual((Object) userAverage, (Object) other.userAverage)) {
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
        // Builds hash = hash * 31 + fieldHash in field order, with null counted as 0 and int
        // overflow wrapping silently. With only vin set, to a string whose hash is h, the result
        // is h * 31^4 = h * 923521. An all-null instance hashes to 0.
        int result = (vin != null ? vin.hashCode() : 0) * 31;
        Double communityLow = this.communityLow;
        result = (result + (communityLow != null ? communityLow.hashCode() : 0)) * 31;
        Double communityAverage = this.communityAverage;
        result = (result + (communityAverage != null ? communityAverage.hashCode() : 0)) * 31;
        Double communityHigh = this.communityHigh;
        result = (result + (communityHigh != null ? communityHigh.hashCode() : 0)) * 31;
        Double userAverage = this.userAverage;
        return result + (userAverage != null ? userAverage.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Unset fields print as null, so a fresh instance shows vin=null and null for each figure.
        return "AverageRecuperationDatabaseModel(vin=" + vin + ", communityLow=" + communityLow
                + ", communityAverage=" + communityAverage + ", communityHigh=" + communityHigh
                + ", userAverage=" + userAverage + ")";
    }
}
