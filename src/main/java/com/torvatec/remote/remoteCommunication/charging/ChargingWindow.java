package com.torvatec.remote.remoteCommunication.charging;

import e.g.b.j;

/**
 * Start and end times are free strings and either may be null; no format is checked here.
 */
public final class ChargingWindow {

    @com.google.b.a.c_2(a = "enabled")
    private boolean enabled;

    @com.google.b.a.c_2(a = "startTime")
    private String startTime;

    @com.google.b.a.c_2(a = "endTime")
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

    public ChargingWindow() {
        this(false, null, null);
    }

    /**
     * Copies the flag and both time strings; a null argument is rejected before delegation.
     */
    public ChargingWindow(ChargingWindow preferredChargingWindow) {
        this(checkNotNull(preferredChargingWindow).enabled, preferredChargingWindow.startTime, preferredChargingWindow.endTime);
    }

    // Null check of the copied window before the delegating constructor runs
    private static ChargingWindow checkNotNull(ChargingWindow preferredChargingWindow) {
        j.b(preferredChargingWindow, "preferredChargingWindow");
        return preferredChargingWindow;
    }

    /**
     * Equal when the enabled flag matches and both times are equal or both null.
     */
    @Override public boolean equals(Object other) {
        boolean result = true;
        if(this == other) {
            return result;
        } else if(other != null && j.a(this.getClass(), other.getClass())) {
            ChargingWindow window = (ChargingWindow)other;
            if(this.enabled != window.enabled) {
                return false;
            } else {
                if(this.startTime != null) {
                    if(!j.a((Object)this.startTime, (Object)window.startTime)) {
                        return false;
                    }
                } else if(window.startTime != null) {
                    return false;
                }

                if(this.endTime != null) {
                    result = j.a((Object)this.endTime, (Object)window.endTime);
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
     * Example: enabled with null times gives ((1*31)+0)*31+0 = 961.
     */
    @Override public int hashCode() {
        int result = (this.enabled ? 1 : 0) * 31;
        int endHash = 0;
        int startHash;
        if(this.startTime != null) {
            String start = this.startTime;
            if(start == null) {
                j.a();
            }

            startHash = start.hashCode();
        } else {
            startHash = 0;
        }

        result = (result + startHash) * 31;
        if(this.endTime != null) {
            String end = this.endTime;
            if(end == null) {
                j.a();
            }

            endHash = end.hashCode();
        }

        return result + endHash;
    }
}
