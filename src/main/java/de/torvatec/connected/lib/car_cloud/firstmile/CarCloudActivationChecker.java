/*
 * Decides whether car cloud counts as active by combining the active vehicle from the repository
 * with a feature flag. Either one saying yes is enough, so the flag can enable car cloud even
 * without an active vehicle.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CarCloudActivationChecker
        implements CarCloudHelper {

    private final VehicleRepository vehicleService;
    private final FeatureFlags benderStorage;

    public CarCloudActivationChecker(VehicleRepository vehicleService,
                                     FeatureFlags benderStorage) {
        // Null dependencies throw here, at construction, rather than later on the first
        // isActivated call.
        Intrinsics.checkParameterIsNotNull(vehicleService, "vehicleService");
        Intrinsics.checkParameterIsNotNull(benderStorage, "benderStorage");
        this.vehicleService = vehicleService;
        this.benderStorage = benderStorage;
    }

    @Override
    public boolean isActivated() {
        Vehicle activeVehicle = vehicleService.getActiveVehicle();
        // If there is no active vehicle, the vehicle side counts as false; because of ||, the flag
        // is only read when the vehicle side is false.
        return (activeVehicle != null ? activeVehicle.isCarCloudActivated() : false)
            || benderStorage.isCarCloudEnabled();
    }
}
