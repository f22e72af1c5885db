/*
 * Declares how vehicle statistics are formatted. Some methods pick one figure out of a whole
 * VehicleStatistics2, and others format a bare Double. Results come back as plain strings, as
 * boxed Float figures, or as FormattedStatistic bundles that carry number, text and unit together.
 */
package de.torvatec.connected.lib.vehicle.format;

public interface StatisticsFormatter {

    String toDisplayString(VehicleStatistics2 statistics);

    /**
     * Takes a boxed Double instead of a statistics object, so callers can format figures they
     * already hold.
     */
    FormattedStatistic formatNumericValue(Double value);

    FormattedStatistic formatValue(Double value);

    String getUnit(VehicleStatistics2 statistics);

    String getValueAndUnit(VehicleStatistics2 statistics);

    String getValueAsString(VehicleStatistics2 statistics);

    /**
     * Each Float accessor exposes one raw figure as a boxed Float instead of formatted text.
     */
    Float getSpeedValue(VehicleStatistics2 statistics);

    Float getDistanceValue(VehicleStatistics2 statistics);

    Float getDurationValue(VehicleStatistics2 statistics);

    Float getConsumptionValue(VehicleStatistics2 statistics);

    Float getAltitudeValue(VehicleStatistics2 statistics);

    Float getTemperatureValue(VehicleStatistics2 statistics);

    /**
     * Each format method returns a FormattedStatistic for one named figure of the statistics.
     */
    FormattedStatistic formatTripDistance(VehicleStatistics2 statistics);

    FormattedStatistic formatTripDuration(VehicleStatistics2 statistics);

    FormattedStatistic formatAverageSpeed(VehicleStatistics2 statistics);

    FormattedStatistic formatAverageConsumption(VehicleStatistics2 statistics);

    FormattedStatistic formatOverallDistance(VehicleStatistics2 statistics);

    FormattedStatistic formatOverallDuration(VehicleStatistics2 statistics);

    FormattedStatistic formatMaxSpeed(VehicleStatistics2 statistics);

    FormattedStatistic formatTemperature(VehicleStatistics2 statistics);

    FormattedStatistic formatTirePressure(VehicleStatistics2 statistics);

    FormattedStatistic formatLimit(VehicleStatistics2 statistics);

    FormattedStatistic formatRange(VehicleStatistics2 statistics);

    FormattedStatistic formatTotal(VehicleStatistics2 statistics);
}
