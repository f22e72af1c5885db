package de.torvatec.connected.lib.remoteservice.model;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;

/**
 * A charging profile combined with a timestamp.
 */

public class TimedVehicleType {

    /**
     * Despite its name, this field holds a charging profile.
     */
    private ChargingProfile vehicleType;
    /**
     * The timestamp is stored as given; its unit and origin are set by the caller.
     */
    private long timestamp;

    public TimedVehicleType(ChargingProfile vehicleType, long timestamp) {
        this.vehicleType = vehicleType;
        this.timestamp = timestamp;
    }

    public ChargingProfile getVehicleType() {
        return vehicleType;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
