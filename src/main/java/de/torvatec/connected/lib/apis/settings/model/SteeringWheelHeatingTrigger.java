/*
 * Immutable value that Gson maps from the JSON keys "activated" and "threshold", with value
 * equality over both fields.
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

public final class SteeringWheelHeatingTrigger {
    @SerializedName("activated")
    private final boolean activated;
    @SerializedName("threshold")
    private final double threshold;

    public SteeringWheelHeatingTrigger(boolean activated, double threshold) {
        this.activated = activated;
        this.threshold = threshold;
    }

    public final boolean getActivated() {
        return activated;
    }

    public final double getThreshold() {
        return threshold;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SteeringWheelHeatingTrigger) {
                SteeringWheelHeatingTrigger trigger = ((SteeringWheelHeatingTrigger) other);
                // Double.compare is used rather than != so that NaN equals NaN and 0.0 differs
                // from -0.0, which matches Double.hashCode so equal objects hash alike.
                if ((this.activated != trigger.activated) || (Double.compare(this.threshold, trigger.threshold) != 0)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag adds 1 or 0, scaled by 31, and then the threshold's hash is added;
        // activated=true with threshold 0.0 gives 31 + 0 = 31.
        int activatedHash = this.activated ? 1 : 0;
        if (activatedHash != 0) {
            activatedHash = 1;
        }
        return (activatedHash * 31) + Double.hashCode(this.threshold);
    }

    @Override
    public String toString() {
        return (("SteeringWheelHeatingTrigger(activated=" + this.activated + ", ") + "threshold=" + this.threshold + ")");
    }
}
