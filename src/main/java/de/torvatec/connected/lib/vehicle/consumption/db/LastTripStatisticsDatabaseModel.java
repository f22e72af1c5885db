/*
 * Holds one row of last-trip statistics for a vehicle as a mutable bean that DBFlow persists
 * through LastTripStatisticsDatabaseModelAdapter, which maps each field to a same-named column
 * with vin as the primary key. Every field is a nullable boxed value, so a field that was never
 * set is written as SQL NULL and read back as null. Callers either build an instance with all
 * sixteen values or start from the no-argument constructor and fill fields through the setters.
 * equals, hashCode and toString all cover the same sixteen fields in the same order, so equal
 * instances always hash alike.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import com.raizlabs.android.dbflow.structure.BaseModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends DBFlow's BaseModel so an instance can be saved, updated, deleted or loaded. The column
 * binding lives in the adapter, which calls the getters and setters below, so those accessors must
 * keep their names and types.
 */
public final class LastTripStatisticsDatabaseModel extends BaseModel {
    /**
     * Primary key of the table: the adapter's update, delete and existence check all match rows on
     * this value, so two models with the same vin address the same row.
     */
    private String vin;
    private Double totalDistance;
    private Double electricDistance;
    private Double averageElectricConsumption;
    private Double averageCombinedConsumption;

    private Double averageRecuperation;
    private Double efficiency;
    private Double totalConsumption;
    private Double auxiliaryConsumption;
    private Double drivingMode;
    private Double acceleration;
    private Double anticipation;

    /**
     * No relation to totalDistance or electricDistance is computed or enforced here; the ratio is
     * stored exactly as given.
     */
    private Double electricDistanceRatio;
    private Double savedFuel;
    /**
     * The only Integer field; the adapter binds it as a number into an INTEGER column and reads it
     * back with getIntOrDefault.
     */
    private Integer duration;

    /**
     * Kept as plain text in a TEXT column with no format parsed or checked, so any SQL comparison
     * or ordering on it is by string.
     */
    private String timestamp;

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public LastTripStatisticsDatabaseModel(String vin, Double totalDistance, Double electricDistance, Double averageElectricConsumption, Double averageCombinedConsumption, Double averageRecuperation, Double efficiency, Double totalConsumption, Double auxiliaryConsumption, Double drivingMode, Double acceleration, Double anticipation, Double electricDistanceRatio, Double savedFuel, Integer duration, String timestamp, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask, counting from 0, belongs to the n-th parameter, from vin at 0x1 to
        // timestamp at 0x8000; for example mask 0x8001 nulls only vin and timestamp and keeps the
        // other fourteen arguments. The marker argument is never read.
        this((mask & 1) != 0 ? (String) null : vin, (mask & 2) != 0 ? (Double) null : totalDistance, (mask & 4) != 0 ? (Double) null : electricDistance,
                (mask & 8) != 0 ? (Double) null : averageElectricConsumption, (mask & 0x10) != 0 ? (Double) null : averageCombinedConsumption,
                (mask & 0x20) != 0 ? (Double) null : averageRecuperation, (mask & 0x40) != 0 ? (Double) null : efficiency,
                (mask & 0x80) != 0 ? (Double) null : totalConsumption, (mask & 0x100) != 0 ? (Double) null : auxiliaryConsumption,
                (mask & 0x200) != 0 ? (Double) null : drivingMode, (mask & 0x400) != 0 ? (Double) null : acceleration,
                (mask & 0x800) != 0 ? (Double) null : anticipation, (mask & 0x1000) != 0 ? (Double) null : electricDistanceRatio,
                (mask & 0x2000) != 0 ? (Double) null : savedFuel, (mask & 0x4000) != 0 ? (Integer) null : duration,
                (mask & 0x8000) != 0 ? (String) null : timestamp);
    }

