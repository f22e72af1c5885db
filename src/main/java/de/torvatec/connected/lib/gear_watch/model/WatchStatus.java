/*
 * Payload of a watch response with four optional sections: upcoming trip, active vehicle, location
 * and fuel status. Each DefaultStatusProvider loader fills only its own sections and leaves the
 * rest null. Gson omits null fields by default, so each response carries only the sections that
 * were loaded.
 */
package de.torvatec.connected.lib.gear_watch.model;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.gear_watch.response.Destination;

/**
 * Represents a {@link de.torvatec.connected.lib.gear_watch.response.GearWatchResponse} payload. Contains information
 * regarding the active vehicle profile, location, fuel status and upcoming trip
 */
public class WatchStatus {
    /**
     * Uses the Destination type from the response package, not the journey management model.
     */
    @SerializedName("upcoming_trip")
    private Destination upcomingTrip;
    @SerializedName("active_vehicle")
    private VehicleProfile activeVehicle;
    @SerializedName("vehicle_location")
    private VehicleLocation vehicleLocation;
    @SerializedName("fuel_status")
    private FuelStatus fuelStatus;

    public Destination getUpcomingTrip() {
        return upcomingTrip;
    }

    public void setUpcomingTrip(Destination upcomingTrip) {
        this.upcomingTrip = upcomingTrip;
    }

    public VehicleProfile getActiveVehicle() {
        return activeVehicle;
    }

    public void setActiveVehicle(VehicleProfile activeVehicle) {
        this.activeVehicle = activeVehicle;
    }

    public void setVehicleLocation(VehicleLocation vehicleLocation) {
        this.vehicleLocation = vehicleLocation;
    }

    public void setFuelStatus(FuelStatus fuelStatus) {
        this.fuelStatus = fuelStatus;
    }
}
