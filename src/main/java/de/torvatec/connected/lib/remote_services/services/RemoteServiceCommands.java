package de.torvatec.connected.lib.remote_services.services;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.ClimateFunction;
import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationResult;
import com.torvatec.remote.remoteCommunication.serviceStatus.ClimateTimer;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.remote_services.events.TimerType;
import de.torvatec.connected.lib.vehicle.status.VehicleFinderStore;

import io.reactivex.Single;
import io.reactivex.Observable;

/**
 * API for remote services.
 */

public interface RemoteServiceCommands extends VehicleFinderStore {

    /**
     * Check if remote services can be activated. This e.g. verifies if the vehicle is currently
     * moving.
     *
     * @param vin vehicle identifier number
     * @param onServiceActivation true when activating service
     * @return result indicating whether services can be activated
     */
    Single<ActivationResult> checkVehicleMoving(
            String vin, Boolean onServiceActivation);

    /**
     * Open the trunk and display a success or failure message workflow.
     *
     * @param vin vehicle identifier number
     * @return Observable the ExecutionStatus response
     */
    Observable<ExecutionStatus> openTrunk(String vin);

    /**
     * Start charging if the current vehicle is currently stopped. Otherwise stop current charging
     * process. In any case you get an graphical indication about the action waiting for the result
     * of the request.
     *
     * @param vin vehicle identifier number
     * @param state current vehicle state
     * @param eventType type of timer
     * @return Observable the ExecutionStatus response
     */
    Observable<ExecutionStatus> startCharging(
            String vin, ChargingProfile state, TimerType eventType);

    /**
     * Returns a ChargingProfile synchronously rather than through an Observable, so callers get
     * the value directly.
     */
    ChargingProfile getVehicleState(String vin);

    /**
     * Lock the vehicles doors and display a success or failure message workflow.
     *
     * @param vin vehicle identifier number
     * @return Observable the ExecutionStatus response
     */
    Observable<ExecutionStatus> lockDoors(String vin);

    /**
     * Unlock the vehicles doors and display a success or failure message workflow.
     *
     * @param vin vehicle identifier number
     * @return Observable the ExecutionStatus response
     */
    Observable<ExecutionStatus> unlockDoors(String vin);

    /**
     * Start the climate function and display a success or failure message workflow.
     *
     * @param vin vehicle identifier number
     * @return Observable the ExecutionStatus response
     */
    Observable<ExecutionStatus> startClimateFunction(String vin, ClimateFunction function);

    /**
     * Start the climate function and display a success or failure message workflow.
     *
     * @param vin vehicle identifier number
     * @return Observable the ExecutionStatus response
     */
    Observable<ExecutionStatus> sendClimateCommand(String vin, AnalyticsEvent startEvent, AnalyticsEvent endEvent);

    /**
     * Start the timed climate function and display a success or failure message workflow.
     *
     * @param vin vehicle identifier number
     * @return Observable the ExecutionStatus response
     */
    Observable<ExecutionStatus> sendClimateTimerCommand(String vin, ClimateTimer climateTimer, AnalyticsEvent startEvent, AnalyticsEvent endEvent);

    /**
     * Save the climate timing object to the server. But first display loading indicator.
     *
     * @param vin vehicle identifier number
     * @param climateTimer    climate timer identifier
     * @return Observable the ExecutionStatus response
     */
    Observable<ExecutionStatus> startClimateControl(String vin, ClimateTimer climateTimer);

    /**
     * Start request to update preheating timer in the server.
     *
     * @param climateTimer expected configuration values.
     * @return Observable the ExecutionStatus response
     */
    Observable<ExecutionStatus> startClimateTimer(String vin, ClimateTimer climateTimer, VehicleData.ServiceStatus serviceProvider);

    /**
     * Start the vehicle finder function and display a success or failure message workflow.
     *
     * @param vin vehicle identifier number
     * @return Observable the ExecutionStatus response
     */
    Observable<ExecutionStatus> sendRemoteCommand(String vin, AnalyticsEvent startEvent, AnalyticsEvent endEvent);

    /**
     * Send an engine command and return with the status
     *
     * @param vin vehicle identifier number
     * @return Observable the ExecutionStatus response
     */
    Observable<ExecutionStatus> sendEngineCommand(String vin, AnalyticsEvent resultEvent, AnalyticsEvent failureEvent);

    /**
     * Flash the lights of the vehicle.
     *
     * @param vin The vin of the selected vehicle
     * @return Observable with the result of the activation
     */
    Observable<ExecutionStatus> flashLights(String vin);

    /**
     * Blow the horn of the vehicle.
     *
     * @param vin The vin of the selected vehicle
     * @return Observable with the result of the activation
     */
    Observable<ExecutionStatus> blowHorn(String vin);
}
