/*
 * Supplies debug account details. The user name is the login state's user id. The vehicle name is
 * the model of the repository's active vehicle, read fresh on each call.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public final class DebugVehicleInfo implements DebugAccountInfo {
	private final LoginState userProfile;
	private final VehicleRepository vehicleListService;

	public DebugVehicleInfo(LoginState userProfile, VehicleRepository vehicleListService) {
		this.userProfile = userProfile;
		this.vehicleListService = vehicleListService;
	}

	@Override
	public String getUserName() {
		return this.userProfile.getUserId();
	}

	@Override
	public String getVehicleName() {
		// Falls back to an empty string when there is no active vehicle or its model is null, so
		// this method never returns null.
		String vehicleName;
		Vehicle vehicle = this.vehicleListService.getActiveVehicle();
		if (vehicle != null) {
			vehicleName = vehicle.getModel();
			if (vehicleName != null) {
				return vehicleName;
			}
		}
		vehicleName = "";
		return vehicleName;
	}
}
