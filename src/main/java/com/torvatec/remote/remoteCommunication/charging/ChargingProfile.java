/*
 * Holds a vehicle's charging setup: a non-null vin plus two WeeklyPlanner values, which Gson maps
 * to the JSON keys weeklyPlanner and twoTimesTimer. The constructor and setVin reject a null vin
 * by throwing, but either planner may be null and can be set freely. clone makes a field-by-field
 * copy. equals and hashCode compare vin, weeklyPlanner and twoTimesTimer in that order, with null
 * checks, so two profiles are equal only when all three fields match.
 */
package com.torvatec.remote.remoteCommunication.charging;

import kotlin.jvm.internal.Intrinsics;

/**
 * Charging profile data of a vehicle.
 */
public final class ChargingProfile implements Cloneable {

    private String vin;

    @com.google.gson.annotations.SerializedName("weeklyPlanner") private WeeklyPlanner weeklyPlanner;
    @com.google.gson.annotations.SerializedName("twoTimesTimer") private WeeklyPlanner twoTimesTimer;

    /**
     * Implementing Cloneable keeps Object.clone from throwing here. It copies field references
     * only, so the clone shares both WeeklyPlanner objects with this profile, and a change to
     * either planner shows in both.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final String getVin() {
        return this.vin;
    }

    public final void setVin(String vin) {
        Intrinsics.checkParameterIsNotNull(vin, "<set-?>");
        this.vin = vin;
    }

    public final void setWeeklyPlanner(WeeklyPlanner weeklyPlanner) {
        this.weeklyPlanner = weeklyPlanner;
    }

    public final WeeklyPlanner getWeeklyPlanner() {
        return this.weeklyPlanner;
    }

    public final void setTwoTimesTimer(WeeklyPlanner twoTimesTimer) {
        this.twoTimesTimer = twoTimesTimer;
    }

    public final WeeklyPlanner getTwoTimesTimer() {
        return this.twoTimesTimer;
    }

    public ChargingProfile(String vin) {
        super();
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        this.vin = vin;
    }

    /**
     * The exact runtime classes must match through getClass. Each field pair counts as equal when
     * both are null or when Intrinsics.areEqual holds, and the first mismatch returns false.
     */
    @Override public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && Intrinsics.areEqual(this.getClass(), other.getClass())) {
            ChargingProfile profile = (ChargingProfile)other;
            if(this.vin != null) {
                if(!Intrinsics.areEqual((Object)this.vin, (Object)profile.vin)) {
                    return false;
                }
            } else if(profile.vin != null) {
                return false;
            }

            if(this.weeklyPlanner != null) {
                if(!Intrinsics.areEqual(this.weeklyPlanner, profile.weeklyPlanner)) {
                    return false;
                }
            } else if(profile.weeklyPlanner != null) {
                return false;
            }

            if(this.twoTimesTimer != null) {
                return Intrinsics.areEqual(this.twoTimesTimer, profile.twoTimesTimer);
            } else {
                return profile.twoTimesTimer == null;
            }
        } else {
            return false;
        }
    }

    /**
     * Each field adds its hash, or 0 when null, with a multiply by 31 between fields. Example: vin
     * "A" with both planners null gives 65 * 31 = 2015, then (2015 + 0) * 31 = 62465, then 62465 +
     * 0 = 62465.
     */
    @Override public int hashCode() {
        int result;
        if(this.vin != null) {
            String vin = this.vin;
            if(vin == null) {
                Intrinsics.throwNpe();
            }

            result = vin.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        int plannerHash;
        if(this.weeklyPlanner != null) {
            WeeklyPlanner planner = this.weeklyPlanner;
            if(planner == null) {
                Intrinsics.throwNpe();
            }

            plannerHash = planner.hashCode();
        } else {
            plannerHash = 0;
        }

        result = (result + plannerHash) * 31;
        int timerHash = 0;
        if(this.twoTimesTimer != null) {
            WeeklyPlanner timer = this.twoTimesTimer;
            if(timer == null) {
                Intrinsics.throwNpe();
            }

            timerHash = timer.hashCode();
        }

        return result + timerHash;
    }
}
