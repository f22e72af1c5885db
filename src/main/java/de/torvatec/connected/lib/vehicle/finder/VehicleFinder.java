package de.torvatec.connected.lib.vehicle.finder;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.vehicle.status.VehicleFinderStore;

import io.reactivex.Observable;

/**
 * Interface for locating vehicles via a remote service.
 *
 * @see VehicleFinderImpl implementation.
 */
public interface VehicleFinder extends VehicleFinderStore
{

    /**
     * Searches for the current position of the vehicle.
     *
     * @param vehicleId             The VIN of the vehicle.
     * @param positionOfInitialiser The position where the command was sent from.
     * @return A {@link Observable} that holds the {@link VehicleStatus} of the car,
     * which contains the position of the car.
     */
    Observable<VehicleStatus> findVehicle(String vehicleId, LatLng positionOfInitialiser);
}
