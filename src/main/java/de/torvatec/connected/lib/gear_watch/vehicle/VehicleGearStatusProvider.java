/*
 * Builds the watch profile of the currently active vehicle. `getStatus` fetches the active vehicle
 * from the repository, maps its capabilities through the injected GearEntryMapper, and fills the
 * profile with the VIN, a normalized model name and those features. With no active vehicle it
 * returns null, so callers must handle a missing profile.
 */
package de.torvatec.connected.lib.gear_watch.vehicle;

import de.torvatec.connected.lib.common.util.VehicleTextUtils;
import de.torvatec.connected.lib.gear_watch.model.RemoteFeatures;
import de.torvatec.connected.lib.gear_watch.model.VehicleProfile;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public class VehicleGearStatusProvider implements GearStatusProvider
{
    private VehicleRepository vehicleSource;
    private GearEntryMapper mapper;

    public VehicleGearStatusProvider(VehicleRepository vehicleRepository , GearEntryMapper mapper1) {
        this.vehicleSource = vehicleRepository;
        this.mapper = mapper1;
    }

    @Override
    public VehicleProfile getStatus() {
        // The active vehicle is read again on each call, so a profile reflects whichever vehicle
        // is active at that moment.
        Vehicle vehicle = vehicleSource.getActiveVehicle();
        VehicleProfile vehicleProfile = null;
        if(vehicle != null) {
            RemoteFeatures remoteFeatures = mapper.map(vehicle);
            vehicleProfile = new VehicleProfile();
            vehicleProfile.setVehicleId(vehicle.getVin());
            // The model name is passed through the normalizer rather than shown raw.
            vehicleProfile.setVehicleName(VehicleTextUtils.normalizeModelName(vehicle.getModel()));
            vehicleProfile.setRemoteFeatures(remoteFeatures);
        }
        return vehicleProfile;
    }
}
