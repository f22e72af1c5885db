/*
 * Abstract base of the two selection types. Its only public constructor takes a marker argument,
 * which both subclasses pass as null.
 */
package de.torvatec.connected.lib.vehicle_alerts.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VehicleAlertSelection {
  private VehicleAlertSelection() {
  }

  public VehicleAlertSelection(DefaultConstructorMarker marker) {
    this();
  }

}
