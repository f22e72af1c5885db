/*
 * Declares the single inject entry point for a PrepareVehicleActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.preparevehicle.views.PrepareVehicleActivity;

public interface PrepareVehicleInjector {

  void inject(PrepareVehicleActivity prepareVehicleView);

}
