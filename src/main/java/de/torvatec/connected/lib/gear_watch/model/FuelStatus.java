package de.torvatec.connected.lib.gear_watch.model;

import com.google.gson.annotations.SerializedName;

/**
 * Part of a {@link de.torvatec.connected.lib.gear_watch.response.GearWatchResponse} payload, containing the
 * fuel level, range and update time
 */
public class FuelStatus {
    /**
     * All three values are kept as strings exactly as received, with no unit or number parsing.
     */
    @SerializedName("fuel_level")
    private String fuelLevel;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("range")
    private String range;

    public void setFuelLevel(String fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
