/*
 * Wraps the driver seat's heating trigger, read from the JSON driver key; equality and hashing
 * delegate to that trigger, with two nulls counting as equal and null hashing to 0.
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SeatHeating {

  @SerializedName("driver")
  private final SeatHeatingTrigger driver;

  public SeatHeating(SeatHeatingTrigger driverSeatSettings) {
    this.driver = driverSeatSettings;
  }

  public final SeatHeatingTrigger getDriver() {
    return this.driver;
  }


  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SeatHeating) {
        SeatHeating that = (SeatHeating)other;
        if (Intrinsics.areEqual(this.driver, that.driver)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }


  @Override
  public int hashCode() {
    SeatHeatingTrigger driver = this.driver;
    return driver != null ? driver.hashCode() : 0;
  }


  /**
   * Prints the value under the label driverSeatSettings, the constructor's parameter name, not the
   * JSON key driver.
   */
  @Override
  public String toString() {
    return "SeatHeating(driverSeatSettings=" + this.driver + ")";
  }
}
