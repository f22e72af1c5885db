/*
 * Declares inject overloads for the vehicle finder map fragment and the A4AVehicleFinderActivity,
 * selected by argument type.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.vehicle_finder.views.A4AVehicleFinderActivity;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderMapFragment;

public interface VehicleFinderInjector {
  void inject(VehicleFinderMapFragment vehicleFinderMapFragment);

  void inject(A4AVehicleFinderActivity vehicleFinderActivity);
}
