/*
 * Declares inject overloads for two vehicle card views, MappedVehicleCard and
 * A4AConnectedVehicleCard, and for VehicleListActivity, selected by the argument's declared type.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.vehicle_list.views.A4AConnectedVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;

public interface VehicleListInjector {

  void inject(MappedVehicleCard mappedVehicleCard);

  void inject(A4AConnectedVehicleCard mappedVehicleCard);

  void inject(VehicleListActivity vehicleListActivity);

}
