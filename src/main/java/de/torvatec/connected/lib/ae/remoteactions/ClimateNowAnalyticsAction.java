/*
 * A climate-now action whose execution sends the climate command with the active vehicle's VIN and
 * both analytics events. Availability and enablement are inherited. They reach the repository
 * through the overridden getters, which return this class's own references to the same two
 * services passed to the parent constructor.
 */
package de.torvatec.connected.lib.ae.remoteactions;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.exceptions.NoActiveVehicleException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Observable;

public final class ClimateNowAnalyticsAction extends ClimateNowAction {

    /**
     * Holds the same instance given to super, so the inherited checks and this class's execute
     * query one repository.
     */
    private final VehicleRepository vehicleListService;
    private final RemoteServiceCommands remoteFunctionsService;


    public ClimateNowAnalyticsAction(VehicleRepository vehicleListService,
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

        // The vehicle is looked up once and reused for the VIN, so the null check and the command
        // refer to the same vehicle.
        final Vehicle vehicle = getVehicleListService().getActiveVehicle();

        // A missing active vehicle becomes a NoActiveVehicleException emitted by the Observable,
        // not thrown.
        if (vehicle != null)
            return getRemoteFunctionsService().sendClimateCommand(vehicle.getVin(), failureEvent, successEvent);
        else
            return Observable.error(new NoActiveVehicleException("No active vehicle found"));
    }
}
