/*
 * Holds the seat and steering-wheel heating settings found under the heating key of climatisation,
 * fixed at construction; equality and hashing cover both parts and accept nulls.
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Heating {

  @SerializedName("seat")
  private final SeatHeating seat;
  @SerializedName("steeringWheel")
  private final SteeringWheelHeatingTrigger steeringWheel;

  /**
   * Stores both references as given, and either may be null.
   */
  public Heating(SeatHeating seat, SteeringWheelHeatingTrigger steeringWheel) {
    this.seat = seat;
    this.steeringWheel = steeringWheel;
  }

  public final SeatHeating getSeat() {
    return this.seat;
  }

  public final SteeringWheelHeatingTrigger getSteeringWheel() {
    return this.steeringWheel;
  }

  /**
   * Equal when both parts are equal by their own equals, with two nulls counting as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Heating) {
        Heating that = (Heating)other;
        if (Intrinsics.areEqual(this.seat, that.seat) && Intrinsics.areEqual(this.steeringWheel, that.steeringWheel)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Returns seatHash * 31 + steeringWheelHash, each 0 for null; a seat part hashing to 2 with a
   * null steering wheel gives 62.
   */
  @Override
  public int hashCode() {
    SeatHeating seat = this.seat;
    int steeringWheelHash = 0;
    int seatHash;
    if (seat != null) {
      seatHash = seat.hashCode();
    } else {
      seatHash = 0;
    }

    SteeringWheelHeatingTrigger steeringWheel = this.steeringWheel;
    if (steeringWheel != null) {
      steeringWheelHash = steeringWheel.hashCode();
    }

    return seatHash * 31 + steeringWheelHash;
  }

  @Override
  public String toString() {
    return "Heating(seat=" + this.seat + ", steeringWheel=" + this.steeringWheel + ")";
  }
}
