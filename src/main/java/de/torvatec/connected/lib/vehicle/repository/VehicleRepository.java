/*
 * Declares access to the user's vehicles: list queries that may be served from storage, reloaded
 * or polled, a single-vehicle poll by VIN, deletion as a Completable, and synchronous get and set
 * of the active vehicle and the stored list.
 */
package de.torvatec.connected.lib.vehicle.repository;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.Completable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.Observable;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import java.util.List;

/**
 * VehicleRepository offers access to the user's vehicles
 * and also offers access to the active vehicle.
 *
 */


public interface VehicleRepository {

    Observable<List<Vehicle>> getVehicles();

    Observable<List<Vehicle>> getVehiclesWithRetry(BiPredicate<List<VehicleData>, Integer> predicate);

    Observable<Vehicle> getVehicle(String vin, BiPredicate<VehicleData, Integer> predicate);

    /**
     * In DefaultVehicleRepository, true forces a backend load and false serves the stored list
     * when one exists; EmptyVehicleRepository ignores the flag.
     */
    Observable<List<Vehicle>> getVehicles(boolean reload);

    void setActiveVehicle(Vehicle vehicle);

    Vehicle getActiveVehicle();

    Completable deleteVehicle(Vehicle vehicle);

    List<Vehicle> getStoredVehicles();
}
