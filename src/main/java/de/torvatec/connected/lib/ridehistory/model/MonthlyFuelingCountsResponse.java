/*
 * Holds a date string and an untyped values list mapped from JSON, with value-based equals and
 * hashCode over both.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;
import lombok.ToString;

@ToString
public final class MonthlyFuelingCountsResponse {

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("values")
    private List<Object> values;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthlyFuelingCountsResponse)) {
            return false;
        }
        MonthlyFuelingCountsResponse that = (MonthlyFuelingCountsResponse) other;
        // Objects.equals makes two null dates or two null lists compare equal.
        return Objects.equals(date, that.date) && Objects.equals(values, that.values);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(date);
        result = result * 31 + Objects.hashCode(values);
        return result;
    }

}
