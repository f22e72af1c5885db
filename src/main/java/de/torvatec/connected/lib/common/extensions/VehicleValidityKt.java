/*
 * Tells whether a vehicle exists and is not marked A4A_ONLY; a null vehicle yields false.
 */
package de.torvatec.connected.lib.common.extensions;

import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;

import org.jetbrains.annotations.Nullable;

public final class VehicleValidityKt {
    public static final boolean isNotA4aOnly(@Nullable Vehicle vehicle) {
        return vehicle != null && vehicle.getA4aStatus() != VehicleInfoImpl.A4aStatus.A4A_ONLY;
    }
}
