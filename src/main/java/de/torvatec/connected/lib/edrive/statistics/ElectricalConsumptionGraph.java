/*
 * Builds the electrical-consumption page from one VehicleStatistics2. Three formatter results are
 * turned into last-trip, all-trips and community Bars, each with its number as the height, its
 * text as the y label and a localized caption as the x label. The title comes from resources, and
 * the average label is formatted with the last-trip unit. Everything is computed once in the
 * constructor; the getters only return fields, and the community bar exists only when
 * showCommunity is true.
 */
package de.torvatec.connected.lib.edrive.statistics;

import android.content.res.Resources;
import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;
import de.torvatec.connected.lib.vehicle.format.FormattedStatistic;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;
import kotlin.jvm.internal.Intrinsics;

public final class ElectricalConsumptionGraph implements ConsumptionGraphData {
    private final EdriveStatisticType type;
    private final String title;
    private final String averageLabel;
    private final String unit;
    private final Bar lastTripBar;
    private final Bar allTripsBar;
    private final Bar communityBar;
    /**
     * These keep the three formatted statistics the bars come from; no getter returns them.
     */
    private final FormattedStatistic lastTripValue;
    private final FormattedStatistic allTripsValue;
    private final FormattedStatistic communityValue;

    /**
     * The formatter results are read first because the average label, the unit and every bar
     * depend on them. A false showCommunity does not skip building the community bar; it only
     * keeps the bar out of the field.
     */
    public ElectricalConsumptionGraph(boolean showCommunity, VehicleStatistics2 statistics, StatisticsFormatter formatter, Resources resources) {
        double lastTripMagnitude;
        Intrinsics.checkParameterIsNotNull(statistics, "statistics");
        Intrinsics.checkParameterIsNotNull(formatter, "formatter");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        this.lastTripValue = formatter.formatTripDistance(statistics);
        this.allTripsValue = formatter.formatTripDuration(statistics);
        this.communityValue = formatter.formatAverageSpeed(statistics);
        this.type = EdriveStatisticType.ELECTRICAL_CONSUMPTION;
        String titleText = resources.getString(StringResources.edrive_electrical_consumption);
        Intrinsics.checkExpressionValueIsNotNull(titleText, "resources.getString(R.st\u2026e_electrical_consumption)");
        this.title = titleText;
        // The last-trip unit is passed as the format argument, so this label matches the unit of
        // the last-trip bar.
        String averageLabelText = resources.getString(StringResources.edrive_average_consumption, new Object[]{this.lastTripValue.getUnit()});
        Intrinsics.checkExpressionValueIsNotNull(averageLabelText, "resources.getString(R.st\u2026tion, lastTripValue.unit)");
        this.averageLabel = averageLabelText;
        // This holds the value together with its unit, for example whatever getValueAndUnit
        // returns for the last-trip statistic.
        this.unit = this.lastTripValue.getValueAndUnit();
        Double value = this.lastTripValue.getValue();
        double communityMagnitude = 0.0d;
        // When the value is missing, the bar's height falls back to 0.0, but its y label still
        // uses getValueAsString, so the drawn height and the text can differ.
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
        // This message is stored once and reused by the null check on the all-trips caption.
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
        // communityMagnitude was already initialised to 0.0, so a null value keeps that height.
        if (value != null) {
            communityMagnitude = value.doubleValue();
        }
        magnitude = communityMagnitude;
        valueAsString = this.communityValue.getValueAsString();
        barLabel = resources.getString(StringResources.edrive_graph_community_avg);
        Intrinsics.checkExpressionValueIsNotNull(barLabel, "resources.getString(R.st\u2026rive_graph_community_avg)");
        Bar it = new Bar(magnitude, valueAsString, barLabel);
        // The field is left null when showCommunity is false, and getCommunityBar then returns
        // null.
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
