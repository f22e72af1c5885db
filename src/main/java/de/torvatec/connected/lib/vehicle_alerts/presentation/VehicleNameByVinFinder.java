/*
 * Kotlin one-argument function that searches a vehicle list for the first vehicle whose normalized
 * VIN equals the VIN captured at construction and returns that vehicle's getVin() value, or null
 * when nothing matches.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

final class VehicleNameByVinFinder extends Lambda implements Function1 {

    final String vin;

    VehicleNameByVinFinder(String vin) {
        // Arity 1 matches the Function1 contract.
        super(1);
        this.vin = vin;
    }

    @Override
    public Object invoke(Object o) {
        return findVehicleName((List) o);
    }

    // first vehicle whose normalized vin matches, or null
    public final String findVehicleName(List<Vehicle> vehicles) {
        // A null list throws here before iteration.
        Intrinsics.checkExpressionValueIsNotNull(vehicles, "vehicles");
        Iterable vehicleList = vehicles;
        Iterator iterator = vehicleList.iterator();

        Object match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            match = iterator.next();
            Vehicle vehicle = (Vehicle) match;
            // Only the vehicle's VIN is normalized; this.vin is compared as given, so a match
            // needs the caller to pass an already normalized VIN.
            if (Intrinsics.areEqual((Object) StringUtils.normalizeVin(vehicle.getVin()), (Object) this.vin)) {
                break;
            }
        }

        Vehicle found = (Vehicle) match;
        // Null when no vehicle matches, which includes an empty list.
        return found != null? found.getVin() : null;
    }

}
