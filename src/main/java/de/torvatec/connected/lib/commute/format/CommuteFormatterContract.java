package de.torvatec.connected.lib.commute.format;

import de.torvatec.connected.lib.commute.CommuteData;

/**
 * Formatter for commute data.
 */
public interface CommuteFormatterContract {

    String getUninitializedDistance();

    String getEmptyValue();

    String getUnknownTime();

    /**
     * @param commuteData Data with commute information.
     * @return The formatted driving distance, or {@code defaultValue} if it is unknown.
     */
    String getFormattedDrivingDistance(CommuteData commuteData,
                                       String defaultValue);

    /**
     * @param commuteData          Data with commute information.
     * @param drivingOnly          true, if the driving time should be used, false, if the total travel time
     *                             should be used.
     * @param uninitializedMessage when the requested travel time cannot be identified.
     * @return The formatted time as string.
     */
    String getFormattedEta(CommuteData commuteData,
                           boolean drivingOnly,
                           String uninitializedMessage);

    /**
     * @param commuteData Data with commute information.
     * @param shortFormat @see {@link de.torvatec.connected.lib.settings.datetime.DurationFormatter#formatDuration(Integer, boolean)}.
     * @return The formatted driving time, or {@code defaultValue} if it is unknown.
     */
    String getFormattedDrivingTime(CommuteData commuteData,
                                   boolean shortFormat,
                                   String defaultValue);

    /**
     * @param commuteData Data with commute information.
     * @return The overall traffic condition as localized text.
     */
    String getTrafficConditionText(CommuteData commuteData,
                                   String defaultValue);

    /**
     * @param commuteData Data with commute information.
     * @return The overall traffic condition as color.
     */
    TrafficColor getTrafficLevelColor(CommuteData commuteData);

    /**
     * Fills in default arguments for callers that omit them; bit i marks which trailing argument
     * was left out, counting the receiver as bit 0.
     */
    final class CommuteFormatterDefaults {
        public static String getFormattedDrivingDistance$default(CommuteFormatterContract commuteFormatterContract, CommuteData commuteData, String str, int i, Object obj) {
            // A non-null obj means a super call with defaults, which this helper rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFormattedDrivingDistance");
            }
            // Bit 2 unset keeps the caller's string; set, the formatter's uninitialized-distance
            // placeholder is used.
            return commuteFormatterContract.getFormattedDrivingDistance(commuteData, (i & 2) != 0 ? commuteFormatterContract.getUninitializedDistance() : str);
        }

        public static String getFormattedEta$default(CommuteFormatterContract commuteFormatterContract, CommuteData commuteData, boolean z, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFormattedEta");
            }
            // An omitted drivingOnly defaults to true, so the driving time rather than total
            // travel time is formatted.
            if ((i & 2) != 0) {
                z = true;
            }
            // Omitted message defaults to the empty string, not the unknown-time label used for
            // driving time.
            return commuteFormatterContract.getFormattedEta(commuteData, z, (i & 4) != 0 ? commuteFormatterContract.getEmptyValue() : str);
        }

        public static String getFormattedDrivingTime$default(CommuteFormatterContract commuteFormatterContract, CommuteData commuteData, boolean z, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFormattedDrivingTime");
            }
            // Bit 2 defaults shortFormat to false; bit 4 defaults the fallback to the unknown-time
            // label.
            return commuteFormatterContract.getFormattedDrivingTime(commuteData, (i & 2) != 0 ? false : z, (i & 4) != 0 ? commuteFormatterContract.getUnknownTime() : str);
        }
    }
}
