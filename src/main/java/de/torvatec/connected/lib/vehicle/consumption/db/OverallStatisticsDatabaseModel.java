/*
 * Holds one vehicle's overall statistics in memory for DBFlow: two nullable CO2 figures and five
 * figure-group objects, each of which lives in its own table.
 * OverallStatisticsDatabaseModelAdapter reads and writes this model only through its getters and
 * setters. It keys the row by vin and stores each group only as that group's own vin, rebuilding
 * the group objects with separate queries on load.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Overall statistics of one vehicle, one row per vin; each figure group is a row of its own table
 * with the same vin.
 */
public final class OverallStatisticsDatabaseModel extends BaseModel {

    /**
     * Primary key of the row. The adapter's update, delete and exists calls all match on this
     * value as it stands at call time. Changing it after a load therefore points those calls at a
     * different row, or at none.
     */
    private String vin;
    /**
     * Boxed so that a missing figure stays null and is stored as SQL NULL rather than 0.0.
     */
    private Double savedCo2;
    private Double savedCo2GreenEnergy;
    /**
     * Only this object's own vin is written to the parent row. On load the object is rebuilt with
     * a separate query, and a null here leaves its column NULL.
     */
    private AverageElectricConsumptionModel averageElectricConsumption;
    private AverageRecuperationDatabaseModel averageRecuperation;
    private ChargeCycleRangeDatabaseModel chargeCycleRange;
    private TotalElectricDistanceDatabaseModel totalElectricDistance;
    private AverageCombinedConsumptionModel averageCombinedConsumption;

    /**
     * No-argument constructor used by the adapter's newInstance before loadFromCursor fills the
     * fields through the setters.
     */
    public OverallStatisticsDatabaseModel() {
    }

    /**
     * For each group, the adapter writes that child's own vin to the matching _vin column, not
     * this model's vin, so a child built with a different vin is linked under that other vin.
     */
    public OverallStatisticsDatabaseModel(String vin, Double savedCo2, Double savedCo2GreenEnergy,
                                          AverageElectricConsumptionModel averageElectricConsumption,
                                          AverageRecuperationDatabaseModel averageRecuperation,
                                          ChargeCycleRangeDatabaseModel chargeCycleRange,
                                          TotalElectricDistanceDatabaseModel totalElectricDistance,
                                          AverageCombinedConsumptionModel averageCombinedConsumption) {
        this.vin = vin;
        this.savedCo2 = savedCo2;
        this.savedCo2GreenEnergy = savedCo2GreenEnergy;
        this.averageElectricConsumption = averageElectricConsumption;
        this.averageRecuperation = averageRecuperation;
        this.chargeCycleRange = chargeCycleRange;
        this.totalElectricDistance = totalElectricDistance;
        this.averageCombinedConsumption = averageCombinedConsumption;
    }

    public final String getVin() {
        return vin;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    public final Double getSavedCo2() {
        return savedCo2;
    }

    public final void setSavedCo2(Double savedCo2) {
        this.savedCo2 = savedCo2;
    }

    public final Double getSavedCo2GreenEnergy() {
        return savedCo2GreenEnergy;
    }

    public final void setSavedCo2GreenEnergy(Double savedCo2GreenEnergy) {
        this.savedCo2GreenEnergy = savedCo2GreenEnergy;
    }

    public final AverageElectricConsumptionModel getAverageElectricConsumption() {
        return averageElectricConsumption;
    }

    public final void setAverageElectricConsumption(AverageElectricConsumptionModel averageElectricConsumption) {
        this.averageElectricConsumption = averageElectricConsumption;
    }

    public final AverageRecuperationDatabaseModel getAverageRecuperation() {
        return averageRecuperation;
    }

    public final void setAverageRecuperation(AverageRecuperationDatabaseModel averageRecuperation) {
        this.averageRecuperation = averageRecuperation;
    }

    public final ChargeCycleRangeDatabaseModel getChargeCycleRange() {
        return chargeCycleRange;
    }

    public final void setChargeCycleRange(ChargeCycleRangeDatabaseModel chargeCycleRange) {
        this.chargeCycleRange = chargeCycleRange;
    }

    public final TotalElectricDistanceDatabaseModel getTotalElectricDistance() {
        return totalElectricDistance;
    }

    public final void setTotalElectricDistance(TotalElectricDistanceDatabaseModel totalElectricDistance) {
        this.totalElectricDistance = totalElectricDistance;
    }

    public final AverageCombinedConsumptionModel getAverageCombinedConsumption() {
        return averageCombinedConsumption;
    }

    public final void setAverageCombinedConsumption(AverageCombinedConsumptionModel averageCombinedConsumption) {
        this.averageCombinedConsumption = averageCombinedConsumption;
    }
}
