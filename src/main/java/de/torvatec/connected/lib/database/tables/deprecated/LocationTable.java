package de.torvatec.connected.lib.database.tables.deprecated;

import com.raizlabs.android.dbflow.h.b_2;

@Deprecated
public class LocationTable extends b_2 {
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
