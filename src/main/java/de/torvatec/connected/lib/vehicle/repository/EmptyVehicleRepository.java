/*
 * Acts as a repository with no vehicles: each list query emits one empty list, single-vehicle
 * polling completes without emitting, and deletion completes at once with no remote call.
 * Active-vehicle handling and getStoredVehicles are inherited, so they still read and write the
 * given VehicleStorage.
 */
package de.torvatec.connected.lib.vehicle.repository;

import de.torvatec.connected.lib.vehicle.activevehicle.ActiveVehicleListener;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.common.eventbus.EventBus;

import io.reactivex.Completable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.Observable;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import java.util.Collections;
import java.util.List;

/**
 * VehicleRepository that always returns nothing.
 */


public class EmptyVehicleRepository extends BaseVehicleRepository {


    public EmptyVehicleRepository(VehicleStorage cache, ActiveVehicleListener activeStore, EventBus eventBus) {
        super(cache, activeStore, eventBus);
    }

    @Override
    public Observable<List<Vehicle>> getVehicles(boolean reload) {
        // Emits one empty list rather than completing empty, so subscribers waiting for a list
        // still receive onNext; the reload flag has no effect.
        return Observable.just((List<Vehicle>) Collections.<Vehicle>emptyList());
    }

    @Override
    public Observable<List<Vehicle>> getVehicles() {
        return Observable.just((List<Vehicle>) Collections.<Vehicle>emptyList());
    }

    @Override
    public Observable<Vehicle> getVehicle(String vin, BiPredicate<VehicleData, Integer> predicate) {
        // Completes without emitting anything, unlike the list methods, which emit one empty list.
        return Observable.empty();
    }

    @Override
    public Observable<List<Vehicle>> getVehiclesWithRetry(BiPredicate<List<VehicleData>, Integer> predicate) {
        return Observable.just((List<Vehicle>) Collections.<Vehicle>emptyList());
    }

    @Override
    public Completable deleteVehicle(Vehicle vehicle) {
        return Completable.complete();
    }
}
