/*
 * Immutable value holding the commute figures shown for a destination: a traffic distance text, a
 * TrafficColor, a time text and a reachability text. Equality, hashing and toString cover all four
 * fields, so two instances with the same values are interchangeable, for example as map keys.
 */
package de.torvatec.connected.lib.destinations.list;

import de.torvatec.connected.lib.commute.format.TrafficColor;

import kotlin.jvm.internal.Intrinsics;

public final class CommuteDataInfo {

    private final String trafficDistance;
    private final TrafficColor trafficColor;
    private final String time;
    private final String reachability;

    public CommuteDataInfo(
            String trafficDistance,
            TrafficColor trafficColor,
            String time,
            String reachability) {
        this.trafficDistance = trafficDistance;
        this.trafficColor = trafficColor;
        this.time = time;
        this.reachability = reachability;
    }

    public final String getTrafficDistance() {
        return trafficDistance;
    }

    public final TrafficColor getTrafficColor() {
        return trafficColor;
    }

    public final String getTime() {
        return time;
    }

    public final String getReachability() {
        return reachability;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommuteDataInfo)) {
            return false;
        }
        CommuteDataInfo other = (CommuteDataInfo) o;
        // Compares the fields null-safely in declaration order; a null field matches only another
        // null in the same position.
        return Intrinsics.areEqual(trafficDistance, other.trafficDistance)
                && Intrinsics.areEqual(trafficColor, other.trafficColor)
                && Intrinsics.areEqual(time, other.time)
                && Intrinsics.areEqual(reachability, other.reachability);
    }

    @Override
    public int hashCode() {
        // Folds each field in with a factor of 31 and counts null as 0, so an instance with all
        // four fields null hashes to 0.
        int result = trafficDistance != null ? trafficDistance.hashCode() : 0;
        result = result * 31 + (trafficColor != null ? trafficColor.hashCode() : 0);
        result = result * 31 + (time != null ? time.hashCode() : 0);
        result = result * 31 + (reachability != null ? reachability.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, and null fields are printed as null.
        return "CommuteDataInfo(trafficDistance=" + trafficDistance + ", trafficColor=" + trafficColor
                + ", time=" + time + ", reachability=" + reachability + ")";
    }
}
