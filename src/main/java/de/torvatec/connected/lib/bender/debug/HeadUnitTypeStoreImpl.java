/*
 * Reads and overrides the head-unit type of the repository's active vehicle by translating between
 * HeadUnitType and the vehicle's nullable MGU-supported Boolean. Reading maps true, false and null
 * to MGU, PRE_MGU and UNKNOWN. Writing does the reverse and replaces the active vehicle with a
 * rebuilt copy.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import kotlin.NoWhenBranchMatchedException;

public final class HeadUnitTypeStoreImpl implements HeadUnitTypeStore {

    private final FeatureFlags storage;
    private final VehicleRepository vehicleListService;

    public HeadUnitTypeStoreImpl(FeatureFlags storage, VehicleRepository vehicleListService) {
        this.storage = storage;
        this.vehicleListService = vehicleListService;
    }

    private Vehicle getActiveVehicle() {
        return vehicleListService.getActiveVehicle();
    }

    @Override
    public HeadUnitType getHeadUnitType() {
        Vehicle vehicle = getActiveVehicle();

        // A missing active vehicle is treated like a missing value, so it yields UNKNOWN.
        Boolean isMgu = vehicle != null ? vehicle.getMguSupported() : null;
        if (Boolean.TRUE.equals(isMgu)) {
            return HeadUnitType.MGU;
        } else if (Boolean.FALSE.equals(isMgu)) {
            return HeadUnitType.PRE_MGU;
        } else if (isMgu != null) {
            throw new NoWhenBranchMatchedException();
        } else {
            return HeadUnitType.UNKNOWN;
        }
    }

    @Override
    public void setHeadUnitType(HeadUnitType type) {
        Vehicle vehicle = getActiveVehicle();

        // With no active vehicle the call does nothing, and the requested type is not kept
        // anywhere.
        if (vehicle != null) {


            Boolean isMgu;
            if (type == HeadUnitType.MGU) {
                isMgu = Boolean.TRUE;
            }
            else if (type == HeadUnitType.PRE_MGU) {
                isMgu = Boolean.FALSE;
            }
            else if (type == HeadUnitType.UNKNOWN) {
                isMgu = null;
            }
            else {
                throw new NoWhenBranchMatchedException();
            }


            // The vehicle is rebuilt from the current one with only the MGU flag changed, then set
            // back as the active vehicle.
            VehicleInfoImpl withVehicle = VehicleInfoImpl.Builder.from(vehicle).
                    setMguSupported(isMgu).build();

            vehicleListService.setActiveVehicle(withVehicle);
        }
    }
}
