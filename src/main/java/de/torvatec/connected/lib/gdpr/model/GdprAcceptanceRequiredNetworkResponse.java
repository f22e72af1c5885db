/*
 * Carries a single flag that Gson fills from the JSON key "result" and getRequired returns;
 * equals, hashCode and toString depend on that flag alone.
 */
package de.torvatec.connected.lib.gdpr.model;

import com.google.gson.annotations.SerializedName;

public final class GdprAcceptanceRequiredNetworkResponse {

    @SerializedName(value = "result")
    private boolean required;

    public GdprAcceptanceRequiredNetworkResponse() {
    }

    public final boolean getRequired() {
        return required;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GdprAcceptanceRequiredNetworkResponse)) return false;

        GdprAcceptanceRequiredNetworkResponse response = (GdprAcceptanceRequiredNetworkResponse) other;

        return required == response.required;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so two equal instances always share a hash.
        return (required ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GdprAcceptanceRequiredNetworkResponse(required=" + required + ")";
    }

}
