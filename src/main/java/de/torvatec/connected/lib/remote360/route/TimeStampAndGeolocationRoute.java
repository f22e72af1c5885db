/*
 * Route value carrying whether to show an item plus its timestamp and geolocation text, with value
 * equality over both fields.
 */
package de.torvatec.connected.lib.remote360.route;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link Route2} carrying a visibility flag and a timestamp and geolocation text.
 */
public final class TimeStampAndGeolocationRoute extends Route2 {

    private final boolean shouldShow;
    private final String timestampAndGeolocation;

    public boolean getShouldShow() {
        return shouldShow;
    }

    public String getTimestampAndGeolocation() {
        return timestampAndGeolocation;
    }

    /**
     * Passes null as the marker, which Route2 ignores.
     */
    public TimeStampAndGeolocationRoute(boolean shouldShow, String timestampAndGeolocation) {
        super(null);
        this.shouldShow = shouldShow;
        this.timestampAndGeolocation = timestampAndGeolocation;
    }

    /**
     * Equal when the flags match and the texts are equal, with two null texts counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TimeStampAndGeolocationRoute
                    && shouldShow == ((TimeStampAndGeolocationRoute) o).shouldShow
                    && Intrinsics.areEqual(timestampAndGeolocation, ((TimeStampAndGeolocationRoute) o).timestampAndGeolocation))
                return true;
            else
                return false;
        } else {
            return true;
        }
    }

    @SuppressWarnings({"PointlessBooleanExpression", "ConstantConditions"})
    @Override
    public int hashCode() {
        // Uses the same fields as equals: e.g. true with null text gives 1 * 31 + 0 = 31, false
        // with null gives 0.
        int result = shouldShow ? 1 : 0;
        result = result * 31;
        result = result + (timestampAndGeolocation != null ? timestampAndGeolocation.hashCode()
                : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows both fields, e.g. TimeStampAndGeolocationRoute(shouldShow=true,
        // timestampAndGeolocation=null).
        return "TimeStampAndGeolocationRoute(shouldShow=" + shouldShow + ", " +
                "timestampAndGeolocation=" + timestampAndGeolocation + ")";
    }
}
