/*
 * Translates a vehicle's capabilities into the set of remote features shown on the watch. Each
 * feature flag mirrors a support check on the vehicle. The exception is unlock, which also
 * requires the constructor flag, so a vehicle that supports locking gets unlock only when the
 * mapper was built with `true`.
 */
package de.torvatec.connected.lib.gear_watch.vehicle;

import de.torvatec.connected.lib.gear_watch.model.RemoteFeatures;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

public class DefaultGearEntryMapper implements GearEntryMapper
{
    /**
     * Fixed at construction, so one mapper instance gives the same unlock decision for every
     * vehicle.
     */
    private boolean enabled;

    public DefaultGearEntryMapper(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public RemoteFeatures map(Vehicle vehicle) {
        RemoteFeatures remoteFeatures = new RemoteFeatures();
        remoteFeatures.setClimateControl(vehicle.supportsClimateControl());
        // The fuel status feature follows range support rather than a separate fuel flag.
        remoteFeatures.setFuelStatus(vehicle.isRangeSupported());
        remoteFeatures.setHeadlights(vehicle.supportsLightFlash());
        remoteFeatures.setHorn(vehicle.supportsHornBlow());
        remoteFeatures.setLock(vehicle.supportsDoorLock());
        remoteFeatures.setUnlock(this.isAllowed(vehicle));
        remoteFeatures.setVehicleFinder(vehicle.supportsVehicleFinder());
        remoteFeatures.setSendToVehicle(vehicle.supportsSendPoi());
        return remoteFeatures;
    }

    // Unlock is offered only when enabled and the vehicle supports locking
    private boolean isAllowed(Vehicle vehicle) {
        return enabled && vehicle.supportsDoorLock();
    }
}
