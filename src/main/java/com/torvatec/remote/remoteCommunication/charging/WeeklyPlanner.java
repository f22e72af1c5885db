/*
 * Groups a vehicle's charging settings: mode, preference, a climatization flag, three numbered
 * DepartureTimer slots, an override timer and a preferred ChargingWindow, all mapped to JSON by
 * Gson. The no-arg constructor fills every timer slot with an empty DepartureTimer and sets
 * IMMEDIATE_CHARGING and NO_PRESELECTION. The copy constructor builds new timers and a new window,
 * so the copy shares no timer or window object with its source. Only mode, preference and
 * climatization have setters; timers and the window are changed through the objects their getters
 * return. equals and hashCode cover all eight fields.
 */
package com.torvatec.remote.remoteCommunication.charging;

import kotlin.jvm.internal.Intrinsics;

/**
 * Charging settings of a vehicle: charging mode and preference, departure timers and a preferred
 * {@link ChargingWindow}.
 */
public final class WeeklyPlanner {

    /**
     * This initializer runs before either constructor body, so a window exists even when the copy
     * constructor receives null.
     */
    @com.google.gson.annotations.SerializedName("preferredChargingWindow")
    private ChargingWindow preferredChargingWindow = new ChargingWindow();

    /**
     * Can be null, for example after setChargingMode(null) or after the copy constructor receives
     * null. equals and hashCode both accept null here.
     */
    @com.google.gson.annotations.SerializedName("chargingMode")
    private ChargingMode chargingMode;

    @com.google.gson.annotations.SerializedName("chargingPreferences")
    private ChargingPreference chargingPreferences;

    @com.google.gson.annotations.SerializedName("timer1")
    private DepartureTimer timer1;

    @com.google.gson.annotations.SerializedName("timer2")
    private DepartureTimer timer2;

    @com.google.gson.annotations.SerializedName("timer3")
    private DepartureTimer timer3;

    @com.google.gson.annotations.SerializedName("overrideTimer")
    private DepartureTimer overrideTimer;

    @com.google.gson.annotations.SerializedName("climatizationEnabled")
    private boolean climatizationEnabled;


    public enum ChargingMode {
        IMMEDIATE_CHARGING,
        DELAYED_CHARGING
    }

    public enum ChargingPreference {
        CHARGING_WINDOW,
        SMART_CHARGING,
        NO_PRESELECTION,
    }

    public final ChargingMode getChargingMode() {
        return this.chargingMode;
    }

    public final void setChargingMode(ChargingMode chargingMode) {
        this.chargingMode = chargingMode;
    }

    public final void setChargingPreferences(ChargingPreference chargingPreferences) {
        this.chargingPreferences = chargingPreferences;
    }

    public final ChargingPreference getChargingPreferences() {
        return this.chargingPreferences;
    }

    public final void setClimatizationEnabled(boolean climatizationEnabled) {
        this.climatizationEnabled = climatizationEnabled;
    }

    public final boolean getClimatizationEnabled() {
        return this.climatizationEnabled;
    }

    /**
     * The timer getters return the live objects, so mutating a returned timer changes this
     * planner's equality and hash.
     */
    public final DepartureTimer getTimer1() {
        return this.timer1;
    }

    public final DepartureTimer getTimer2() {
        return this.timer2;
    }

    public final DepartureTimer getTimer3() {
        return this.timer3;
    }

    public final DepartureTimer getOverrideTimer() {
        return this.overrideTimer;
    }

    public WeeklyPlanner() {
        super();
        // Each slot starts as an empty timer: departure time "", no weekdays, and disabled.
        this.timer1 = new DepartureTimer();
        this.timer2 = new DepartureTimer();
        this.timer3 = new DepartureTimer();
        this.overrideTimer = new DepartureTimer();

        // Default mode and preference
        this.chargingMode = ChargingMode.IMMEDIATE_CHARGING;
        this.chargingPreferences = ChargingPreference.NO_PRESELECTION;
    }

    /**
     * A null source skips the whole body. Mode, preference and all four timers stay null,
     * climatization stays false, and only the initializer's default window is set, which differs
     * from the no-arg constructor.
     */
    public WeeklyPlanner(WeeklyPlanner weeklyPlanner) {
        super();
        if(weeklyPlanner != null) {
            this.chargingMode = weeklyPlanner.chargingMode;
            this.chargingPreferences = weeklyPlanner.chargingPreferences;
            this.climatizationEnabled = weeklyPlanner.climatizationEnabled;
            // DepartureTimer(null) produces a default timer, so a null timer in the source becomes
            // an empty timer here rather than staying null.
            this.timer1 = new DepartureTimer(weeklyPlanner.timer1);
            this.timer2 = new DepartureTimer(weeklyPlanner.timer2);
            this.timer3 = new DepartureTimer(weeklyPlanner.timer3);
            this.overrideTimer = new DepartureTimer(weeklyPlanner.overrideTimer);
            // ChargingWindow's copy constructor rejects null. A null source window is therefore
            // replaced by a new default window instead of being passed on.
            ChargingWindow window = weeklyPlanner.preferredChargingWindow;
            if(window != null) {
                this.preferredChargingWindow = new ChargingWindow(window);
            } else {
                ((WeeklyPlanner)this).preferredChargingWindow = new ChargingWindow();
            }
        }
    }

