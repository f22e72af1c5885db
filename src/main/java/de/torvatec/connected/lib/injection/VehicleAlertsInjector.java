/*
 * Declares the single inject entry point for a VehicleAlertsActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertsActivity;

public interface VehicleAlertsInjector {

  void inject(VehicleAlertsActivity vehicleAlertsActivity);

}
