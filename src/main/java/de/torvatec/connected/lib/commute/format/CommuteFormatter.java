/*
 * Turns the raw distance, duration and traffic-level fields of a CommuteData into display strings
 * and colors. Each getFormatted method reads one nullable value, passes it to the injected
 * distance, date or duration formatter, and returns the caller's defaultValue when that value is
 * null. Traffic text is resolved from localized Android string resources through the Context,
 * while the traffic color maps the same level onto TrafficColor constants. The three placeholder
 * strings are captured once in the constructor, so their getters return the same values for the
 * object's whole lifetime.
 */
package de.torvatec.connected.lib.commute.format;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.settings.datetime.DurationFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;

import java.util.Optional;

import kotlin.NoWhenBranchMatchedException;

public final class CommuteFormatter implements CommuteFormatterContract {

    private final DistanceFormatter           distanceConverter;
    private final DateFormatter               stringDateUtils;
    private final DurationFormatter           travelTimeConverter;
    private final Context context;
    private final String                      uninitializedDistance;
    private final String                      emptyValue;
    private final String                      unknownTime;

    @Override
    public String getUninitializedDistance() {
        return uninitializedDistance;
    }

    @Override
    public String getEmptyValue() {
        return emptyValue;
    }

    @Override
    public String getUnknownTime() {
        return unknownTime;
    }

    public CommuteFormatter(DistanceFormatter distanceConverter,
                            DateFormatter stringDateUtils,
                            DurationFormatter travelTimeConverter,
                            Context context) {
        this.distanceConverter = distanceConverter;
        this.stringDateUtils = stringDateUtils;
        this.travelTimeConverter = travelTimeConverter;
        this.context = context;

        // The placeholders are read from the formatters once here and cached, so these fields are
        // set before any getter can be called.
        uninitializedDistance = distanceConverter.getPlaceholder();
        // The contract's default helper for getFormattedEta falls back to this empty string when
        // no default is passed.
        emptyValue = "";
        unknownTime = travelTimeConverter.getUninitializedLabel();
    }

    @Override
    public String getFormattedDrivingDistance(CommuteData commuteData,
                                              String defaultValue) {
        // A null distance yields defaultValue unchanged. A null result from formatDistance also
        // empties the Optional, so it falls back to defaultValue as well.
        return Optional.ofNullable(commuteData.getDrivingDistanceInMeters())
                .map(distanceConverter::formatDistance)
                .orElse(defaultValue);
    }

    @Override
    public String getFormattedEta(CommuteData commuteData,
                                  boolean drivingOnly,
                                  String defaultValue) {
        Integer durationSeconds;
        // True reads only the driving seconds, and false reads the total travel time. Either
        // getter may return null.
        if (drivingOnly) {
            durationSeconds = commuteData.getDrivingTimeSeconds();
        } else {
            durationSeconds = commuteData.getTotalTravelTimeSeconds();
        }
        // Unlike getFormattedDrivingTime, this formats through the date formatter's formatSeconds
        // and has no short-format option.
        return Optional.ofNullable(durationSeconds).map(stringDateUtils::formatSeconds).orElse(defaultValue);
    }

    @Override
    public String getFormattedDrivingTime(CommuteData commuteData,
                                          boolean shortFormat,
                                          String defaultValue) {
        Integer durationSeconds = commuteData.getDrivingTimeSeconds();
        // The lambda captures shortFormat and forwards it unchanged. A null seconds value skips
        // the lambda and returns defaultValue.
        return Optional.ofNullable(durationSeconds)
                .map(seconds -> travelTimeConverter.formatDuration(seconds, shortFormat))
                .orElse(defaultValue);
    }

    @Override
    public String getTrafficConditionText(CommuteData commuteData,
                                          String defaultValue) {

        CommuteData.TrafficLevel trafficLevel = commuteData.getOverallTrafficLevel();

        // The null check is needed because switching on a null enum throws NullPointerException.
        // Any constant without a case falls through to defaultValue.
        if (trafficLevel != null) {
            switch (trafficLevel) {
                case LIGHT:
                    return context.getString(R.string.a4a_current_trip_traffic_conditions_low);
                case MEDIUM:
                    return context.getString(R.string.a4a_current_trip_traffic_conditions_medium);
                case HEAVY:
                    return context.getString(R.string.a4a_current_trip_traffic_conditions_high);
            }
        }

        return defaultValue;
    }

    @Override
    public TrafficColor getTrafficLevelColor(CommuteData commuteData) {

        CommuteData.TrafficLevel trafficLevel = commuteData.getOverallTrafficLevel();

        // Checked before the switch for the same NullPointerException reason, and it maps a
        // missing level to DEFAULT_COLOR.
        if (trafficLevel == null) {
            return TrafficColor.DEFAULT_COLOR;
        }

        switch (trafficLevel) {
            case LIGHT:
                return TrafficColor.LOW_LEVEL_COLOR;
            case MEDIUM:
                return TrafficColor.MEDIUM_LEVEL_COLOR;
            case HEAVY:
                return TrafficColor.HIGH_LEVEL_COLOR;
            // Unlike getTrafficConditionText, an unhandled level throws here instead of returning
            // a fallback.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
