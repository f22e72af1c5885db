/*
 * Predicate that keeps only VehicleStatus items whose VIN equals the one given at construction.
 * The comparison is null-tolerant, so a null VIN matches only statuses with a null VIN.
 * FirstMileHelper applies it to the event bus stream.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class VinMatchFilter<T> implements Predicate {
    final String vin;

    public final boolean matchesVin(VehicleStatus it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Intrinsics.areEqual((Object) it.getVin(), (Object) vin);
    }

    VinMatchFilter(String vin) {
        this.vin = vin;
    }

    @Override
    public boolean test(Object o1) {
        return matchesVin((VehicleStatus) o1);
    }
}
