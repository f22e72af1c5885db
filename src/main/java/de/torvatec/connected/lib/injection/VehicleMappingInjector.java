/*
 * Injection contract for the vehicle mapping flow: the activity plus the enter-VIN,
 * complete-profile and confirm-code fragments.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.injection2.VehicleMappingModule2;
import de.torvatec.connected.lib.vehicle_mapping.views.CompleteProfileFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.ConfirmCodeFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.EnterVinFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;

public interface VehicleMappingInjector {

  void inject(VehicleMappingActivity vehicleMappingActivity);

  void inject(EnterVinFragment enterVinFragment);

  void inject(CompleteProfileFragment completeProfileFragment);

  void inject(ConfirmCodeFragment confirmCodeFragment);

  /**
   * Returns a MapVehicleInjector for the given VehicleMappingModule2, so MapVehicleFragment is
   * injected through the returned object rather than through an overload declared here.
   */
  MapVehicleInjector getMapVehicle(VehicleMappingModule2 vehicleMappingModule);

}
