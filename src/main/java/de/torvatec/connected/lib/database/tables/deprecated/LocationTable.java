/*
 * Holds a location id and its serialized text as a DBFlow BaseModel with plain getters and
 * setters; neither value is checked or transformed here.
 */
package de.torvatec.connected.lib.database.tables.deprecated;

import com.raizlabs.android.dbflow.structure.BaseModel;

@Deprecated
public class LocationTable extends BaseModel {
    String locationId;

    String locationSerialized;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationSerialized() {
        return locationSerialized;
    }

    public void setLocationSerialized(String locationSerialized) {
        this.locationSerialized = locationSerialized;
    }
}
