/*
 * Aggregates lifetime statistics as five nested objects plus two nullable Double totals, all
 * mapped from JSON by Gson through @SerializedName. Each nested object is one of the community and
 * user value classes, and any of them may be null when its key is absent. equals and hashCode
 * delegate to the nested classes' own value-based implementations, so two instances match only
 * when every nested value and both totals match. Fields are filled only reflectively, because no
 * constructor or setter is declared.
 */
package com.torvatec.remote.remoteCommunication.tripStatistics;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OverallStatistics {
    @SerializedName("avgElectricConsumption")
    private AverageElectricConsumption averageElectricConsumption;

    @SerializedName("avgRecuperation")
    private AverageRecuperation averageRecuperation;

    /**
     * The JSON key is spelled "chargecycleRange" with a lowercase c, and only this exact
     * annotation string is matched.
     */
    @SerializedName("chargecycleRange")
    private ChargeCycleRange chargeCycleRange;

    @SerializedName("totalElectricDistance")
    private TotalElectricDistance totalElectricDistance;

    @SerializedName("avgCombinedConsumption")
    private AverageCombinedConsumption averageCombinedConsumption;

    /**
     * The JSON keys "savedCO2" and "savedCO2greenEnergy" differ in case from the field names, so
     * the annotations, not the field names, decide the mapping.
     */
    @SerializedName("savedCO2")
    private Double savedCo2;

    @SerializedName("savedCO2greenEnergy")
    private Double savedCo2GreenEnergy;

    public final AverageElectricConsumption getAverageElectricConsumption() {
        return this.averageElectricConsumption;
    }

    public final AverageRecuperation getAverageRecuperation() {
        return this.averageRecuperation;
    }

    public final ChargeCycleRange getChargeCycleRange() {
        return this.chargeCycleRange;
    }

    public final TotalElectricDistance getTotalElectricDistance() {
        return this.totalElectricDistance;
    }

    public final AverageCombinedConsumption getAverageCombinedConsumption() {
        return this.averageCombinedConsumption;
    }

    public final Double getSavedCo2() {
        return this.savedCo2;
    }

    public final Double getSavedCo2GreenEnergy() {
        return this.savedCo2GreenEnergy;
    }

    /**
     * Compares the five nested objects and then the two Double totals, all with the null-safe
     * Intrinsics.areEqual. Nested objects are compared field by field by their own equals, so a
     * structurally identical copy matches. Any null must line up with a null on the other side.
     */
    public boolean equals(Object obj) {
        OverallStatistics overallStatistics = this;
        if (overallStatistics != obj) {
            if (obj instanceof OverallStatistics) {
                OverallStatistics overallStatistics2 = (OverallStatistics) obj;
                if (Intrinsics.areEqual(this.averageElectricConsumption, overallStatistics2.averageElectricConsumption) && Intrinsics.areEqual(this.averageRecuperation, overallStatistics2.averageRecuperation) && Intrinsics.areEqual(this.chargeCycleRange, overallStatistics2.chargeCycleRange) && Intrinsics.areEqual(this.totalElectricDistance, overallStatistics2.totalElectricDistance) && Intrinsics.areEqual(this.averageCombinedConsumption, overallStatistics2.averageCombinedConsumption) && Intrinsics.areEqual((Object) this.savedCo2, (Object) overallStatistics2.savedCo2) && Intrinsics.areEqual((Object) this.savedCo2GreenEnergy, (Object) overallStatistics2.savedCo2GreenEnergy)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Chains seven terms in field order, multiplying by 31 after each one except the last. Nested
     * objects contribute their own hashCode, and null contributes 0. For example, if only
     * savedCo2GreenEnergy is set, the result is just that Double's hashCode, because the six
     * earlier terms are all 0.
     */
    public int hashCode() {
        AverageElectricConsumption averageElectricConsumption = this.averageElectricConsumption;
        int i = 0;
        int hashCode = (averageElectricConsumption != null ? averageElectricConsumption.hashCode() : 0) * 31;
        AverageRecuperation averageRecuperation = this.averageRecuperation;
        hashCode = (hashCode + (averageRecuperation != null ? averageRecuperation.hashCode() : 0)) * 31;
        ChargeCycleRange chargeCycleRange = this.chargeCycleRange;
        hashCode = (hashCode + (chargeCycleRange != null ? chargeCycleRange.hashCode() : 0)) * 31;
        TotalElectricDistance totalElectricDistance = this.totalElectricDistance;
        hashCode = (hashCode + (totalElectricDistance != null ? totalElectricDistance.hashCode() : 0)) * 31;
        AverageCombinedConsumption averageCombinedConsumption = this.averageCombinedConsumption;
        hashCode = (hashCode + (averageCombinedConsumption != null ? averageCombinedConsumption.hashCode() : 0)) * 31;
        Double d = this.savedCo2;
        hashCode = (hashCode + (d != null ? d.hashCode() : 0)) * 31;
        d = this.savedCo2GreenEnergy;
        if (d != null) {
            i = d.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Nested objects print through their own toString, so the output shows every leaf value.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OverallStatistics(averageElectricConsumption=");
        stringBuilder.append(this.averageElectricConsumption);
        stringBuilder.append(", averageRecuperation=");
        stringBuilder.append(this.averageRecuperation);
        stringBuilder.append(", chargeCycleRange=");
        stringBuilder.append(this.chargeCycleRange);
        stringBuilder.append(", totalElectricDistance=");
        stringBuilder.append(this.totalElectricDistance);
        stringBuilder.append(", averageCombinedConsumption=");
        stringBuilder.append(this.averageCombinedConsumption);
        stringBuilder.append(", savedCo2=");
        stringBuilder.append(this.savedCo2);
        stringBuilder.append(", savedCo2GreenEnergy=");
        stringBuilder.append(this.savedCo2GreenEnergy);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
