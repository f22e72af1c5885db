/*
 * Pairs a VehicleStatus with a caller-supplied long timestamp; both are set only in the
 * constructor and read through getters, and no equals or hashCode is defined.
 */
package de.torvatec.connected.lib.remoteservice.model;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

/**
 * A VehicleStatus value combined with a timestamp.
 */

public class TimedStatus {

    private VehicleStatus status;
    private long timestamp;

    public TimedStatus(VehicleStatus status, long timestamp) {
        this.status = status;
        this.timestamp = timestamp;
    }

    public VehicleStatus getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
