/*
 * Locks the doors of a vehicle picked by VIN rather than of the active vehicle. setVin stores the
 * VIN and at once looks it up among the repository's stored vehicles, keeping the match.
 * Availability, enablement and execution all read that kept vehicle. Until setVin finds a match,
 * the action reports unavailable and disabled, and execute emits an error.
 */
package de.torvatec.connected.lib.ae.remoteactions;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.exceptions.NoActiveVehicleException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

/**
 * The remote function action for door locking.
 */
public final class DoorLockAction implements VinAwareAction {

    private final VehicleRepository vehicleListService;
    private final RemoteServiceCommands remoteFunctionsService;

    /**
     * The VIN from the last call of setVin. May be empty.
     */
    private String vin;

    /**
     * Assigned only in updateSelectedVehicle, so later changes to the stored vehicle list go
     * unseen until setVin is called again.
     */
    private Vehicle selectedVehicle;


    /**
     * Constructor
     *
     * @param vehicleListService     The vehicle list service.
     * @param remoteFunctionsService The remote functions service to provide the functionalities.
     */
    public DoorLockAction(VehicleRepository vehicleListService,
                          RemoteServiceCommands remoteFunctionsService) {
        this.vehicleListService = vehicleListService;
        this.remoteFunctionsService = remoteFunctionsService;

        // Starts empty rather than null, and selectedVehicle stays null until setVin is called.
        this.vin = "";
    }


    @Override
    public RemoteServiceType getServiceType() {
        return RemoteServiceType.DOOR_LOCK;
    }


    @Override
    public boolean isAvailable() {
        return (selectedVehicle != null) && selectedVehicle.supportsDoorLock();
    }


    @Override
    public boolean isEnabled() {
        return (selectedVehicle != null) && selectedVehicle.isDoorLockActivated();
    }


    @Override
    public Observable<ExecutionStatus> execute(AnalyticsEvent failureEvent, AnalyticsEvent successEvent) {
        Observable<ExecutionStatus> result = null;

        // Uses the vehicle resolved at setVin time, not the repository's active vehicle.
        if (selectedVehicle != null)
            result = remoteFunctionsService.lockDoors(selectedVehicle.getVin());

        // Reached when no vehicle matched the VIN or lockDoors returned null; the error is
        // emitted, not thrown.
        if (result == null)
            result = Observable.error(new NoActiveVehicleException("No vehicle associated!"));

        return result;
    }


    @Override
    public void setVin(String vin) {
        this.vin = vin;
        updateSelectedVehicle();
    }


    private void updateSelectedVehicle() {
        final List<Vehicle> vehicles = vehicleListService.getStoredVehicles();

        // Cleared first, so an unmatched VIN or a null list leaves no vehicle from an earlier
        // call.
        selectedVehicle = null;

        if (vehicles != null)
            for (Vehicle vehicle : vehicles)
                if (Objects.equals(vehicle.getVin(), vin)) {
                    selectedVehicle = vehicle;
                    break;
                }
    }
}
