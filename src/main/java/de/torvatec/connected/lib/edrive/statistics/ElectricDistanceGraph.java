/*
 * Builds the electric-distance page from one VehicleStatistics2. Three values from the formatter
 * become three Bars, each carrying the number as its height, its text as the y label and a
 * localized caption as the x label. Unlike the consumption pages, the average label is a fixed
 * string with no unit filled in, and that same string also captions the last-trip bar. The
 * constructor does all the work; the getters return stored fields, and the community bar is null
 * unless requested.
 */
package de.torvatec.connected.lib.edrive.statistics;

import android.content.res.Resources;
import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;
import de.torvatec.connected.lib.vehicle.format.FormattedStatistic;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;
import kotlin.jvm.internal.Intrinsics;

public final class ElectricDistanceGraph implements ConsumptionGraphData {
    private final EdriveStatisticType type;
    private final String title;
    private final String averageLabel;
    private final String unit;
    private final Bar lastTripBar;
    private final Bar allTripsBar;
    private final Bar communityBar;
    /**
     * These are the formatted sources of the three bars; they are kept after construction but no
     * getter exposes them.
     */
    private final FormattedStatistic lastTripValue;
    private final FormattedStatistic allTripsValue;
    private final FormattedStatistic communityValue;

    /**
     * The formatter calls must run before anything else, because the unit and all three bars read
     * their results. With showCommunity false, the community bar is still built but never stored.
     */
    public ElectricDistanceGraph(boolean showCommunity, VehicleStatistics2 statistics, StatisticsFormatter formatter, Resources resources) {
        double lastTripMagnitude;
        Intrinsics.checkParameterIsNotNull(statistics, "statistics");
        Intrinsics.checkParameterIsNotNull(formatter, "formatter");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        this.lastTripValue = formatter.formatLimit(statistics);
        this.allTripsValue = formatter.formatRange(statistics);
        this.communityValue = formatter.formatTotal(statistics);
        this.type = EdriveStatisticType.ELECTRIC_DISTANCE_DRIVEN;
        String labelText = resources.getString(StringResources.edrive_electric_distance_driven);
        Intrinsics.checkExpressionValueIsNotNull(labelText, "resources.getString(R.st\u2026electric_distance_driven)");
        this.title = labelText;
        // The labelText local is reused here, and the same resource is fetched again below to
        // caption the last-trip bar.
        labelText = resources.getString(StringResources.edrive_since_last_charge);
        Intrinsics.checkExpressionValueIsNotNull(labelText, "resources.getString(R.st\u2026edrive_since_last_charge)");
        this.averageLabel = labelText;
        // unit is the last-trip statistic's value-and-unit text, so it includes the number as well
        // as the unit.
        this.unit = this.lastTripValue.getValueAndUnit();
        Double value = this.lastTripValue.getValue();
        double communityMagnitude = 0.0d;
        // A null value gives a bar height of 0.0, while the y label still comes from
        // getValueAsString, so the label and the height may disagree.
        if (value != null) {
            lastTripMagnitude = value.doubleValue();
        } else {
            lastTripMagnitude = 0.0d;
        }
        double magnitude = lastTripMagnitude;
        String valueAsString = this.lastTripValue.getValueAsString();
        String barLabel = resources.getString(StringResources.edrive_since_last_charge);
        Intrinsics.checkExpressionValueIsNotNull(barLabel, "resources.getString(R.st\u2026edrive_since_last_charge)");
        this.lastTripBar = new Bar(magnitude, valueAsString, barLabel);
        value = this.allTripsValue.getValue();
        double allTripsMagnitude;
        if (value != null) {
            allTripsMagnitude = value.doubleValue();
        } else {
            allTripsMagnitude = 0.0d;
        }
        magnitude = allTripsMagnitude;
        valueAsString = this.allTripsValue.getValueAsString();
        // The all-trips bar gets its own caption here instead of the graph-average caption used by
        // the consumption pages.
        barLabel = resources.getString(StringResources.edrive_personal_best);
        Intrinsics.checkExpressionValueIsNotNull(barLabel, "resources.getString(R.string.edrive_personal_best)");
        this.allTripsBar = new Bar(magnitude, valueAsString, barLabel);
        value = this.communityValue.getValue();
        // No else branch is needed because communityMagnitude already starts at 0.0.
        if (value != null) {
            communityMagnitude = value.doubleValue();
        }
        magnitude = communityMagnitude;
        valueAsString = this.communityValue.getValueAsString();
        barLabel = resources.getString(StringResources.edrive_community_best);
        Intrinsics.checkExpressionValueIsNotNull(barLabel, "resources.getString(R.st\u2026ng.edrive_community_best)");
        Bar it = new Bar(magnitude, valueAsString, barLabel);
        // The field is null unless showCommunity is true, so callers of getCommunityBar must check
        // for null.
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
