/*
 * Stored form of a vehicle's statistics: a vin key plus optional last-trip and overall child
 * models. VehicleStatisticsTable saves the children separately and reloads them by their vins.
 * equals, hashCode and toString all cover the same three fields.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleStatisticsDatabaseModel extends BaseModel {
  private String vin;
  private LastTripStatisticsDatabaseModel lastTrip;
  private OverallStatisticsDatabaseModel overall;

  // Each set bit in the mask replaces the matching argument with null.
  public VehicleStatisticsDatabaseModel(String vin, LastTripStatisticsDatabaseModel lastTrip, OverallStatisticsDatabaseModel overall, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? (String)null : vin, (mask & 2) != 0 ? (LastTripStatisticsDatabaseModel)null : lastTrip, (mask & 4) != 0 ? (OverallStatisticsDatabaseModel)null : overall);
  }

  public final String getVin() {
    return this.vin;
  }

  public final void setVin(String vin) {
    this.vin = vin;
  }

  public final void setLastTrip(LastTripStatisticsDatabaseModel lastTrip) {
    this.lastTrip = lastTrip;
  }

  public final LastTripStatisticsDatabaseModel getLastTrip() {
    return this.lastTrip;
  }

  public final void setOverall(OverallStatisticsDatabaseModel overall) {
    this.overall = overall;
  }

  public final OverallStatisticsDatabaseModel getOverall() {
    return this.overall;
  }

  public VehicleStatisticsDatabaseModel(String vin, LastTripStatisticsDatabaseModel lastTrip, OverallStatisticsDatabaseModel overall) {
    this.vin = vin;
    this.lastTrip = lastTrip;
    this.overall = overall;
  }

  public VehicleStatisticsDatabaseModel() {
    // Mask 7 sets bits 1, 2 and 4, so all three fields start null. VehicleStatisticsTable.newModel
    // relies on this to get an empty model before filling it.
    this((String)null, (LastTripStatisticsDatabaseModel)null, (OverallStatisticsDatabaseModel)null, 7, (DefaultConstructorMarker)null);
  }

  @Override
  public boolean equals(Object other) {
    // The same reference returns true at once. Otherwise the other object must be this type, with
    // all three fields equal under a null-safe comparison.
    if (this != other) {
      if (other instanceof VehicleStatisticsDatabaseModel) {
        VehicleStatisticsDatabaseModel otherModel = (VehicleStatisticsDatabaseModel)other;
        if (Intrinsics.areEqual((Object)this.vin, (Object)otherModel.vin) && Intrinsics.areEqual(this.lastTrip, otherModel.lastTrip) && Intrinsics.areEqual(this.overall, otherModel.overall)) {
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
    String vin = this.vin;
    int overallHash = 0;
    // Computes (vin*31 + lastTrip)*31 + overall, using 0 for each null field and letting int
    // overflow wrap. For example, a model with all fields null hashes to 0.
    int result = ((vin != null ? vin.hashCode() : 0) + 0) * 31;
    LastTripStatisticsDatabaseModel lastTrip = this.lastTrip;
    result = (result + (lastTrip != null ? lastTrip.hashCode() : 0)) * 31;
    OverallStatisticsDatabaseModel overall = this.overall;
    if (overall != null) {
      overallHash = overall.hashCode();
    }

    return result + overallHash;
  }

  @Override
  public String toString() {
    return "VehicleStatisticsDatabaseModel(vin=" + this.vin + ", lastTrip=" + this.lastTrip + ", overall=" + this.overall + ")";
  }
}
