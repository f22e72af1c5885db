package com.torvatec.deviceagent;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Interface for the communication with the Device Agent
 */
public interface DeviceAgentService {

    /**
     * Checks the device agent by trying to activate the contactless service.
     *
     * @return Single<Boolean> representing the success state.
     */
    Single<Boolean> isSupported();

    /**
     * Initializes the device agent.
     * @param enableApduLogging - switch that enables or disables APDU logging
     *
     * @return Single<Unit> emitting once the call has finished
     */
    Single<Unit> initialize(boolean enableApduLogging);

    /**
     * Check if the Device Key was initialized.
     *
     * @return Single<Boolean> representing the initialized state. Positive if device key has
     * been initialized.
     */
    Single<Boolean> isInitialized();

    /**
     * Check if the DeviceAgent works properly, performs a test command
     *
     * @return Single<Boolean> representing the DeviceAgent state. True if DeviceAgent is
     * working properly.
     */
    Single<Boolean> isDeviceReady();

    /**
     * Get the transponder id of the agent
     *
     * @return Single<String> representing the transponder id of the agent
     */
    Single<String> getAgentVersion();

    /**
     * Return the device id.
     *
     * @return Single<String> representing the device id
     */
    Single<String> getDeviceId();

    /**
     * Check if the device agent is ready for the vehicle
     *
     * @return Single<Boolean> representing the readiness. True if it is ready.
     */
    Single<Boolean> isVehicleReady();

    /**
     * Initializes the device agent again.
     */
    void release();

    /**
     * Check if the secure element of the device is accessible
     *
     * @return Single<Boolean> representing the accessibility state
     */
    Single<Boolean> isAgentRunning();

    /**
     * Check if the device is supported
     *
     * @return boolean - True if the device is supported
     */
    boolean isActive();

    /**
     * Observes the state of the Device Agent API.
     *
     * @return Observable<Boolean> representing the Device Agent's state.
     */
    Observable<Boolean> observeState();

    /**
     * Connects to the device agent
     */
    void startListening();

    /**
     * Disconnects from the device agent
     */
    void stopListening();

    /**
     * Send the vehicle data command to the vehicle.
     *
     * @param vehicleDataPackageCommand the command to send
     * @return Completable which finishes on success and signals an error otherwise.
     */
    Completable sendVehicleDataCommand(byte[] vehicleDataPackageCommand);

    /**
     * Sends apdu tan to decryption
     *
     * @param apduTan byte array of tan
     * @return Single<String> decrypted tan
     */
    Single<String> sendApduTan(byte[] apduTan);
}
