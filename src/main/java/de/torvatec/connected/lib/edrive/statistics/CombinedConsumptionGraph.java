/*
 * Builds the combined-consumption page of the statistics graphs from one VehicleStatistics2. Three
 * formatter results become three Bars (last trip, all trips, community); each bar takes the
 * value's number as its height, its text as the y label and a localized caption as the x label.
 * The title and the average label come from string resources, and the average label is filled in
 * with the last-trip value's unit. All the work happens once in the constructor; the getters then
 * only return stored fields, and the community bar stays null unless it was asked for.
 */
package de.torvatec.connected.lib.edrive.statistics;

import android.content.res.Resources;
import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;
import de.torvatec.connected.lib.vehicle.format.FormattedStatistic;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedConsumptionGraph implements ConsumptionGraphData {
    private final EdriveStatisticType type;
    private final String title;
    private final String averageLabel;
    private final String unit;
    private final Bar lastTripBar;
    private final Bar allTripsBar;
    private final Bar communityBar;
    /**
     * These are the three formatted statistics the bars were built from; they are kept for the
     * object's lifetime but are not exposed by any getter.
     */
    private final FormattedStatistic lastTripValue;
    private final FormattedStatistic allTripsValue;
    private final FormattedStatistic communityValue;

    /**
     * The three formatter calls must come first, because the average label, the unit and all three
     * bars read from their results. With showCommunity false, the community value is still
     * formatted and its bar still built, but the bar is dropped.
     */
    public CombinedConsumptionGraph(boolean showCommunity, VehicleStatistics2 statistics, StatisticsFormatter formatter, Resources resources) {
        double lastTripMagnitude;
        Intrinsics.checkParameterIsNotNull(statistics, "statistics");
        Intrinsics.checkParameterIsNotNull(formatter, "formatter");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        this.lastTripValue = formatter.formatAverageConsumption(statistics);
        this.allTripsValue = formatter.formatOverallDistance(statistics);
        this.communityValue = formatter.formatOverallDuration(statistics);
        this.type = EdriveStatisticType.COMBINED_CONSUMPTION;
        String titleText = resources.getString(StringResources.edrive_combined_consumption);
        Intrinsics.checkExpressionValueIsNotNull(titleText, "resources.getString(R.st\u2026ive_combined_consumption)");
        this.title = titleText;
        // The label's only format argument is the last-trip unit, so the label names the same unit
        // that the last-trip bar is measured in.
        String averageLabelText = resources.getString(StringResources.edrive_average_consumption, new Object[]{this.lastTripValue.getUnit()});
        Intrinsics.checkExpressionValueIsNotNull(averageLabelText, "resources.getString(R.st\u2026tion, lastTripValue.unit)");
        this.averageLabel = averageLabelText;
        // unit holds the combined value-and-unit text of the last-trip statistic, not the bare
        // unit.
        this.unit = this.lastTripValue.getValueAndUnit();
        Double value = this.lastTripValue.getValue();
        double communityMagnitude = 0.0d;
        // A missing value draws a bar of height 0.0. Its y label still comes from
        // getValueAsString, so the text shown can differ from the height drawn.
        if (value != null) {
            lastTripMagnitude = value.doubleValue();
        } else {
            lastTripMagnitude = 0.0d;
        }
        double magnitude = lastTripMagnitude;
        String valueAsString = this.lastTripValue.getValueAsString();
        String barLabel = resources.getString(StringResources.edrive_graph_last_trip_avg);
        Intrinsics.checkExpressionValueIsNotNull(barLabel, "resources.getString(R.st\u2026rive_graph_last_trip_avg)");
        this.lastTripBar = new Bar(magnitude, valueAsString, barLabel);
        value = this.allTripsValue.getValue();
        // This null-check message is kept in a local and used for the all-trips caption below.
        String str = "resources.getString(R.st\u2026rive_graph_all_trips_avg)";
        double allTripsMagnitude;
        if (value != null) {
            allTripsMagnitude = value.doubleValue();
        } else {
            allTripsMagnitude = 0.0d;
        }
        magnitude = allTripsMagnitude;
        valueAsString = this.allTripsValue.getValueAsString();
        barLabel = resources.getString(StringResources.edrive_graph_all_trips_avg);
        Intrinsics.checkExpressionValueIsNotNull(barLabel, str);
        this.allTripsBar = new Bar(magnitude, valueAsString, barLabel);
        value = this.communityValue.getValue();
        // communityMagnitude was set to 0.0 earlier, so a null value simply leaves it there and no
        // else branch is needed.
        if (value != null) {
            communityMagnitude = value.doubleValue();
        }
        magnitude = communityMagnitude;
        valueAsString = this.communityValue.getValueAsString();
        barLabel = resources.getString(StringResources.edrive_graph_community_avg);
        Intrinsics.checkExpressionValueIsNotNull(barLabel, "resources.getString(R.st\u2026rive_graph_community_avg)");
        Bar it = new Bar(magnitude, valueAsString, barLabel);
        // The bar is kept only when showCommunity is true; otherwise the field is null, and anyone
        // calling getCommunityBar must handle that.
        this.communityBar = showCommunity ? it : null;
    }

    public EdriveStatisticType getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getAverageLabel() {
        return this.averageLabel;
    }

    public String getUnit() {
        return this.unit;
    }

    public Bar getLastTripBar() {
        return this.lastTripBar;
    }

    public Bar getAllTripsBar() {
        return this.allTripsBar;
    }

    public Bar getCommunityBar() {
        return this.communityBar;
    }
}
