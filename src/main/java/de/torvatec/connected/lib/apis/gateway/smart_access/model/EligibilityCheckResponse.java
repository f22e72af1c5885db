/*
 * Holds an eligibility flag and a text that Gson reads from the JSON keys eligible and text, with
 * value equality over both fields.
 */
package de.torvatec.connected.lib.apis.gateway.smart_access.model;

import kotlin.jvm.internal.Intrinsics;

public final class EligibilityCheckResponse {
    /**
     * A missing key leaves the flag false, because Gson does not touch primitive fields it finds
     * no value for.
     */
    @com.google.gson.annotations.SerializedName(value = "eligible")
    private boolean isEligible;
    @com.google.gson.annotations.SerializedName(value = "text")
    private String text;

    public final boolean isEligible() {
        return this.isEligible;
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EligibilityCheckResponse) {
                EligibilityCheckResponse other = (EligibilityCheckResponse) o;
                if (this.isEligible == other.isEligible && Intrinsics.areEqual(this.text, other.text)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        boolean eligible = this.isEligible;

        // Example: eligible true with a null text gives 1 * 31 + 0 = 31, and eligible false with a
        // null text gives 0.
        int result = (eligible ? 1 : 0) * 31;
        String text = this.text;
        int textHash;
        if (text != null) {
            textHash = text.hashCode();
        } else {
            textHash = 0;
        }

        return result + textHash;
    }


    @Override
    public String toString() {
        // Logs show the label EligibilityCheckNetworkResponse, not the class name.
        return "EligibilityCheckNetworkResponse(isEligible=" + this.isEligible + ", text=" + this.text + ")";
    }
}
