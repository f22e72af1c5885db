/*
 * Pairs a label with an untyped list of values read from JSON. Two instances are equal only when
 * the labels are equal and every list element, in order, is equal.
 */
package de.torvatec.connected.lib.ridehistory.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;
import lombok.ToString;

@ToString
public final class MonthlyConsumptionResponse {

    @SerializedName("label")
    private String label;
    @SerializedName("values")
    private List<Object> values;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthlyConsumptionResponse)) {
            return false;
        }
        MonthlyConsumptionResponse that = (MonthlyConsumptionResponse) other;
        return Objects.equals(label, that.label) && Objects.equals(values, that.values);
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 0. A null list adds 0 to the label's hash times 31.
        int result = Objects.hashCode(label);
        result = result * 31 + Objects.hashCode(values);
        return result;
    }

}
