/*
 * Holds one labelled monthly amount with its unit, read from JSON. Only value and unit get Lombok
 * getters; in the shown code, label is read only by toString, equals and hashCode.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;
import lombok.Getter;
import lombok.ToString;

@ToString
public final class MonthlyValueResponse {

    @SerializedName("label")
    private String label;
    @Getter
    @SerializedName("value")
    private Integer value;
    @Getter
    @SerializedName("unit")
    private String unit;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthlyValueResponse)) {
            return false;
        }
        MonthlyValueResponse that = (MonthlyValueResponse) other;
        return Objects.equals(label, that.label) && Objects.equals(value, that.value)
                && Objects.equals(unit, that.unit);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(label);
        result = result * 31 + Objects.hashCode(value);
        result = result * 31 + Objects.hashCode(unit);
        return result;
    }

}
