/*
 * Groups the heating and ventilation settings under the JSON climatisation key; both parts are
 * fixed at construction, and equality and hashing delegate to them, treating two null parts as
 * equal.
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Climatisation {

  @SerializedName("heating")
  private final Heating heating;
  @SerializedName("ventilation")
  private final Ventilation ventilation;

  /**
   * Either part may be null; nothing is checked here.
   */
  public Climatisation(Heating heating, Ventilation ventilation) {
    this.heating = heating;
    this.ventilation = ventilation;
  }

  public final Heating getHeating() {
    return this.heating;
  }

  public final Ventilation getVentilation() {
    return this.ventilation;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Climatisation) {
        Climatisation that = (Climatisation)other;
        if (Intrinsics.areEqual(this.heating, that.heating) && Intrinsics.areEqual(this.ventilation, that.ventilation)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Computes heatingHash * 31 + ventilationHash, each 0 when null; with heating null the result
   * equals the ventilation part's own hash, and with both null it is 0.
   */
  @Override
  public int hashCode() {
    Heating heating = this.heating;
    int ventilationHash = 0;
    int heatingHash;
    if (heating != null) {
      heatingHash = heating.hashCode();
    } else {
      heatingHash = 0;
    }

    Ventilation ventilation = this.ventilation;
    if (ventilation != null) {
      ventilationHash = ventilation.hashCode();
    }

    return heatingHash * 31 + ventilationHash;
  }

  @Override
  public String toString() {
    return "Climatisation(heating=" + this.heating + ", ventilation=" + this.ventilation + ")";
  }
}
