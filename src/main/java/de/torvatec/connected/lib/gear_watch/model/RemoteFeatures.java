/*
 * Holds one flag per remote feature of the active vehicle, nested in VehicleProfile under
 * remote_features_supported. Only setters exist, so the object is filled in code and read by Gson
 * when serialized.
 */
package de.torvatec.connected.lib.gear_watch.model;

import com.google.gson.annotations.SerializedName;

/**
 * Part of a {@link de.torvatec.connected.lib.gear_watch.response.GearWatchResponse} payload, containing information
 * about which remote features are supported by the active vehicle
 */
public class RemoteFeatures {

    /**
     * The flags are boxed Booleans, so each has three states: true, false, or null when unset.
     * With Gson's defaults a null flag is left out of the JSON instead of being written as false.
     */
    @SerializedName("lock")
    private Boolean lock;
    @SerializedName("unlock")
    private Boolean unlock;
    @SerializedName("horn")
    private Boolean horn;
    @SerializedName("headlights")
    private Boolean headlights;
    @SerializedName("climate_control")
    private Boolean climateControl;
    @SerializedName("fuel_status")
    private Boolean fuelStatus;
    @SerializedName("vehicle_finder")
    private Boolean vehicleFinder;
    @SerializedName("send_to_vehicle")
    private Boolean sendToVehicle;

    public void setLock(Boolean lock) {
        this.lock = lock;
    }

    public void setUnlock(Boolean unlock) {
        this.unlock = unlock;
    }

    public void setHorn(Boolean horn) {
        this.horn = horn;
    }

    public void setHeadlights(Boolean headlights) {
        this.headlights = headlights;
    }

    public void setClimateControl(Boolean climateControl) {
        this.climateControl = climateControl;
    }

    public void setFuelStatus(Boolean fuelStatus) {
        this.fuelStatus = fuelStatus;
    }

    public void setVehicleFinder(Boolean vehicleFinder) {
        this.vehicleFinder = vehicleFinder;
    }

    public void setSendToVehicle(Boolean sendToVehicle) {
        this.sendToVehicle = sendToVehicle;
    }
}
