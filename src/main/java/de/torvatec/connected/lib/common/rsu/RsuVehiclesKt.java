/*
 * Picks from the repository's stored vehicles, in their original order, those whose
 * supportsRemoteSoftwareUpgrade returns true, and returns them as a new list.
 */
package de.torvatec.connected.lib.common.rsu;

import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RsuVehiclesKt {
    public static final List<Vehicle> filterRsuSupported(VehicleRepository receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$getRsuSupportedVehicles");
        List<Vehicle> storedVehicles = receiver.getStoredVehicles();
        if (storedVehicles != null) {
            Collection<Vehicle> destination = new ArrayList<>();
            for (Vehicle vehicle : storedVehicles) {
                if (vehicle.supportsRemoteSoftwareUpgrade()) {
                    destination.add(vehicle);
                }
            }
            return (List<Vehicle>) destination;
        }
        // A null stored list yields an empty list rather than null, so callers can iterate the
        // result without a check.
        return CollectionsKt.emptyList();
    }
}
