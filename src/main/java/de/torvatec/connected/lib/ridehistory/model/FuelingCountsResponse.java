/*
 * Holds the fueling-count block of a ride-history response, filled from JSON through the Gson
 * names on its fields. equals and hashCode compare all four fields by value, so two blocks parsed
 * from the same JSON are equal.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;
import lombok.ToString;

@ToString
public final class FuelingCountsResponse {

    @SerializedName("title")
    private String title;
    @SerializedName("total")
    private ValueResponse total;
    @SerializedName("comparison")
    private RideValue.MultipleValues comparison;
    /**
     * Gson reads this object from either "thismonth" or "thisMonth", but writes it back as
     * "thismonth".
     */
    @SerializedName(value = "thismonth", alternate = {"thisMonth"})
    private MonthlyFuelingCountsResponse thisMonth;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FuelingCountsResponse)) {
            return false;
        }
        FuelingCountsResponse that = (FuelingCountsResponse) other;
        return Objects.equals(title, that.title) && Objects.equals(total, that.total)
                && Objects.equals(comparison, that.comparison) && Objects.equals(thisMonth, that.thisMonth);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null field counts as 0.
        int result = Objects.hashCode(title);
        result = result * 31 + Objects.hashCode(total);
        result = result * 31 + Objects.hashCode(comparison);
        result = result * 31 + Objects.hashCode(thisMonth);
        return result;
    }

}
