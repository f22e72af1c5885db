/*
 * A selection that names a service alert by its type. Equality, hash and the string form all
 * derive from that single type field.
 */
package de.torvatec.connected.lib.vehicle_alerts.view;

import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert.AlertType;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceAlertSelection extends VehicleAlertSelection {
  public ServiceAlertSelection(AlertType type) {
    super(null);
    this.type = type;
  }

  private final AlertType type;


  public final AlertType getType() {
    return this.type;
  }

  @Override
  public boolean equals(Object that) {
    if (this != that) {
      // Intrinsics.areEqual also treats two null types as equal.
      return that instanceof ServiceAlertSelection
          && Intrinsics.areEqual(type, ((ServiceAlertSelection) that).type);
    }
    return true;
  }

  public int hashCode() {
    AlertType alertType = type;
    // A null type hashes to 0, which keeps this consistent with equals, where two null types are
    // equal.
    return alertType != null ? ((Object) alertType).hashCode() : 0;
  }

  @Override
  public String toString() {
    return "ServiceAlertSelection(type=" + type + ")";
  }

}
