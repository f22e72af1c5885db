/*
 * Wraps the repository's active vehicle in a Single so a reactive chain can fetch it when call()
 * runs. A present vehicle becomes a one-item Single. A null vehicle becomes a Single that signals
 * IllegalStateException, so no null is ever emitted.
 */
package de.torvatec.connected.lib.alerts.items;

import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Single;

import java.util.concurrent.Callable;

final class ActiveVehicleCallable implements Callable {
    final VehicleRepository vehicleRepository;

    @Override
    public Object call() {
        return this.getActiveVehicle();
    }

    ActiveVehicleCallable(VehicleRepository vehicleRepository) {
        this.vehicleRepository = vehicleRepository;
    }

    public final Single getActiveVehicle() {
        Single single = null;
        // The repository is read here rather than in the constructor, so each call sees whichever
        // vehicle is active at that moment.
        Vehicle vehicle = this.vehicleRepository.getActiveVehicle();
        if(vehicle != null) {
            single = Single.just((Object)vehicle);
        }

        if(single == null) {
            single = Single.error((Throwable)((Throwable)(new IllegalStateException("No active vehicle"))));
        }

        return single;
    }
}
