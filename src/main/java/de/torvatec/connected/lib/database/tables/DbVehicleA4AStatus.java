/*
 * A DBFlow model that holds one vehicle's status as a single serialized string. vin can only be
 * set, and the text can be set or read back.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Last A4A status of a vehicle, serialized as JSON, keyed by vin.
 */
public class DbVehicleA4AStatus extends BaseModel {

    String vin;

    Long aquiredTimestamp;

    /**
     * Kept exactly as set. This class neither checks nor parses the text.
     */
    String vehicleA4AStatusSerialized;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVehicleA4AStatusSerialized() {
        return vehicleA4AStatusSerialized;
    }

    public void setVehicleA4AStatusSerialized(String vehicleA4AStatusSerialized) {
        this.vehicleA4AStatusSerialized = vehicleA4AStatusSerialized;
    }
}
