/*
 * Wraps a single activated flag, used under the intelligent key of the seat heating and
 * ventilation triggers, and fixed once built.
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

public final class Intelligent {

    @SerializedName("activated")
    private final boolean activated;

    public Intelligent(boolean activated) {
        this.activated = activated;
    }

    public final boolean isActivated() {
        return this.activated;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Intelligent) {
                Intelligent that = (Intelligent) other;
                if (this.activated == that.activated) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns 1 for true and 0 for false, not the 1231 and 1237 of Boolean.hashCode; the parent
     * triggers add this value directly to their own result.
     */
    @Override
    public int hashCode() {
        boolean activated = this.activated;
        byte activatedHash;
        if (activated) {
            activatedHash = 1;
        } else {
            activatedHash = 0;
        }
        return activatedHash;
    }

    @Override
    public String toString() {
        return "Intelligent(activated=" + this.activated + ")";
    }
}
