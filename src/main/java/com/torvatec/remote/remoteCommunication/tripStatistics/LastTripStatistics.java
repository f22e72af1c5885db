/*
 * Describes one trip as fifteen nullable metrics plus a trip timestamp and a vin. Gson fills the
 * annotated fields from JSON keys, and the object can also be built directly through the full
 * constructor. Identity rests only on timestamp and vin: equals and hashCode ignore every metric.
 * A Kotlin-style defaults constructor, driven by a bitmask, supplies the no-arg form, which starts
 * vin as an empty string and every other field as null. vin is the only mutable state and is
 * changed through setVin.
 */
package com.torvatec.remote.remoteCommunication.tripStatistics;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LastTripStatistics {
    @SerializedName("totalDistance")
    private final Double totalDistance;

    @SerializedName("electricDistance")
    private final Double electricDistance;

    @SerializedName("avgElectricConsumption")
    private final Double avgElectricConsumption;

    @SerializedName("avgCombinedConsumption")
    private final Double avgCombinedConsumption;

    @SerializedName("avgRecuperation")
    private final Double avgRecuperation;

    @SerializedName("efficiencyValue")
    private final Double efficiencyValue;

    @SerializedName("totalConsumptionValue")
    private final Double totalConsumptionValue;

    @SerializedName("auxiliaryConsumptionValue")
    private final Double auxiliaryConsumptionValue;

    @SerializedName("drivingModeValue")
    private final Double drivingModeValue;

    @SerializedName("accelerationValue")
    private final Double accelerationValue;

    @SerializedName("anticipationValue")
    private final Double anticipationValue;

    @SerializedName("electricDistanceRatio")
    private final Double electricDistanceRatio;

    @SerializedName("savedFuel")
    private final Double savedFuel;

    @SerializedName("duration")
    private final Integer duration;

    /**
     * The JSON key is "date" while the field is named timestamp, so renaming the field does not
     * change the mapping but editing the annotation string does.
     */
    @SerializedName("date")
    private final String timestamp;

    private String vin;

    public LastTripStatistics(String vin, Double totalDistance, Double electricDistance,
            Double avgElectricConsumption, Double avgCombinedConsumption, Double avgRecuperation,
            Double efficiencyValue, Double totalConsumptionValue, Double auxiliaryConsumptionValue,
            Double drivingModeValue, Double accelerationValue, Double anticipationValue,
            Double electricDistanceRatio, Double savedFuel, Integer duration, String timestamp) {
        this.vin = vin;
        this.totalDistance = totalDistance;
        this.electricDistance = electricDistance;
        this.avgElectricConsumption = avgElectricConsumption;
        this.avgCombinedConsumption = avgCombinedConsumption;
        this.avgRecuperation = avgRecuperation;
        this.efficiencyValue = efficiencyValue;
        this.totalConsumptionValue = totalConsumptionValue;
        this.auxiliaryConsumptionValue = auxiliaryConsumptionValue;
        this.drivingModeValue = drivingModeValue;
        this.accelerationValue = accelerationValue;
        this.anticipationValue = anticipationValue;
        this.electricDistanceRatio = electricDistanceRatio;
        this.savedFuel = savedFuel;
        this.duration = duration;
        this.timestamp = timestamp;
    }

    /**
     * vin takes part in equals and hashCode. Changing it while the instance sits in a hash-based
     * set or map breaks later lookups of that instance.
     */
    public final void setVin(String vin) {
        this.vin = vin;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public LastTripStatistics(String vin, Double totalDistance, Double electricDistance,
            Double avgElectricConsumption, Double avgCombinedConsumption, Double avgRecuperation,
            Double efficiencyValue, Double totalConsumptionValue, Double auxiliaryConsumptionValue,
            Double drivingModeValue, Double accelerationValue, Double anticipationValue,
            Double electricDistanceRatio, Double savedFuel, Integer duration, String timestamp,
            int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 0 (value 1) maps to vin, which defaults to "" rather than null. Bits 1 through 15
        // map to the remaining arguments in declaration order, up to 0x8000 for timestamp, and
        // those default to null. For example, mask 0x8001 resets vin and timestamp and keeps all
        // the metrics passed in.
        this((defaultsMask & 1) != 0 ? "" : vin,
                (defaultsMask & 2) != 0 ? (Double) null : totalDistance,
                (defaultsMask & 4) != 0 ? (Double) null : electricDistance,
                (defaultsMask & 8) != 0 ? (Double) null : avgElectricConsumption,
                (defaultsMask & 0x10) != 0 ? (Double) null : avgCombinedConsumption,
                (defaultsMask & 0x20) != 0 ? (Double) null : avgRecuperation,
                (defaultsMask & 0x40) != 0 ? (Double) null : efficiencyValue,
                (defaultsMask & 0x80) != 0 ? (Double) null : totalConsumptionValue,
                (defaultsMask & 0x100) != 0 ? (Double) null : auxiliaryConsumptionValue,
                (defaultsMask & 0x200) != 0 ? (Double) null : drivingModeValue,
                (defaultsMask & 0x400) != 0 ? (Double) null : accelerationValue,
                (defaultsMask & 0x800) != 0 ? (Double) null : anticipationValue,
                (defaultsMask & 0x1000) != 0 ? (Double) null : electricDistanceRatio,
                (defaultsMask & 0x2000) != 0 ? (Double) null : savedFuel,
                (defaultsMask & 0x4000) != 0 ? (Integer) null : duration,
                (defaultsMask & 0x8000) != 0 ? (String) null : timestamp);
    }

    /**
     * 65535 is 0xFFFF, which sets all sixteen bits, so every null passed here is replaced by its
     * default. The result has vin as the empty string and every other field null. Gson uses this
     * no-arg constructor when it creates instances, so the same starting state applies before JSON
     * values are written.
     */
    public LastTripStatistics() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535,
                null);
    }

    public final Double getTotalDistance() {
        return this.totalDistance;
    }

    public final Double getElectricDistance() {
        return this.electricDistance;
    }

    public final Double getAvgElectricConsumption() {
        return this.avgElectricConsumption;
    }

    public final Double getAvgCombinedConsumption() {
        return this.avgCombinedConsumption;
    }

    public final Double getAvgRecuperation() {
        return this.avgRecuperation;
    }

    public final Double getEfficiencyValue() {
        return this.efficiencyValue;
    }

    public final Double getTotalConsumptionValue() {
        return this.totalConsumptionValue;
    }

    public final Double getAuxiliaryConsumptionValue() {
        return this.auxiliaryConsumptionValue;
    }

    public final Double getDrivingModeValue() {
        return this.drivingModeValue;
    }

    public final Double getAccelerationValue() {
        return this.accelerationValue;
    }

    public final Double getAnticipationValue() {
        return this.anticipationValue;
    }

    public final Double getElectricDistanceRatio() {
        return this.electricDistanceRatio;
    }

    public final Double getSavedFuel() {
        return this.savedFuel;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    /**
     * Identity short-circuits to true. A null argument or a different runtime class gives false.
     */
    public boolean equals(Object obj) {
        LastTripStatistics lastTripStatistics = this;
        boolean z = true;
        if (lastTripStatistics != obj) {
            boolean z2 = false;
            if (obj != null) {
                // Comparing getClass instead of using instanceof behaves the same here, because
                // the class is final and null has already been excluded.
                if (Intrinsics.areEqual(getClass(), obj.getClass())) {
                    LastTripStatistics lastTripStatistics2 = (LastTripStatistics) obj;
                    // With no timestamp, the method falls back to Object.equals, which is
                    // reference identity. That is already known to be false at this point, so a
                    // record without a timestamp equals only itself.
                    if (this.timestamp == null) {
                        z2 = super.equals(obj);
                    } else if (Intrinsics.areEqual((Object) this.timestamp, (Object) lastTripStatistics2.timestamp)
                            && Intrinsics.areEqual((Object) this.vin, (Object) lastTripStatistics2.vin)) {
                        z2 = true;
                    }
                    return z2;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes vin and timestamp, the same two fields equals compares, so equal records hash alike.
     * vin is dereferenced without a null check, so it must be non-null when this runs. A null
     * timestamp adds 0.
     */
    public int hashCode() {
        int i = this.vin.hashCode() * 31;
        String str2 = this.timestamp;
        return i + (str2 != null ? str2.hashCode() : 0);
    }

    /**
     * Lists vin and all fifteen other fields, unlike equals and hashCode, so two records that
     * print differently can still be equal.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LastTripStatistics(vin=");
        stringBuilder.append(this.vin);
        stringBuilder.append(", totalDistance=");
        stringBuilder.append(this.totalDistance);
        stringBuilder.append(", electricDistance=");
        stringBuilder.append(this.electricDistance);
        stringBuilder.append(", avgElectricConsumption=");
        stringBuilder.append(this.avgElectricConsumption);
        stringBuilder.append(", avgCombinedConsumption=");
        stringBuilder.append(this.avgCombinedConsumption);
        stringBuilder.append(", avgRecuperation=");
        stringBuilder.append(this.avgRecuperation);
        stringBuilder.append(", efficiencyValue=");
        stringBuilder.append(this.efficiencyValue);
        stringBuilder.append(", totalConsumptionValue=");
        stringBuilder.append(this.totalConsumptionValue);
        stringBuilder.append(", auxiliaryConsumptionValue=");
        stringBuilder.append(this.auxiliaryConsumptionValue);
        stringBuilder.append(", drivingModeValue=");
        stringBuilder.append(this.drivingModeValue);
        stringBuilder.append(", accelerationValue=");
        stringBuilder.append(this.accelerationValue);
        stringBuilder.append(", anticipationValue=");
        stringBuilder.append(this.anticipationValue);
        stringBuilder.append(", electricDistanceRatio=");
        stringBuilder.append(this.electricDistanceRatio);
        stringBuilder.append(", savedFuel=");
        stringBuilder.append(this.savedFuel);
        stringBuilder.append(", duration=");
        stringBuilder.append(this.duration);
        stringBuilder.append(", timestamp=");
        stringBuilder.append(this.timestamp);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
