/*
 * Wraps the driver seat's ventilation trigger under the JSON key driver; equality and hashing
 * delegate to it, with two nulls counting as equal and null hashing to 0.
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SeatVentilation {

  @SerializedName("driver")
  private final SeatVentilationTrigger driver;

  public SeatVentilation(SeatVentilationTrigger driverSeatSettings) {
    this.driver = driverSeatSettings;
  }

  public final SeatVentilationTrigger getDriver() {
    return this.driver;
  }


  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SeatVentilation) {
        SeatVentilation that = (SeatVentilation)other;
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
    SeatVentilationTrigger driver = this.driver;
    return driver != null ? driver.hashCode() : 0;
  }


  /**
   * Labels the value driverSeatSettings after the constructor parameter rather than the JSON key,
   * so log output differs from the payload.
   */
  @Override
  public String toString() {
    return "SeatVentilation(driverSeatSettings=" + this.driver + ")";
  }
}
