/*
 * Holds the time-spent block of a ride-history response: a title, a total with unit, a comparison
 * group and this month's entries as a list of MonthlyValueResponse. All four fields take part in
 * equals and hashCode.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;
import lombok.ToString;

@ToString
public final class TimeSpentResponse {

    @SerializedName("title")
    private String title;
    @SerializedName("total")
    private ValueResponse total;
    @SerializedName("comparison")
    private RideValue.MultipleValues comparison;
    /**
     * Accepts "thismonth" or "thisMonth" when parsing. Unlike FuelingCountsResponse, the month
     * data here is a list of labelled values.
     */
    @SerializedName(value = "thismonth", alternate = {"thisMonth"})
    private List<MonthlyValueResponse> thisMonth;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSpentResponse)) {
            return false;
        }
        TimeSpentResponse that = (TimeSpentResponse) other;
        return Objects.equals(title, that.title) && Objects.equals(total, that.total)
                && Objects.equals(comparison, that.comparison) && Objects.equals(thisMonth, that.thisMonth);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(title);
        result = result * 31 + Objects.hashCode(total);
        result = result * 31 + Objects.hashCode(comparison);
        result = result * 31 + Objects.hashCode(thisMonth);
        return result;
    }

}
