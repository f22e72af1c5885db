/*
 * Joins a vehicle and a Boolean flag into a Kotlin Pair, acting as a shared RxJava BiFunction
 * without state for combining two sources. Both inputs are null-checked, so a null from either
 * source raises an exception instead of producing a pair.
 */
package de.torvatec.connected.lib.alerts.items;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.BiFunction;

final class VehicleAmhPairer<T1, T2, R> implements BiFunction {
    public static final VehicleAmhPairer INSTANCE = new VehicleAmhPairer();


    public final Pair<Vehicle, Boolean> pairWithAmhSetting(Vehicle vehicle, Boolean showAutomateMyHabits) {
        Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
        Intrinsics.checkParameterIsNotNull(showAutomateMyHabits, "showAutomateMyHabits");
        return new Pair(vehicle, showAutomateMyHabits);
    }

    @Override
    public Object apply(Object vehicle, Object showAutomateMyHabits) {
        return this.pairWithAmhSetting((Vehicle)vehicle, (Boolean)showAutomateMyHabits);
    }
}
