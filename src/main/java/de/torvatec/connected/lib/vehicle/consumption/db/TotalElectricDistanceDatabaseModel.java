/*
 * Holds one vehicle's total electric distance figures as a DBFlow row keyed by vin: a community
 * low, average and high value next to the user's own average.
 * OverallStatisticsDatabaseModelAdapter saves it as a child row and finds it again by matching
 * TotalElectricDistanceTable.vinProperty.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Total electric distance figures of one vehicle, one row per vin.
 */
public final class TotalElectricDistanceDatabaseModel extends BaseModel {

    /**
     * The parent row stores this value in its totalElectricDistance_vin column. If it is null when
     * the parent is saved, the link is stored as NULL and the group loads back as absent.
     */
    private String vin;
    /**
     * All four figures are boxed; null means the figure is absent.
     */
    private Double communityLow;
    private Double communityAverage;
    private Double communityHigh;
    private Double userAverage;

    public TotalElectricDistanceDatabaseModel() {
    }

    public TotalElectricDistanceDatabaseModel(String vin, Double communityLow, Double communityAverage, Double communityHigh, Double userAverage) {
        this.vin = vin;
        this.communityLow = communityLow;
        this.communityAverage = communityAverage;
        this.communityHigh = communityHigh;
        this.userAverage = userAverage;
    }

    public final String getVin() {
        return vin;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    public final Double getCommunityLow() {
        return communityLow;
    }

    public final void setCommunityLow(Double communityLow) {
        this.communityLow = communityLow;
    }

    public final Double getCommunityAverage() {
        return communityAverage;
    }

    public final void setCommunityAverage(Double communityAverage) {
        this.communityAverage = communityAverage;
    }

    public final Double getCommunityHigh() {
        return communityHigh;
    }

    public final void setCommunityHigh(Double communityHigh) {
        this.communityHigh = communityHigh;
    }

    public final Double getUserAverage() {
        return userAverage;
    }

    public final void setUserAverage(Double userAverage) {
        this.userAverage = userAverage;
    }
}
