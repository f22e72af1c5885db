/*
 * Models one departure timer: a time string, a set of TimerWeekday values and an on/off flag, each
 * mapped to JSON by Gson. A fresh timer has an empty time string, no weekdays and is off. The copy
 * constructor accepts null and then keeps those defaults. Otherwise it copies the flag and the
 * time and adds the source's weekdays into this timer's own set, so later changes to either set do
 * not affect the other.
 */
package com.torvatec.remote.remoteCommunication.charging;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class DepartureTimer {

    @com.google.gson.annotations.SerializedName("departureTime") private String departureTime = "";

    /**
     * The set is final and never replaced. Weekdays are only added through addWeekdays, and the
     * HashSet drops duplicates.
     */
    @com.google.gson.annotations.SerializedName("weekdays") private final HashSet<TimerWeekday> weekdays = new HashSet<>();

    @com.google.gson.annotations.SerializedName("timerEnabled") private boolean timerEnabled;

    public final void setTimerEnabled(boolean timerEnabled) {
        this.timerEnabled = timerEnabled;
    }

    public final boolean getTimerEnabled() {
        return this.timerEnabled;
    }

    public DepartureTimer() {
    }

    public DepartureTimer(DepartureTimer departureTimer) {
        super();
        if(departureTimer != null) {
            this.timerEnabled = departureTimer.timerEnabled;
            this.departureTime = departureTimer.departureTime;
            this.addWeekdays((Collection)departureTimer.getWeekdays());
        }
    }

    public final void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public final String getDepartureTime() {
        return this.departureTime;
    }

    /**
     * Returns the backing set itself, not a copy, so a caller that modifies it changes this
     * timer's equality and hashCode.
     */
    public final Set<TimerWeekday> getWeekdays() {
        return (Set)this.weekdays;
    }

    public final void addWeekdays(Collection<? extends TimerWeekday> weekdays) {
        Intrinsics.checkParameterIsNotNull(weekdays, "weekdays");
        this.weekdays.addAll(weekdays);
    }

    /**
     * Fields are compared in the order flag, departure time, weekdays, returning at the first
     * mismatch. The weekday sets compare by contents, so insertion order does not matter.
     */
    @Override public boolean equals(Object other) {
        boolean result = true;
        if(this == other) {
            return result;
        } else if(other != null && Intrinsics.areEqual(this.getClass(), other.getClass())) {
            DepartureTimer timer = (DepartureTimer)other;
            if(this.timerEnabled != timer.timerEnabled) {
                return false;
            } else {
                if(this.departureTime != null) {
                    if(!Intrinsics.areEqual((Object)this.departureTime, (Object)timer.departureTime)) {
                        return false;
                    }
                } else if(timer.departureTime != null) {
                    return false;
                }

                if(this.weekdays != null) {
                    result = Intrinsics.areEqual(this.weekdays, timer.weekdays);
                } else if(timer.weekdays != null) {
                    result = false;
                }

                return result;
            }
        } else {
            return false;
        }
    }

    /**
     * Requires a non-null departureTime; after setDepartureTime(null) this throws a
     * NullPointerException. Example: a timer that is off, with time "" and no weekdays, gives (0 *
     * 31 + 0) * 31 + 0 = 0.
     */
    @Override public int hashCode() {
        int result = (this.timerEnabled ? 1 : 0) * 31;
        String time = this.departureTime;
        if(time == null) {
            Intrinsics.throwNpe();
        }

        return (result + time.hashCode()) * 31 + this.weekdays.hashCode();
    }
}
