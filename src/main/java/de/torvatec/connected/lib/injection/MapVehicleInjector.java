/*
 * Declares the single inject entry point for a MapVehicleFragment instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.vehicle_mapping.views.MapVehicleFragment;

public interface MapVehicleInjector {
  void inject(MapVehicleFragment mapVehicleFragment);
}
