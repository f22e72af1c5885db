/*
 * Holds a ChargingProfile together with a caller-supplied long timestamp; both are set once in the
 * constructor and only read through getters, and with no equals or hashCode defined, instances
 * compare by identity.
 */
package de.torvatec.connected.lib.remoteservice.model;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;

/**
 * A charging profile combined with a timestamp.
 */

public class TimedVehicleType {

    private ChargingProfile chargingProfile;
    private long timestamp;

    public TimedVehicleType(ChargingProfile chargingProfile, long timestamp) {
        this.chargingProfile = chargingProfile;
        this.timestamp = timestamp;
    }

    public ChargingProfile getChargingProfile() {
        return chargingProfile;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
