/*
 * Maps a Vehicle to the initial car-change state for RxJava map calls, through one shared
 * stateless instance.
 */
package de.torvatec.connected.lib.carchange.viewmodel;

import de.torvatec.connected.lib.carchange.CarChangeState;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ActiveVehicleMapper<T, R> implements Function {
    public static final ActiveVehicleMapper INSTANCE = new ActiveVehicleMapper();

    @Override
    public Object apply(Object vehicle) {
        return toState((Vehicle) vehicle);
    }

    public final CarChangeState toState(Vehicle it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Both flags must hold. Supported and active gives CarConfirmRequired; supported but
        // inactive, or unsupported, gives CarNotConfirmed.
        return it.isTheftProtectionSupported() && it.isTheftProtectionActive()
                ? (CarChangeState) CarChangeState.CarConfirmRequired.INSTANCE
                : (CarChangeState) CarChangeState.CarNotConfirmed.INSTANCE;
    }
}
