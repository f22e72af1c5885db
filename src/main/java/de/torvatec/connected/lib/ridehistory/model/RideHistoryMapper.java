/*
 * Converts Gson-parsed distance responses into the TotalDistanceElement view element. Every
 * missing string becomes an empty string and every missing number becomes 0, so none of the
 * element's parts is null. The public method splits the response into a total, a comparison and
 * two monthly lists and passes each to a private helper; the mapper keeps no state.
 */
package de.torvatec.connected.lib.ridehistory.model;

import java.util.List;
import java.util.stream.Collectors;
import kotlin.collections.CollectionsKt;

public final class RideHistoryMapper {

    public final DrivingSummaryElement.TotalDistanceElement toTotalDistanceElement(TotalDistanceResponse value) {
        // Returns null only when the whole response is null; otherwise every part defaults.
        return value != null ? new DrivingSummaryElement.TotalDistanceElement(
                value.getTitle() != null ? value.getTitle() : "",
                toTotalSummary(value.getTotal()),
                toComparisonValue(value.getComparison()),
                value.getThisMonth() != null ?
                        toSummary(value.getThisMonth()) : CollectionsKt.emptyList(),
                value.getLastMonth() != null ?
                        toSummary(value.getLastMonth()) : CollectionsKt.emptyList()) : null;
    }

    private RideValue.PlainValue toTotalSummary(ValueResponse value) {
        // Example: a response with unit null and value 12 gives a PlainValue built from an empty
        // string and 12; a null response gives an empty string and 0.
        return new RideValue.PlainValue(value != null && value.getUnit() != null ? value.getUnit() : "",
                value != null && value.getValue() != null ? value.getValue() : 0);
    }

    private RideValue.UnitValue toComparisonValue(ComparisonResponse value) {
        return new RideValue.UnitValue(value != null && value.getUnit() != null ? value.getUnit() : "",
                value != null && value.getValue() != null ? value.getValue() : 0,
                value != null && value.getUnit() != null ? value.getUnit() : "");
    }

    private List<RideValue.UnitValue> toSummary(List<MonthlyValueResponse> value) {
        // Needs a non-null list, which the public method ensures. Order is kept, an empty list
        // maps to an empty list, and null entries become default items through toSummaryItem.
        return value.stream().map(this::toSummaryItem).collect(Collectors.toList());
    }

    private RideValue.UnitValue toSummaryItem(MonthlyValueResponse value) {
        return new RideValue.UnitValue(
                value != null && value.getUnit() != null ? value.getUnit() : "",
                value != null && value.getValue() != null ? value.getValue() : 0,
                value != null && value.getUnit() != null ? value.getUnit() : "");
    }
}
