/*
 * Identity function for flatMapIterable: it returns the given vehicle list unchanged, so each
 * element is emitted on its own; a null list throws.
 */
package de.torvatec.connected.lib.carchange.viewmodel;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class VehicleListIdentity<T, R> implements Function {
    public static final VehicleListIdentity INSTANCE = new VehicleListIdentity();

    @Override
    public Object apply(Object vehicles) {
        return identity((List) vehicles);
    }

    public final List<Vehicle> identity(List<Vehicle> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
