/*
 * Immutable pair of a VIN string and its VinType, with a length check and value-based equality,
 * hashing and text form.
 */
package de.torvatec.connected.lib.vehicle_mapping.model;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class is a simple model for VIN number presentation. It's able to handle two types of VIN
 * 7 digit one and 17 digit long one.
 */
public final class VinModel {

  private final String vin;

  private final VinType type;

  /**
   * Exact lengths accepted by isValidLength: 7 characters for SHORT and 17 for LONG.
   */
  private final int shortVinLength = 7;

  private final int longVinLength  = 17;

  /**
   * Both arguments are checked for null and a missing one throws at once, so the other methods use
   * the fields without null guards.
   */
  public VinModel(String vin, VinType type) {
    Intrinsics.checkParameterIsNotNull(vin, "vin");
    Intrinsics.checkParameterIsNotNull(type, "type");
    this.vin = vin;
    this.type = type;
  }

  public final String getVin() {
    return vin;
  }

  public final VinType getType() {
    return type;
  }

  /**
   * Compares the VIN length with the type's expected length. For example, a SHORT model holding a
   * 7-character string passes, while one holding 17 characters fails. The throw after the switch
   * is there because Java needs every path to return or throw.
   */
  public final boolean isValidLength() {
    switch (type) {
      case SHORT:
        return vin.length() == shortVinLength;
      case LONG:
        return vin.length() == longVinLength;
    }
    throw new NoWhenBranchMatchedException();
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof VinModel) {
        VinModel vinModel = (VinModel)obj;
        return Intrinsics.areEqual((Object)vin, (Object)vinModel.vin) && Intrinsics
            .areEqual(type, vinModel.type);
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String string = vin;
    int n = 0;
    int n2 = ((string != null) ? string.hashCode() : 0) * 31;
    VinType vinType = type;
    if (vinType != null) {
      n = vinType.hashCode();
    }
    return n2 + n;
  }

  public String toString() {
    return "VinModel(vin=" + vin + ", type=" + type + ")";
  }
}
