/*
 * Wraps a ClimateTimer so that Gson reads and writes it under the JSON key timer. The wrapper
 * behaves as a value: equality and hashing defer entirely to the timer.
 */
package com.torvatec.remote.remoteCommunication.wrappers;

import com.torvatec.remote.remoteCommunication.serviceStatus.ClimateTimer;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ClimateTimerWrapper {

    @SerializedName(value = "timer")
    private final ClimateTimer climateTimer;

    public ClimateTimerWrapper(ClimateTimer climateTimer) {
        // Rejects a null timer with an exception from the Kotlin runtime, so direct construction
        // cannot produce an empty wrapper.
        Intrinsics.checkParameterIsNotNull(climateTimer, "climateTimer");
        this.climateTimer = climateTimer;
    }

    @Override
    public boolean equals(Object object) {
        // The same instance is equal. Otherwise equality needs the same wrapper class and timers
        // that are equal under a null-safe comparison.
        if (this != object) {
            if (object instanceof ClimateTimerWrapper) {
                ClimateTimerWrapper wrapper = (ClimateTimerWrapper) object;
                if (Intrinsics.areEqual(climateTimer, wrapper.climateTimer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ClimateTimer climateTimer = this.climateTimer;
        // Hash of the timer, or 0 when it is null, consistent with equals.
        return climateTimer != null ? climateTimer.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ClimateTimerWrapper(climateTimer=" + climateTimer + ")";
    }
}
