/*
 * A climate-now variant whose execution hands the active vehicle's VIN and both analytics events
 * to the engine command of the remote commands service. It keeps its own references to the two
 * services, set to the same objects passed to the parent. It returns them from the overridden
 * getters, so the inherited availability and enablement checks query the same repository as
 * execute.
 */
package de.torvatec.connected.lib.ae.remoteactions;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.exceptions.NoActiveVehicleException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Observable;

/**
 * Same availability rules as the parent; execute sends the climate-now request through
 * sendEngineCommand (the park heating mode's action).
 */
public final class ClimateNowStatusAction extends ClimateNowAction {

    /**
     * Set to the same instance given to super, so the parent's getter-based checks see no
     * difference.
     */
    private final VehicleRepository vehicleListService;
    private final RemoteServiceCommands remoteFunctionsService;


    public ClimateNowStatusAction(VehicleRepository vehicleListService,
                                  RemoteServiceCommands remoteFunctionsService) {
        super(vehicleListService, remoteFunctionsService);
        this.vehicleListService = vehicleListService;
        this.remoteFunctionsService = remoteFunctionsService;
    }

    @Override
    public VehicleRepository getVehicleListService() {
        return vehicleListService;
    }

    @Override
    public RemoteServiceCommands getRemoteFunctionsService() {
        return remoteFunctionsService;
    }

    @Override
    public Observable<ExecutionStatus> execute(AnalyticsEvent failureEvent, AnalyticsEvent successEvent) {

        // Both events go to the climate-now call; without an active vehicle the error is delivered
        // through the Observable.
        final Vehicle vehicle = getVehicleListService().getActiveVehicle();

        // The vehicle is fetched once and its VIN taken from that object, so a change of active
        // vehicle during the call cannot split the check from the command.
        if (vehicle != null)
            return getRemoteFunctionsService().sendEngineCommand(vehicle.getVin(), failureEvent, successEvent);
        else
            return Observable.error(new NoActiveVehicleException("No active vehicle found"));
    }
}
