/*
 * Reads the gateway's reasons array as raw maps and exposes only the first entry's constraint
 * value, as a string.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehiclemapping;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Gateway response representation.
 */

public class ValidationReasons {

    @SerializedName("reasons")
    private List<Map> reasons;

    /**
     * Returns null when reasons is missing or empty, or when its first map has no constraint; a
     * numeric constraint arrives from Gson as a Double, so 5 reads as "5.0".
     */
    public String getConstraint() {
        if (reasons != null && !reasons.isEmpty() && reasons.get(0).get("constraint") != null) {
            return reasons.get(0).get("constraint").toString();
        }
        return null;
    }
}
