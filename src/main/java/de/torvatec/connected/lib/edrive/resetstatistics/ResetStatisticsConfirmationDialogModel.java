/*
 * Immutable value that holds the subtitle for the reset-statistics confirmation dialog; equality,
 * hash and text form all depend on that single string.
 */
package de.torvatec.connected.lib.edrive.resetstatistics;

import kotlin.jvm.internal.Intrinsics;

public final class ResetStatisticsConfirmationDialogModel {

  public ResetStatisticsConfirmationDialogModel(String vehicleModelSubtitle) {
    super();
    this.vehicleModelSubtitle = vehicleModelSubtitle;
  }

  public final String getVehicleModelSubtitle() {
    return vehicleModelSubtitle;
  }

  private final String vehicleModelSubtitle;

  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof ResetStatisticsConfirmationDialogModel) {
        ResetStatisticsConfirmationDialogModel other = (ResetStatisticsConfirmationDialogModel) o;
        // The comparison is null-safe, so two models with null subtitles count as equal.
        if (Intrinsics.areEqual((Object) this.vehicleModelSubtitle, (Object) other.vehicleModelSubtitle)) {
          return true;
        }
      }

      return false;
    }
    return true;
  }

  public int hashCode() {
    String subtitle = this.vehicleModelSubtitle;
    // A null subtitle hashes to 0, which agrees with equals treating two nulls as equal.
    return subtitle != null ? subtitle.hashCode() : 0;
  }

  public String toString() {
    return "ResetStatisticsConfirmationDialogModel(vehicleModelSubtitle=" + this.vehicleModelSubtitle + ")";
  }
}
