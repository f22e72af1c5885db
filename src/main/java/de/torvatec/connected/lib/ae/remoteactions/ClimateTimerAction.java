/*
 * Sets the climate control timer of the active vehicle from an hour and minute taken from a
 * Calendar handed in earlier through setTime. Availability and enablement read the active
 * vehicle's climate-control flags. execute resolves the vehicle, then executeWithTimer turns the
 * stored time into a ClimateTimer via the factory and sends it with both analytics events. setTime
 * must be called before execute, or the result is an error Observable.
 */
package de.torvatec.connected.lib.ae.remoteactions;

import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import com.torvatec.remote.remoteCommunication.serviceStatus.ClimateTimer;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.exceptions.NoActiveVehicleException;
import de.torvatec.connected.lib.remote_services.events.RemoteServiceException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Observable;

import java.util.Calendar;

public final class ClimateTimerAction implements ClimateTimerAwareAction {

    private final VehicleRepository vehicleListService;
    private final RemoteServiceCommands remoteFunctionsService;
    /**
     * Builds the ClimateTimer value from an hour and minute pair.
     */
    private final TimeFactory climateTimerFactory;

    /**
     * The time to use for the operation.
     */
    private Calendar time;


    public ClimateTimerAction(VehicleRepository vehicleListService,
                              RemoteServiceCommands remoteFunctionsService,
                              TimeFactory climateTimerFactory) {
        this.vehicleListService = vehicleListService;
        this.remoteFunctionsService = remoteFunctionsService;
        this.climateTimerFactory = climateTimerFactory;
    }


    @Override
    public RemoteServiceType getServiceType() {
        return RemoteServiceType.CLIMATE_CONTROL;
    }

    @Override
    public boolean isAvailable() {
        Vehicle vehicle = vehicleListService.getActiveVehicle();
        return (vehicle != null) && vehicle.supportsClimateControl();
    }

    @Override
    public boolean isEnabled() {
        Vehicle vehicle = vehicleListService.getActiveVehicle();
        return (vehicle != null) && vehicle.isClimateControlActivated();
    }

    @Override
    public Observable<ExecutionStatus> execute(AnalyticsEvent failureEvent, AnalyticsEvent successEvent) {

        // Stays null when there is no active vehicle, and the check below turns that into a
        // NoActiveVehicleException.
        Observable<ExecutionStatus> result = null;

        final Vehicle vehicle = vehicleListService.getActiveVehicle();
        if (vehicle != null)
            result = executeWithTimer(vehicle.getVin(),failureEvent,successEvent);

        if (result == null)
            result = Observable.error(new NoActiveVehicleException("No active vehicle found"));
        return result;
    }

    @Override
    public void setTime(Calendar time) {
        // Kept across executions; later calls to execute reuse this time until it is replaced.
        this.time = time;
    }

    private Observable<ExecutionStatus> executeWithTimer(String vin, AnalyticsEvent failureEvent, AnalyticsEvent successEvent) {

        Observable<ExecutionStatus> result = null;

        // Read into a local once, so the null check and the use see the same Calendar even if
        // setTime runs in between.
        final Calendar time = this.time;
        if (time != null) {
            // Only hour of day (0 to 23) and minute are used; a Calendar at 07:30 gives
            // createTime(7, 30), and date and seconds are dropped.
            final ClimateTimer climateTimer = climateTimerFactory.createTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
            result = remoteFunctionsService.sendClimateTimerCommand(vin, climateTimer,failureEvent,successEvent);
        }

        // Covers both an unset time and a null from sendClimateTimerCommand, so this method never
        // hands execute a null Observable.
        if (result == null)
            result = Observable.error(new RemoteServiceException(getServiceType(),
                                                                    "UpdateClimateTimerRemoteService arguments is null"));
        return result;
    }
}
