/*
 * Describes one charging time range as an enabled flag and start and end time strings, which Gson
 * maps to JSON. The times are stored exactly as given, with no parsing or validation, and either
 * may be null. The copy constructor duplicates all three fields. equals and hashCode treat two
 * windows as equal when the flag and both times match, with null matching only null.
 */
package com.torvatec.remote.remoteCommunication.charging;

import kotlin.jvm.internal.Intrinsics;

public final class ChargingWindow {

    @com.google.gson.annotations.SerializedName("enabled")
    private boolean enabled;

    @com.google.gson.annotations.SerializedName("startTime")
    private String startTime;

    @com.google.gson.annotations.SerializedName("endTime")
    private String endTime;

    public final String getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ChargingWindow(boolean enabled, String startTime, String endTime) {
        super();
        this.enabled = enabled;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Gives a default window that is disabled and has both times null; WeeklyPlanner uses this as
     * its starting preferred window.
     */
    public ChargingWindow() {
        this(false, null, null);
    }

    public ChargingWindow(ChargingWindow preferredChargingWindow) {
        // A delegating this(...) call must be the first statement, so the null check has to sit
        // inside its argument list. checkNotNull returns the same reference, so the later reads of
        // startTime and endTime cannot hit null.
        this(checkNotNull(preferredChargingWindow).enabled, preferredChargingWindow.startTime, preferredChargingWindow.endTime);
    }

    // Null check of the copied window before the delegating constructor runs
    private static ChargingWindow checkNotNull(ChargingWindow preferredChargingWindow) {
        Intrinsics.checkParameterIsNotNull(preferredChargingWindow, "preferredChargingWindow");
        return preferredChargingWindow;
    }

    /**
     * The enabled flag is compared first, then startTime, then endTime. A null time equals only a
     * null time.
     */
    @Override public boolean equals(Object other) {
        boolean result = true;
        if(this == other) {
            return result;
        } else if(other != null && Intrinsics.areEqual(this.getClass(), other.getClass())) {
            ChargingWindow window = (ChargingWindow)other;
            if(this.enabled != window.enabled) {
                return false;
            } else {
                if(this.startTime != null) {
                    if(!Intrinsics.areEqual((Object)this.startTime, (Object)window.startTime)) {
                        return false;
                    }
                } else if(window.startTime != null) {
                    return false;
                }

                if(this.endTime != null) {
                    result = Intrinsics.areEqual((Object)this.endTime, (Object)window.endTime);
                } else if(window.endTime != null) {
                    result = false;
                }

                return result;
            }
        } else {
            return false;
        }
    }

    /**
     * Folds enabled as 1 or 0, then startTime, then endTime, multiplying by 31 between fields and
     * counting a null time as 0. Example: enabled true with both times null gives 1 * 31 = 31,
     * then (31 + 0) * 31 = 961, then 961 + 0 = 961.
     */
    @Override public int hashCode() {
        int result = (this.enabled ? 1 : 0) * 31;
        int endHash = 0;
        int startHash;
        if(this.startTime != null) {
            String start = this.startTime;
            if(start == null) {
                Intrinsics.throwNpe();
            }

            startHash = start.hashCode();
        } else {
            startHash = 0;
        }

        result = (result + startHash) * 31;
        if(this.endTime != null) {
            String end = this.endTime;
            if(end == null) {
                Intrinsics.throwNpe();
            }

            endHash = end.hashCode();
        }

        return result + endHash;
    }
}
