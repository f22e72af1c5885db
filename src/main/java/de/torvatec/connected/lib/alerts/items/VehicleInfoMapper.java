/*
 * Wraps each VehicleStatus from a stream in a VehicleInfo through a shared RxJava Function without
 * state. The parameter check rejects a null status with an exception rather than wrapping it.
 */
package de.torvatec.connected.lib.alerts.items;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class VehicleInfoMapper<T, R> implements Function {
    public static final VehicleInfoMapper INSTANCE = new VehicleInfoMapper();


    public final VehicleInfo toVehicleInfo(VehicleStatus it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new VehicleInfo(it);
    }

    @Override
    public Object apply(Object status) {
        return this.toVehicleInfo((VehicleStatus)status);
    }
}
