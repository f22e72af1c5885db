/*
 * Plain DBFlow model holding a vehicle's vin, a download time and the vehicle status as serialized
 * text, each with a getter and setter.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DbVehicleStatus extends BaseModel {

  String vin;

  /**
   * Boxed so that a row can hold no download time; callers of getDownloadTimestamp must handle
   * null.
   */
  Long downloadTimestamp;

  String vehicleStatusSerialized;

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

  public String getVehicleStatusSerialized() {
    return vehicleStatusSerialized;
  }

  public void setVehicleStatusSerialized(String vehicleStatusSerialized) {
    this.vehicleStatusSerialized = vehicleStatusSerialized;
  }
}
