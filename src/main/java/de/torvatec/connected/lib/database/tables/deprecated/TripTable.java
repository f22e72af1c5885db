/*
 * Row model for the `TripTable` table, holding a trip id and its serialized form.
 */
package de.torvatec.connected.lib.database.tables.deprecated;

import com.raizlabs.android.dbflow.structure.BaseModel;

@Deprecated
public class TripTable extends BaseModel {

    /**
     * Package-private so that TripTable_Table can read and write the fields directly.
     */
    String tripId;
    String tripSerialized;

    public TripTable() {
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getTripSerialized() {
        return tripSerialized;
    }

    public void setTripSerialized(String tripSerialized) {
        this.tripSerialized = tripSerialized;
    }
}