    public final ChargingWindow getPreferredChargingWindow() {
        return this.preferredChargingWindow;
    }

    /**
     * Checks the scalar fields first, then the timers in slot order, then the window last,
     * returning false at the first mismatch. Enums compare by reference, and a null field matches
     * only null.
     */
    @Override public boolean equals(Object other) {
        boolean result = true;
        if(this == other) {
            return result;
        } else if(other != null && Intrinsics.areEqual(this.getClass(), other.getClass())) {
            WeeklyPlanner planner = (WeeklyPlanner)other;
            if(this.climatizationEnabled != planner.climatizationEnabled) {
                return false;
            } else if(this.chargingMode != planner.chargingMode) {
                return false;
            } else if(this.chargingPreferences != planner.chargingPreferences) {
                return false;
            } else {
                if(this.timer1 != null) {
                    if(!Intrinsics.areEqual(this.timer1, planner.timer1)) {
                        return false;
                    }
                } else if(planner.timer1 != null) {
                    return false;
                }

                if(this.timer2 != null) {
                    if(!Intrinsics.areEqual(this.timer2, planner.timer2)) {
                        return false;
                    }
                } else if(planner.timer2 != null) {
                    return false;
                }

                if(this.timer3 != null) {
                    if(!Intrinsics.areEqual(this.timer3, planner.timer3)) {
                        return false;
                    }
                } else if(planner.timer3 != null) {
                    return false;
                }

                if(this.overrideTimer != null) {
                    if(!Intrinsics.areEqual(this.overrideTimer, planner.overrideTimer)) {
                        return false;
                    }
                } else if(planner.overrideTimer != null) {
                    return false;
                }

                if(this.preferredChargingWindow != null) {
                    result = Intrinsics.areEqual(this.preferredChargingWindow, planner.preferredChargingWindow);
                } else if(planner.preferredChargingWindow != null) {
                    result = false;
                }

                return result;
            }
        } else {
            return false;
        }
    }

    /**
     * Folds the fields in the order mode, preference, climatization, timer1, timer2, timer3,
     * overrideTimer, window, multiplying by 31 after each and counting null as 0. Enum hashCode is
     * identity based, so the result is not stable from one JVM run to the next.
     */
    @Override public int hashCode() {
        int windowHash = 0;
        int result;
        if(this.chargingMode != null) {
            ChargingMode mode = this.chargingMode;
            if(mode == null) {
                Intrinsics.throwNpe();
            }

            result = mode.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        int preferenceHash;
        if(this.chargingPreferences != null) {
            ChargingPreference preference = this.chargingPreferences;
            if(preference == null) {
                Intrinsics.throwNpe();
            }

            preferenceHash = preference.hashCode();
        } else {
            preferenceHash = 0;
        }

        // Adds the preference hash and then climatization as 1 or 0, multiplying by 31 after each
        // step, before timer1's hash is added.
        result = ((result + preferenceHash) * 31 + (this.climatizationEnabled ? 1 : 0)) * 31;
        int timerHash;
        if(this.timer1 != null) {
            DepartureTimer timer = this.timer1;
            if(timer == null) {
                Intrinsics.throwNpe();
            }

            timerHash = timer.hashCode();
        } else {
            timerHash = 0;
        }

        result = (result + timerHash) * 31;
        if(this.timer2 != null) {
            DepartureTimer timer = this.timer2;
            if(timer == null) {
                Intrinsics.throwNpe();
            }

            timerHash = timer.hashCode();
        } else {
            timerHash = 0;
        }

        result = (result + timerHash) * 31;
        if(this.timer3 != null) {
            DepartureTimer timer = this.timer3;
            if(timer == null) {
                Intrinsics.throwNpe();
            }

            timerHash = timer.hashCode();
        } else {
            timerHash = 0;
        }

        result = (result + timerHash) * 31;
        if(this.overrideTimer != null) {
            DepartureTimer timer = this.overrideTimer;
            if(timer == null) {
                Intrinsics.throwNpe();
            }

            timerHash = timer.hashCode();
        } else {
            timerHash = 0;
        }

        result = (result + timerHash) * 31;
        if(this.preferredChargingWindow != null) {
            ChargingWindow window = this.preferredChargingWindow;
            if(window == null) {
                Intrinsics.throwNpe();
            }

            windowHash = window.hashCode();
        }

        return result + windowHash;
    }
}
