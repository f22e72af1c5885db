/*
 * Builds the efficiency page. Instead of bars, it keeps the statistics and the formatter and turns
 * them into a CombinedRatingStats whenever asked. The title and the average label are resolved
 * once from string resources, and the DriveTrain passed in is handed back unchanged by
 * getRemoteData.
 */
package de.torvatec.connected.lib.edrive.statistics;

import android.content.res.Resources;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.DriveTrain;
import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;
import kotlin.jvm.internal.Intrinsics;

public final class RatingData implements RatingInfo {
    private final EdriveStatisticType type;
    private final String title;
    private final String averageLabel;
    /**
     * summary refers to the same object as statistics, and it is the one getRatingStats reads
     * from.
     */
    private final VehicleStatistics2 summary;
    private final VehicleStatistics2 statistics;
    private final StatisticsFormatter formatter;
    /**
     * This may be null, because the constructor does not check it, unlike the other three
     * parameters.
     */
    private final DriveTrain remoteData;

    /**
     * resources is used only here to resolve the two labels and is not kept, so the stored label
     * text cannot change afterwards.
     */
    public RatingData(VehicleStatistics2 statistics, StatisticsFormatter formatter, Resources resources, DriveTrain remoteData) {
        Intrinsics.checkParameterIsNotNull(statistics, "statistics");
        Intrinsics.checkParameterIsNotNull(formatter, "formatter");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        this.statistics = statistics;
        this.formatter = formatter;
        this.remoteData = remoteData;
        this.type = EdriveStatisticType.EFFICIENCY;
        String labelText = resources.getString(StringResources.edrive_efficiency);
        Intrinsics.checkExpressionValueIsNotNull(labelText, "resources.getString(R.string.edrive_efficiency)");
        this.title = labelText;
        labelText = resources.getString(StringResources.edrive_overall_rating);
        Intrinsics.checkExpressionValueIsNotNull(labelText, "resources.getString(R.st\u2026ng.edrive_overall_rating)");
        this.averageLabel = labelText;
        this.summary = this.statistics;
    }

    public DriveTrain getRemoteData() {
        return this.remoteData;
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

    /**
     * Each call asks the formatter for six values and returns a new object. They fill the
     * constructor in order, from getSpeedValue as the first argument to getTemperatureValue as the
     * last. Compare results with equals, not ==.
     */
    public CombinedRatingStats getRatingStats() {
        return new CombinedRatingStats(this.formatter.getSpeedValue(this.summary), this.formatter.getDistanceValue(this.summary), this.formatter.getDurationValue(this.summary), this.formatter.getConsumptionValue(this.summary), this.formatter.getAltitudeValue(this.summary), this.formatter.getTemperatureValue(this.summary));
    }
}
