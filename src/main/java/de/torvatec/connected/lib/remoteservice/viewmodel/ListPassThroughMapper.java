/*
 * Identity mapping for a vehicle list that returns the same instance, so flatMapIterable can emit
 * each vehicle of the list separately.
 */
package de.torvatec.connected.lib.remoteservice.viewmodel;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Returns the given list when called.
 */
final class ListPassThroughMapper<T, R> implements Function<List<Vehicle>, List<Vehicle>> {
    @Override
    public List<Vehicle> apply(List<Vehicle> input) {
        return input;
    }
}
