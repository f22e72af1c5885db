/*
 * Lists the action codes a watch response can carry. For each constant, the Gson serialized name
 * and the action string both equal the constant's own name. So JSON text, getAction() and name()
 * all give the same value, and a new constant needs the same text in all three places.
 */
package de.torvatec.connected.lib.gear_watch.model;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the actions a Gear watch response can refer to
 */
public enum GearWatchAction {

    @SerializedName("MODEL_CHANGE")
    MODEL_CHANGE("MODEL_CHANGE"),
    @SerializedName("INITIAL_SETUP")
    INITIAL_SETUP("INITIAL_SETUP"),
    @SerializedName("REMOTE_LOCK")
    REMOTE_LOCK("REMOTE_LOCK"),
    @SerializedName("REMOTE_UNLOCK")
    REMOTE_UNLOCK("REMOTE_UNLOCK"),
    @SerializedName("REMOTE_HORN")
    REMOTE_HORN("REMOTE_HORN"),
    @SerializedName("REMOTE_HEADLIGHTS")
    REMOTE_HEADLIGHTS("REMOTE_HEADLIGHTS"),
    @SerializedName("REMOTE_CLIMATE_CONTROL")
    REMOTE_CLIMATE_CONTROL("REMOTE_CLIMATE_CONTROL"),
    @SerializedName("SEND_TO_VEHICLE")
    SEND_TO_VEHICLE("SEND_TO_VEHICLE"),
    @SerializedName("VEHICLE_FINDER")
    VEHICLE_FINDER("VEHICLE_FINDER"),
    @SerializedName("VEHICLE_FINDER_REFRESH")
    VEHICLE_FINDER_REFRESH("VEHICLE_FINDER_REFRESH"),
    @SerializedName("FUEL_STATUS")
    FUEL_STATUS("FUEL_STATUS"),
    @SerializedName("FUEL_STATUS_REFRESH")
    FUEL_STATUS_REFRESH("FUEL_STATUS_REFRESH");

    private final String action;

    GearWatchAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
