/*
 * Gson-bound consumption section made of a title, a total value, a comparison and two monthly
 * blocks. It has no getters, so the code here only compares, hashes and prints it, and it leaves
 * each nested object's equality and hash to that object.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumptionResponse {

    @SerializedName("title")
    private String title;
    @SerializedName("total")
    private ValueResponse total;
    @SerializedName("comparison")
    private ComparisonResponse comparison;
    /**
     * Gson reads either thismonth or thisMonth into this field; if both keys appear, the last one
     * processed wins, and serialization writes thismonth.
     */
    @SerializedName(value = "thismonth", alternate = "thisMonth")
    private MonthlyConsumptionResponse thisMonth;
    @SerializedName(value = "lastmonth", alternate = "lastMonth")
    private MonthlyConsumptionResponse lastMonth;

    public ConsumptionResponse() {

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConsumptionResponse)) return false;

        ConsumptionResponse that = (ConsumptionResponse) other;
        // Intrinsics.areEqual counts two nulls as equal and a null against a non-null as unequal,
        // so a section missing from both payloads still compares equal.
        return Intrinsics.areEqual(this.title, that.title) &&
                Intrinsics.areEqual(this.total, that.total) &&
                Intrinsics.areEqual(this.comparison, that.comparison) &&
                Intrinsics.areEqual(this.thisMonth, that.thisMonth) &&
                Intrinsics.areEqual(this.lastMonth, that.lastMonth);
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (total != null ? total.hashCode() : 0);
        result = 31 * result + (comparison != null ? comparison.hashCode() : 0);
        result = 31 * result + (thisMonth != null ? thisMonth.hashCode() : 0);
        result = 31 * result + (lastMonth != null ? lastMonth.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConsumptionResponse(title=" + title +
                ", total=" + total + ", comparison=" + comparison +
                ", thisMonth=" + thisMonth + ", lastMonth=" + lastMonth + ")";
    }
}
