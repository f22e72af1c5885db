/*
 * Pairs a numeric value with its unit string as read from JSON, with Lombok getters and
 * value-based equality.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;
import lombok.Getter;
import lombok.ToString;

@Getter @ToString
public final class ValueResponse {

    /**
     * Boxed, so it stays null when the key is absent.
     */
    @SerializedName("value")
    private Integer value;
    @SerializedName("unit")
    private String unit;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueResponse)) {
            return false;
        }
        ValueResponse that = (ValueResponse) other;
        return Objects.equals(value, that.value) && Objects.equals(unit, that.unit);
    }

    @Override
    public int hashCode() {
        // A value of 5 with a null unit hashes to 5*31+0 = 155, and two null fields give 0.
        int result = Objects.hashCode(value);
        result = result * 31 + Objects.hashCode(unit);
        return result;
    }

}
