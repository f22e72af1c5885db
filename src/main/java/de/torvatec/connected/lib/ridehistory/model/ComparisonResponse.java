/*
 * Gson-bound holder for one comparison figure, read from the JSON keys label, value and unit. Only
 * value and unit have getters, which RideHistoryMapper reads, while equals, hashCode and toString
 * cover all three fields.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ComparisonResponse {

    @SerializedName("label")
    private String label;
    @SerializedName("value")
    private Integer value;
    @SerializedName("unit")
    private String unit;

    public ComparisonResponse() {

    }

    public final Integer getValue() {
        return value;
    }

    public final String getUnit() {
        return unit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComparisonResponse)) return false;

        ComparisonResponse that = (ComparisonResponse) other;
        return Intrinsics.areEqual(this.label, that.label) &&
                Intrinsics.areEqual(this.value, that.value) &&
                Intrinsics.areEqual(this.unit, that.unit);
    }

    @Override
    public int hashCode() {
        // Null-safe hash with multiplier 31 in field order: label null, value 5 and unit null give
        // 0, then 31*0+5 = 5, then 31*5+0 = 155.
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ComparisonResponse(label=" + label + ", value=" + value + ", unit=" + unit + ")";
    }
}
