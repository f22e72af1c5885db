/*
 * Formats distances given in kilometres for display, in kilometres or in miles, depending on one
 * static flag that every method reads. getShortLocationBasedDistance switches to whole metres or
 * feet below one unit. Otherwise it delegates to the one-decimal form, which calls the general
 * formatter.
 */
package com.sysalio.connected.util.localization;

import android.content.Context;

import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.util.R;

import java.util.Locale;

/**
 * Formats a distance given in kilometers in the distance unit of the vehicle, which
 * {@link LocalizationManager} sets before each call.
 */
final class DistanceHelper {

    /**
     * volatile makes a changed unit visible to all threads. A format already running in another
     * thread keeps whichever value it read.
     */
    private static volatile boolean sIsDistanceUnitMiles;

    private DistanceHelper() {
    }

    static void setIsDistanceUnitMiles(boolean isMiles) {
        sIsDistanceUnitMiles = isMiles;
    }

    /** "12.35 km" for 12.345 km and two decimals; "7.67 mi" in miles. */
    static String getLocationBasedDistance(double distance, int decimals, Context context) {
        Unit.Distance unit = sIsDistanceUnitMiles ? Unit.Distance.MILES : Unit.Distance.KILOMETERS;
        int unitText = sIsDistanceUnitMiles ? R.string.SID_CE_UNIT_DISTANCE_MILE
                : R.string.SID_CE_UNIT_DISTANCE_KILOMETER;
        // Negative decimals are clamped to 0, which gives "%.0f %s". The default locale decides
        // the decimal separator, so a German locale prints "12,3".
        return String.format(Locale.getDefault(), "%." + Math.max(decimals, 0) + "f %s",
                unit.convert(distance), context.getString(unitText));
    }

    /** The distance with one decimal. */
    static String getLocationBasedDistance(double distance, Context context) {
        return getLocationBasedDistance(distance, 1, context);
    }

    /** Below one kilometer (mile) in whole meters (feet), else as {@link #getLocationBasedDistance(double, Context)}. */
    static String getShortLocationBasedDistance(double distance, Context context) {
        if (sIsDistanceUnitMiles) {
            double miles = Unit.Distance.MILES.convert(distance);
            if (miles < 1) {
                // Math.round returns a long, which %d accepts. For example 0.25 miles gives 1320
                // feet.
                return String.format(Locale.getDefault(), "%d %s", Math.round(miles * 5280),
                        context.getString(R.string.SID_CE_UNIT_DISTANCE_FEET));
            }
        } else if (distance < 1) {
            // distance * 1000 is rounded: 0.4 gives 400, and 0.9996 gives 1000. Values just under
            // one kilometre can therefore print as 1000 metres.
            return String.format(Locale.getDefault(), "%d %s", Math.round(distance * 1000),
                    context.getString(R.string.SID_CE_UNIT_DISTANCE_METER));
        }
        return getLocationBasedDistance(distance, context);
    }
}
