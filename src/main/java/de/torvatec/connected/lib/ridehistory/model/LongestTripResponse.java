/*
 * Holds the longest-trip block of a ride-history response as JSON-mapped fields. Total, timespan
 * and speed are value-and-unit pairs, date and car stay raw strings, and destinations is an
 * untyped list. Equality and hashing cover all seven fields.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;
import lombok.ToString;

@ToString
public final class LongestTripResponse {

    @SerializedName("title")
    private String title;
    @SerializedName("total")
    private ValueResponse total;
    /**
     * Typed as Object, so Gson keeps each element in its generic form (maps, lists, strings,
     * numbers) instead of a model class.
     */
    @SerializedName("destinations")
    private List<Object> destinations;
    @SerializedName("date")
    private String date;
    @SerializedName("car")
    private String car;
    /**
     * Either spelling is accepted on read, and "timespan" is used on write.
     */
    @SerializedName(value = "timespan", alternate = {"timeSpan"})
    private ValueResponse timespan;
    @SerializedName("speed")
    private ValueResponse speed;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongestTripResponse)) {
            return false;
        }
        LongestTripResponse that = (LongestTripResponse) other;
        // Destinations compare through List.equals, so the elements must match one by one and in
        // order.
        return Objects.equals(title, that.title) && Objects.equals(total, that.total)
                && Objects.equals(destinations, that.destinations) && Objects.equals(date, that.date)
                && Objects.equals(car, that.car) && Objects.equals(timespan, that.timespan)
                && Objects.equals(speed, that.speed);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(title);
        result = result * 31 + Objects.hashCode(total);
        result = result * 31 + Objects.hashCode(destinations);
        result = result * 31 + Objects.hashCode(date);
        result = result * 31 + Objects.hashCode(car);
        result = result * 31 + Objects.hashCode(timespan);
        result = result * 31 + Objects.hashCode(speed);
        return result;
    }

}
