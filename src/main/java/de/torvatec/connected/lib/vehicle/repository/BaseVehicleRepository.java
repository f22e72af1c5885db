/*
 * Provides the active-vehicle and stored-list parts of VehicleRepository on top of a
 * VehicleStorage, leaving list loading, polling and deletion to subclasses. Every read or write of
 * the active vehicle also calls the ActiveVehicleListener, so the listener hears the current value
 * on each read as well as on each change.
 */
package de.torvatec.connected.lib.vehicle.repository;

import de.torvatec.connected.lib.vehicle.activevehicle.ActiveVehicleListener;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.common.eventbus.EventBus;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for implementations of VehicleRepository.
 */

public abstract class BaseVehicleRepository implements VehicleRepository {

    private VehicleStorage cache;
    private static Logger log = LoggerFactory.getLogger("app");
    private EventBus<Object> eventBus;
    private ActiveVehicleListener activeStore;

    BaseVehicleRepository(VehicleStorage cache, ActiveVehicleListener activeStore, EventBus<Object> eventBus) {
      this.cache = cache;
      this.activeStore = activeStore;
      this.eventBus = eventBus;
    }

    /**
     * The listener is called with whatever storage returns on every read, not only when the active
     * vehicle actually changes.
     */
    public Vehicle getActiveVehicle() {
        Vehicle vehicle = cache.getActiveVehicle();
        activeStore.onActiveVehicleChanged(vehicle);
        return vehicle;
    }

    /**
     * The listener is called before the vehicle is persisted through saveVehicle;
     * DefaultVehicleRepository.deleteVehicle passes null to that same storage call to clear the
     * active vehicle.
     */
    public void setActiveVehicle(Vehicle vehicle) {
        log.trace("UPDATE: Active vehicle -> " + org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(vehicle));
        activeStore.onActiveVehicleChanged(vehicle);
        cache.saveVehicle(vehicle);
    }

    public List<Vehicle> getStoredVehicles() {
        return cache.getAllVehicles();
    }
}
