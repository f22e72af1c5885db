/*
 * Remote services that a request or history entry can name, each with an explicit JSON name for
 * Gson. Every name matches its constant except REMOTE360_UPDATE_KEY, which is read and written as
 * UPDATE_REMOTE_360_KEY.
 */
package com.torvatec.remote.remoteCommunication.serviceStatus;

import com.google.gson.annotations.SerializedName;

public enum RemoteServiceType {
    @SerializedName("VEHICLE_FINDER")
    VEHICLE_FINDER,
    @SerializedName("HORN_BLOW")
    HORN_BLOW,
    @SerializedName("LIGHT_FLASH")
    LIGHT_FLASH,
    @SerializedName("DOOR_LOCK")
    DOOR_LOCK,
    @SerializedName("DOOR_UNLOCK")
    DOOR_UNLOCK,
    @SerializedName("CLIMATE_CONTROL")
    CLIMATE_CONTROL,
    @SerializedName("CLIMATE_NOW")
    CLIMATE_NOW,
    @SerializedName("CLIMATE_CONTROL_REMOTE_ENGINE_START")
    CLIMATE_CONTROL_REMOTE_ENGINE_START,
    @SerializedName("CLIMATE_NOW_REMOTE_ENGINE_START")
    CLIMATE_NOW_REMOTE_ENGINE_START,
    @SerializedName("CHARGING_CONTROL")
    CHARGING_CONTROL,
    @SerializedName("CHARGE_NOW")
    CHARGE_NOW,
    @SerializedName("START_CHARGING")
    START_CHARGING,
    @SerializedName("STOP_CHARGING")
    STOP_CHARGING,
    @SerializedName("START_PRECONDITIONING")
    START_PRECONDITIONING,
    @SerializedName("REMOTE360")
    REMOTE360,
    /**
     * Renaming this constant keeps the wire value, while changing the annotation breaks matching
     * with the JSON spelling UPDATE_REMOTE_360_KEY.
     */
    @SerializedName("UPDATE_REMOTE_360_KEY")
    REMOTE360_UPDATE_KEY,
    @SerializedName("SEND_TO_CAR")
    SEND_TO_CAR
}
