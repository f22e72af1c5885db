/*
 * Holds one DbChargingProfile row: a vin key, a nullable download timestamp and a serialized
 * charging profile. The fields are package-private, so the table adapter in this package reads and
 * writes them directly.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DbChargingProfile extends BaseModel {

    String vin;

    Long downloadTimestamp;

    String chargingProfileSerialized;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Long getDownloadTimestamp() {
        return downloadTimestamp;
    }

    public void setDownloadTimestamp(Long downloadTimestamp) {
        this.downloadTimestamp = downloadTimestamp;
    }

    public String getChargingProfileSerialized() {
        return chargingProfileSerialized;
    }

    public void setChargingProfileSerialized(String chargingProfileSerialized) {
        this.chargingProfileSerialized = chargingProfileSerialized;
    }
}
