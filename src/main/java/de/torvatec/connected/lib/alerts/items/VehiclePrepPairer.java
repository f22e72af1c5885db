/*
 * Joins a vehicle with its prepare-vehicle state into a Kotlin Pair, the shape AmhEnabledChecker
 * unpacks as first and second. The shared instance is an RxJava BiFunction without state. The null
 * checks make a missing vehicle or state raise an exception instead of yielding a pair.
 */
package de.torvatec.connected.lib.alerts.items;

import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleState;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.BiFunction;

final class VehiclePrepPairer<T1, T2, R> implements BiFunction {
    public static final VehiclePrepPairer INSTANCE = new VehiclePrepPairer();


    public final Pair<Vehicle, PrepareVehicleState> pairVehiclePrep(Vehicle vehicle, PrepareVehicleState prepSettings) {
        Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
        Intrinsics.checkParameterIsNotNull(prepSettings, "prepSettings");
        return new Pair(vehicle, prepSettings);
    }

    @Override
    public Object apply(Object vehicle, Object prepSettings) {
        return this.pairVehiclePrep((Vehicle)vehicle, (PrepareVehicleState)prepSettings);
    }
}
