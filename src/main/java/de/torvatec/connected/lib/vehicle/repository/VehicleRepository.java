package de.torvatec.connected.lib.vehicle.repository;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.a.b_2;
import io.a.d.d_2;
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

    /**
     * The predicate decides whether the vehicle list is polled again.
     */
    Observable<List<Vehicle>> getVehiclesWithRetry(d_2<List<VehicleData>, Integer> predicate);

    Observable<Vehicle> getVehicle(String vin, d_2<VehicleData, Integer> predicate);

    /**
     * When reload is true, the list is fetched again instead of taken from storage.
     */
    Observable<List<Vehicle>> getVehicles(boolean reload);

    void setActiveVehicle(Vehicle vehicle);

    Vehicle getActiveVehicle();

    b_2 deleteVehicle(Vehicle vehicle);

    List<Vehicle> getStoredVehicles();
}