    public final String getVin() {
        return vin;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    public final void setTotalDistance(Double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final Double getTotalDistance() {
        return totalDistance;
    }

    public final void setElectricDistance(Double electricDistance) {
        this.electricDistance = electricDistance;
    }

    public final Double getElectricDistance() {
        return electricDistance;
    }

    public final void setAverageElectricConsumption(Double averageElectricConsumption) {
        this.averageElectricConsumption = averageElectricConsumption;
    }

    public final Double getAverageElectricConsumption() {
        return averageElectricConsumption;
    }

    public final void setAverageCombinedConsumption(Double averageCombinedConsumption) {
        this.averageCombinedConsumption = averageCombinedConsumption;
    }

    public final Double getAverageCombinedConsumption() {
        return averageCombinedConsumption;
    }

    public final void setAverageRecuperation(Double averageRecuperation) {
        this.averageRecuperation = averageRecuperation;
    }

    public final Double getAverageRecuperation() {
        return averageRecuperation;
    }

    public final void setEfficiency(Double efficiency) {
        this.efficiency = efficiency;
    }

    public final Double getEfficiency() {
        return efficiency;
    }

    public final void setTotalConsumption(Double totalConsumption) {
        this.totalConsumption = totalConsumption;
    }

    public final Double getTotalConsumption() {
        return totalConsumption;
    }

    public final void setAuxiliaryConsumption(Double auxiliaryConsumption) {
        this.auxiliaryConsumption = auxiliaryConsumption;
    }

    public final Double getAuxiliaryConsumption() {
        return auxiliaryConsumption;
    }

    public final void setDrivingMode(Double drivingMode) {
        this.drivingMode = drivingMode;
    }

    public final Double getDrivingMode() {
        return drivingMode;
    }

    public final void setAcceleration(Double acceleration) {
        this.acceleration = acceleration;
    }

    public final Double getAcceleration() {
        return acceleration;
    }

    public final void setAnticipation(Double anticipation) {
        this.anticipation = anticipation;
    }

    public final Double getAnticipation() {
        return anticipation;
    }

    public final void setElectricDistanceRatio(Double electricDistanceRatio) {
        this.electricDistanceRatio = electricDistanceRatio;
    }

    public final Double getElectricDistanceRatio() {
        return electricDistanceRatio;
    }

    public final void setSavedFuel(Double savedFuel) {
        this.savedFuel = savedFuel;
    }

    public final Double getSavedFuel() {
        return savedFuel;
    }

    public final void setDuration(Integer duration) {
        this.duration = duration;
    }

    public final Integer getDuration() {
        return duration;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final String getTimestamp() {
        return timestamp;
    }

    /**
     * Stores the sixteen references as given, with no checks or defaults; null is accepted for
     * every field, vin included.
     */
    public LastTripStatisticsDatabaseModel(String vin, Double totalDistance, Double electricDistance, Double averageElectricConsumption, Double averageCombinedConsumption, Double averageRecuperation, Double efficiency, Double totalConsumption, Double auxiliaryConsumption, Double drivingMode, Double acceleration, Double anticipation, Double electricDistanceRatio, Double savedFuel, Integer duration, String timestamp) {
        this.vin = vin;
        this.totalDistance = totalDistance;
        this.electricDistance = electricDistance;
        this.averageElectricConsumption = averageElectricConsumption;
        this.averageCombinedConsumption = averageCombinedConsumption;
        this.averageRecuperation = averageRecuperation;
        this.efficiency = efficiency;
        this.totalConsumption = totalConsumption;
        this.auxiliaryConsumption = auxiliaryConsumption;
        this.drivingMode = drivingMode;
        this.acceleration = acceleration;
        this.anticipation = anticipation;
        this.electricDistanceRatio = electricDistanceRatio;
        this.savedFuel = savedFuel;
        this.duration = duration;
        this.timestamp = timestamp;
    }

    /**
     * The adapter's createModel builds instances through this constructor before loadFields fills
     * them from a cursor row.
     */
    public LastTripStatisticsDatabaseModel() {
        // 65535 is 0xFFFF, all sixteen mask bits set, so every argument passed here is replaced by
        // null and the object starts with all fields null.
        this((String)null, (Double)null, (Double)null, (Double)null, (Double)null, (Double)null, (Double)null, (Double)null, (Double)null, (Double)null, (Double)null, (Double)null, (Double)null, (Double)null, (Integer)null, (String)null, 65535, (DefaultConstructorMarker)null);
    }

    /**
     * Value equality over all sixteen fields. Identity short-circuits first, and a null or
     * non-model argument gives false because instanceof fails for both.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else {
            if(other instanceof LastTripStatisticsDatabaseModel) {
                LastTripStatisticsDatabaseModel model = (LastTripStatisticsDatabaseModel)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals,
                // so the Double fields follow Double.equals: NaN equals NaN, while 0.0 and -0.0
                // differ.
                if(Intrinsics.areEqual((Object) this.vin, (Object) model.vin) && Intrinsics.areEqual((Object) this.totalDistance, (Object) model.totalDistance) && Intrinsics.areEqual((Object) this.electricDistance, (Object) model.electricDistance) && Intrinsics.areEqual((Object) this.averageElectricConsumption, (Object) model.averageElectricConsumption) && Intrinsics.areEqual((Object) this.averageCombinedConsumption, (Object) model.averageCombinedConsumption) && Intrinsics.areEqual((Object) this.averageRecuperation, (Object) model.averageRecuperation) && Intrinsics.areEqual((Object) this.efficiency, (Object) model.efficiency) && Intrinsics.areEqual((Object) this.totalConsumption, (Object) model.totalConsumption) && Intrinsics.areEqual((Object) this.auxiliaryConsumption, (Object) model.auxiliaryConsumption) && Intrinsics.areEqual((Object) this.drivingMode, (Object) model.drivingMode) && Intrinsics.areEqual((Object) this.acceleration, (Object) model.acceleration) && Intrinsics.areEqual((Object) this.anticipation, (Object) model.anticipation) && Intrinsics.areEqual((Object) this.electricDistanceRatio, (Object) model.electricDistanceRatio) && Intrinsics.areEqual((Object) this.savedFuel, (Object) model.savedFuel) && Intrinsics.areEqual(this.duration, model.duration) && Intrinsics.areEqual((Object) this.timestamp, (Object) model.timestamp)) {
                    return true;
                }
            }

            // Reached both for other types and for models that differ in any field.
            return false;
        }
    }

    /**
     * Folds each field's hash in declaration order with multiplier 31, using 0 for null; int
     * overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        // Example: with only vin set and every other field null, each later step adds 0 and
        // multiplies by 31, so the result is vin.hashCode() times 31 to the fifteenth power,
        // wrapped to int.
        int result = (this.vin != null ? this.vin.hashCode() : 0) * 31;
        result = (result + (this.totalDistance != null ? this.totalDistance.hashCode() : 0)) * 31;
        result = (result + (this.electricDistance != null ? this.electricDistance.hashCode() : 0)) * 31;
        result = (result + (this.averageElectricConsumption != null ? this.averageElectricConsumption.hashCode() : 0)) * 31;
        result = (result + (this.averageCombinedConsumption != null ? this.averageCombinedConsumption.hashCode() : 0)) * 31;
        result = (result + (this.averageRecuperation != null ? this.averageRecuperation.hashCode() : 0)) * 31;
        result = (result + (this.efficiency != null ? this.efficiency.hashCode() : 0)) * 31;
        result = (result + (this.totalConsumption != null ? this.totalConsumption.hashCode() : 0)) * 31;
        result = (result + (this.auxiliaryConsumption != null ? this.auxiliaryConsumption.hashCode() : 0)) * 31;
        result = (result + (this.drivingMode != null ? this.drivingMode.hashCode() : 0)) * 31;
        result = (result + (this.acceleration != null ? this.acceleration.hashCode() : 0)) * 31;
        result = (result + (this.anticipation != null ? this.anticipation.hashCode() : 0)) * 31;
        result = (result + (this.electricDistanceRatio != null ? this.electricDistanceRatio.hashCode() : 0)) * 31;
        result = (result + (this.savedFuel != null ? this.savedFuel.hashCode() : 0)) * 31;
        result = (result + (this.duration != null ? this.duration.hashCode() : 0)) * 31;
        // The last field is added without a further multiplication, which is why the factor in the
        // example above is 31^15 and not 31^16.
        return result + (this.timestamp != null ? this.timestamp.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null fields shown as "null".
        return "LastTripStatisticsDatabaseModel(vin=" + this.vin + ", totalDistance=" + this.totalDistance + ", electricDistance=" + this.electricDistance + ", averageElectricConsumption=" + this.averageElectricConsumption + ", averageCombinedConsumption=" + this.averageCombinedConsumption + ", averageRecuperation=" + this.averageRecuperation + ", efficiency=" + this.efficiency + ", totalConsumption=" + this.totalConsumption + ", auxiliaryConsumption=" + this.auxiliaryConsumption + ", drivingMode=" + this.drivingMode + ", acceleration=" + this.acceleration + ", anticipation=" + this.anticipation + ", electricDistanceRatio=" + this.electricDistanceRatio + ", savedFuel=" + this.savedFuel + ", duration=" + this.duration + ", timestamp=" + this.timestamp + ")";
    }
}
