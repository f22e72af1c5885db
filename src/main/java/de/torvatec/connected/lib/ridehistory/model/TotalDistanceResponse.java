/*
 * Holds the distance block of a ride-history response with a total, a comparison and per-month
 * entry lists for this and last month. Every field has a Lombok getter, and equals and hashCode
 * cover all five fields in declaration order.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;
import lombok.Getter;
import lombok.ToString;

/**
 * Distance response.
 */
@ToString
public final class TotalDistanceResponse {

    @Getter
    @SerializedName("title")
    private String title;
    @Getter
    @SerializedName("total")
    private ValueResponse total;
    @Getter
    @SerializedName("comparison")
    private ComparisonResponse comparison;
    /**
     * Both month lists accept the lowercase or camel-case key on read, and they are null when the
     * key is absent.
     */
    @Getter
    @SerializedName(value = "thismonth", alternate = "thisMonth")
    private List<MonthlyValueResponse> thisMonth;
    @Getter
    @SerializedName(value = "lastmonth", alternate = "lastMonth")
    private List<MonthlyValueResponse> lastMonth;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TotalDistanceResponse)) {
            return false;
        }
        TotalDistanceResponse that = (TotalDistanceResponse) other;
        return Objects.equals(title, that.title) && Objects.equals(total, that.total)
                && Objects.equals(comparison, that.comparison) && Objects.equals(thisMonth, that.thisMonth)
                && Objects.equals(lastMonth, that.lastMonth);
    }

    @Override
    public int hashCode() {
        // Five fields are folded with multiplier 31, so the title's hash is multiplied by 31 four
        // times before the result returns.
        int result = Objects.hashCode(title);
        result = result * 31 + Objects.hashCode(total);
        result = result * 31 + Objects.hashCode(comparison);
        result = result * 31 + Objects.hashCode(thisMonth);
        result = result * 31 + Objects.hashCode(lastMonth);
        return result;
    }

}
