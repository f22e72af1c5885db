/*
 * Holds a vehicle data package read from JSON, where the SerializedName keys give the names Gson
 * uses for the three fields. The class has no constructor or setters, so an instance made with new
 * keeps all three fields null.
 */
package de.torvatec.connected.lib.smartaccess.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleDataPackage {

  @SerializedName("permissionId")
  private String permissionId;

  @SerializedName("vin")
  private String vin;

  @SerializedName("apduDataPackage")
  private String apduDataPackage;

  /**
   * Only apduDataPackage is exposed; permissionId and vin are reachable only through equals,
   * hashCode and toString.
   */
  public String getApduDataPackage() {
    return this.apduDataPackage;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof VehicleDataPackage)) {
      return false;
    }
    VehicleDataPackage vehicleDataPackage = (VehicleDataPackage) other;
    return (Intrinsics.areEqual(this.permissionId, vehicleDataPackage.permissionId))
      && (Intrinsics.areEqual(this.vin, vehicleDataPackage.vin))
      && (Intrinsics.areEqual(this.apduDataPackage, vehicleDataPackage.apduDataPackage));
  }

  @Override
  public int hashCode() {
    // Combines the three fields in the order used by equals, with multiplier 31 and null counting
    // as 0, so an instance with all fields null hashes to 0.
    int result = permissionId != null ? permissionId.hashCode() : 0;
    result = 31 * result + (vin != null ? vin.hashCode() : 0);
    result = 31 * result + (apduDataPackage != null ? apduDataPackage.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VehicleDataPackage(permissionId=" + permissionId
      + ", vin=" + vin
      + ", apduDataPackage=" + apduDataPackage
      + ")";
  }

}
