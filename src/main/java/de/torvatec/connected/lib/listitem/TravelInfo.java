/*
 * Holds four display values for a trip: distance, time, a traffic color and reachability.
 * Equality, hashing and the string form all use all four fields.
 */
package de.torvatec.connected.lib.listitem;

import de.torvatec.connected.lib.commute.format.TrafficColor;
import kotlin.jvm.internal.Intrinsics;

public final class TravelInfo {
    private final String distance;
    private final String time;
    private final TrafficColor traffic;
    private final String reachability;

    public final String getDistance() {
        return this.distance;
    }

    public final String getTime() {
        return this.time;
    }

    public final TrafficColor getTraffic() {
        return this.traffic;
    }

    public final String getReachability() {
        return this.reachability;
    }

    public TravelInfo(String distance, String time, TrafficColor traffic, String reachability) {
        this.distance = distance;
        this.time = time;
        this.traffic = traffic;
        this.reachability = reachability;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise every field must match, and
        // Intrinsics.areEqual treats two nulls as equal.
        if(this != other) {
            if(other instanceof TravelInfo) {
                TravelInfo that = (TravelInfo)other;
                if(Intrinsics.areEqual(this.distance, that.distance) && Intrinsics.areEqual(this.time, that.time) && Intrinsics.areEqual(this.traffic, that.traffic) && Intrinsics.areEqual(this.reachability, that.reachability)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String text = this.distance;
        // A null field adds 0, and each partial sum is multiplied by 31 before the next field is
        // added, so field order matters. For example, with only distance hashing to 1 and the rest
        // null, the result is 1*31*31*31 = 29791, while only reachability hashing to 1 gives 1.
        int result = (text != null?text.hashCode():0) * 31;
        text = this.time;
        result = (result + (text != null?text.hashCode():0)) * 31;
        TrafficColor trafficColor = this.traffic;
        result = (result + (trafficColor != null?trafficColor.hashCode():0)) * 31;
        text = this.reachability;
        return result + (text != null?text.hashCode():0);
    }

    @Override
    public String toString() {
        return "TravelInfo(distance=" + this.distance + ", time=" + this.time + ", traffic=" + this.traffic + ", reachability=" + this.reachability + ")";
    }
}
