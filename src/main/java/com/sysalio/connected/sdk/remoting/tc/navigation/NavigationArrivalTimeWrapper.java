/*
 * Serializable, mutable mirror of a NavigationArrivalTime message with three nested parts: a time
 * zone offset, a date and a time with seconds, each kept as its own wrapper. The message
 * constructor wraps each present part, and unwrap rebuilds a fresh message by unwrapping each
 * non-null part. The equals and hashCode methods cover the same three fields through the shared
 * util helpers.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.NavigationArrivalTime;

import java.io.Serializable;

public class NavigationArrivalTimeWrapper implements Serializable {

    private NavigationTimeZoneOffsetWrapper includedTimeOffset;

    private NavigationClockDateWrapper date;

    private NavigationClockTimeSecondsWrapper time;

    /**
     * Leaves all three parts null; fill them through the setters.
     */
    public NavigationArrivalTimeWrapper() {

    }

    public NavigationArrivalTimeWrapper(NavigationArrivalTime navigationArrivalTime) {
        // A null message gives an all-null wrapper, and each part is wrapped only when present, so
        // this constructor never wraps a null part.
        if (navigationArrivalTime != null) {
            if (navigationArrivalTime.includedTimeOffset != null) {
                this.includedTimeOffset = new NavigationTimeZoneOffsetWrapper(
                        navigationArrivalTime.includedTimeOffset);
            }
            if (navigationArrivalTime.date != null) {
                this.date = new NavigationClockDateWrapper(navigationArrivalTime.date);
            }
            if (navigationArrivalTime.time != null) {
                this.time = new NavigationClockTimeSecondsWrapper(navigationArrivalTime.time);
            }
        }
    }

    @Override
    public String toString() {
        // Prints under the message name; each part prints through its own toString, or as null.
        return String.format(
                "NavigationArrivalTime(includedTimeOffset=%s; date=%s; time=%s)",
                includedTimeOffset, date, time);
    }

    public NavigationTimeZoneOffsetWrapper getIncludedTimeOffset() {
        return includedTimeOffset;
    }

    public void setIncludedTimeOffset(NavigationTimeZoneOffsetWrapper includedTimeOffset) {
        this.includedTimeOffset = includedTimeOffset;
    }

    public NavigationClockDateWrapper getDate() {
        return date;
    }

    public void setDate(NavigationClockDateWrapper date) {
        this.date = date;
    }

    public NavigationClockTimeSecondsWrapper getTime() {
        return time;
    }

    public void setTime(NavigationClockTimeSecondsWrapper time) {
        this.time = time;
    }

    /**
     * Builds a new message on each call. Example: a wrapper with only a date set yields a message
     * whose date is that date's unwrap, while its offset and time stay as the new message has
     * them.
     */
    public NavigationArrivalTime unwrap() {
        NavigationArrivalTime navigationArrivalTime = new NavigationArrivalTime();
        if (includedTimeOffset != null) {
            navigationArrivalTime.setIncludedTimeOffset(includedTimeOffset.unwrap());
        }
        if (date != null) {
            navigationArrivalTime.setDate(date.unwrap());
        }
        if (time != null) {
            navigationArrivalTime.setTime(time.unwrap());
        }
        return navigationArrivalTime;
    }

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;

        if (obj == null) {
            return ret;
        }
        if (obj == this) {
            return true;
        }
        // instanceof lets a subclass compare equal when all three parts match.
        if (!(obj instanceof NavigationArrivalTimeWrapper)) {
            return ret;
        }

        NavigationArrivalTimeWrapper other = (NavigationArrivalTimeWrapper) obj;

        boolean includedTimeOffsetEq = EqualsUtil.equals(this.includedTimeOffset, this,
                other.getIncludedTimeOffset(), other);

        boolean dateEq = EqualsUtil.equals(this.date, this, other.getDate(), other);

        boolean timeEq = EqualsUtil.equals(this.time, this, other.getTime(), other);

        if (includedTimeOffsetEq && dateEq && timeEq) {
            ret = true;
        }

        return ret;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in the three parts that equals compares, in the same order;
        // adding a field means updating both methods.
        int seed = 17;
        seed = HashCodeUtil.hash(seed, this.includedTimeOffset, this);
        seed = HashCodeUtil.hash(seed, this.date, this);
        seed = HashCodeUtil.hash(seed, this.time, this);

        return seed;
    }
}
