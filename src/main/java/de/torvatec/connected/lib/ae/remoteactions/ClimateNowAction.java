/*
 * Runs the climate-now remote service for whichever vehicle the repository reports as active. It
 * looks that vehicle up again on every call rather than caching it. Availability and enablement
 * read the vehicle's climate-now flags, and execution starts its climate function by VIN. All
 * three methods reach the services through the two getters, so a subclass that overrides them
 * changes what each of these methods uses.
 */
package de.torvatec.connected.lib.ae.remoteactions;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.exceptions.NoActiveVehicleException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Observable;

/**
 * The generic remote function action implementation for the CLIMATE_NOW service type.
 */
public class ClimateNowAction implements RemoteFunctionAction {

    /**
     * The repository is queried on each call instead of holding a vehicle, so a change of active
     * vehicle takes effect at once.
     */
    private final VehicleRepository vehicleListService;
    private final RemoteServiceCommands remoteFunctionsService;

    /**
     * Constructor
     *
     * @param vehicleListService       The vehicle list service that provides the active vehicle.
     * @param remoteFunctionsService   The remote functions service to provide the functionality to call
     */
    public ClimateNowAction(VehicleRepository vehicleListService,
                            RemoteServiceCommands remoteFunctionsService) {
        this.vehicleListService = vehicleListService;
        this.remoteFunctionsService = remoteFunctionsService;
    }

    public VehicleRepository getVehicleListService() {
        return vehicleListService;
    }

    public RemoteServiceCommands getRemoteFunctionsService() {
        return remoteFunctionsService;
    }


    @Override
    public RemoteServiceType getServiceType() {
        return RemoteServiceType.CLIMATE_NOW;
    }


    @Override
    public boolean isAvailable() {
        // A null active vehicle yields false, so the action reads as unavailable when no vehicle
        // is selected.
        Vehicle vehicle = getVehicleListService().getActiveVehicle();
        return (vehicle != null) && vehicle.supportsClimateNow();
    }


    @Override
    public boolean isEnabled() {
        Vehicle vehicle = getVehicleListService().getActiveVehicle();
        return (vehicle != null) && vehicle.isClimateNowActivated();
    }

    @Override
    public Observable<ExecutionStatus> execute(AnalyticsEvent failureEvent, AnalyticsEvent successEvent) {
        // The command is built from the active vehicle's VIN and the climate function stored on
        // that same vehicle object.
        final Vehicle vehicle = getVehicleListService().getActiveVehicle();

        // Without an active vehicle the error is returned inside the Observable instead of thrown,
        // so callers handle both outcomes in their subscription.
        if (vehicle != null)
            return getRemoteFunctionsService().startClimateFunction(vehicle.getVin(), vehicle.getClimateFunction());
        else
            return Observable.error(new NoActiveVehicleException("No active vehicle found"));
    }
}
