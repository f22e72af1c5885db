/*
 * Gson model of the vehicle-state response that holds the head unit kind and the telematics unit.
 * It gives value equality and hashing over both fields, and either field may be null.
 */
package de.torvatec.connected.lib.vehicle.api;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.vehicle.info.TelematicsUnit;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleStateResponse {
  @SerializedName(value="headUnit")
  private HeadUnitType headUnit;
  @SerializedName(value="telematicsUnit")
  private TelematicsUnit telematicsUnit;

  public final HeadUnitType getHeadUnit() {
    return this.headUnit;
  }

  public final TelematicsUnit getTelematicsUnit() {
    return this.telematicsUnit;
  }

  /**
   * Returns true at once for the same reference; otherwise it compares both fields with
   * Intrinsics.areEqual, which counts two nulls as equal.
   */
  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof VehicleStateResponse) {
        VehicleStateResponse response = (VehicleStateResponse)other;
        if(Intrinsics.areEqual(this.headUnit, response.headUnit) && Intrinsics.areEqual(this.telematicsUnit, response.telematicsUnit)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Computes 31 times the head unit hash plus the telematics hash, counting each null field as 0;
   * if both are null the result is 0.
   */
  public int hashCode() {
    int telematicsHash = 0;

    int headUnitHash;
    int result;
    if(this.headUnit != null) {
      headUnitHash = this.headUnit.hashCode();
    } else {
      headUnitHash = 0;
    }

    result = headUnitHash * 31;
    if(this.telematicsUnit != null) {
      telematicsHash = this.telematicsUnit.hashCode();
    }

    return result + telematicsHash;
  }

  public String toString() {
    return "VehicleStateResponse(headUnit=" + headUnit + ", telematicsUnit=" + telematicsUnit + ")";
  }

  /**
   * Gson maps each JSON string in SerializedName to its constant, so "HU_MGU" reads as MGU.
   */
  public static enum HeadUnitType {
    @SerializedName(value = "HU_MGU")
    MGU,
    @SerializedName(value="NBTEVO")
    NBTEVO,
    @SerializedName(value="Other")
    OTHER,
    @SerializedName(value="None")
    NONE;

    private HeadUnitType() {
    }
  }
}
