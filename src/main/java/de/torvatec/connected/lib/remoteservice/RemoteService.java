/*
 * Declares the calls the app makes to the vehicle backend, most of them keyed by a vehicle
 * identification number. One-shot reads return a Single, and actions that carry no result return a
 * Completable. Remote commands and polls return an Observable and also take a BiPredicate callback
 * that receives each value together with an Integer. VehicleRemoteService is the implementation in
 * this package; it logs each request and returns the stream produced by a
 * RemoteCommunicationService for the matching call.
 */
package de.torvatec.connected.lib.remoteservice;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.model.Brand;
import com.torvatec.remote.remoteCommunication.model.CameraView;
import com.torvatec.remote.remoteCommunication.model.DealerLocation;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.remote360.Remote360Status;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationResult;
import com.torvatec.remote.remoteCommunication.serviceStatus.ClimateTimer;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistory;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.data.vehicle.VehicleType;

import io.reactivex.functions.BiPredicate;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * This interface describes the service provided by the remote / backend
 * connection of the app. Internally there is an instance of the
 * RemoteCommunicationService used to perform these server calls.
 */

@SuppressWarnings("UnusedDeclaration")
public interface RemoteService {

    /**
     * The device position travels with the vin; the implementation logs both coordinates as the
     * device position and forwards them unchanged.
     */
    @SuppressWarnings("RedundantThrows")
    Single<VehicleStatus> getVehicleStatus(String vin, Double lat, Double lon);

    @SuppressWarnings("RedundantThrows")
    Single<List<VehicleData>> getVehicleList(Brand brand);

    /**
     * Unlike getVehicleList, which yields a single list, this returns a stream of lists; the
     * predicate is handed to the client untouched, and only the client interprets its boolean
     * result.
     */
    @SuppressWarnings("RedundantThrows")
    Observable<List<VehicleData>> pollVehicleList(Brand brand,
                                         BiPredicate<List<VehicleData>, Integer> pollCallback);

    /**
     * Counterpart of pollVehicleList for one vehicle, selected by vin instead of by brand.
     */
    @SuppressWarnings("RedundantThrows")
    Observable<VehicleData> startVehiclePolling(String vin,
                                       BiPredicate<VehicleData, Integer>
                                               pollCallback);

    /**
     * Commands that change the vehicle, like this one, report progress as a stream of
     * ExecutionStatus values, and each value is also offered to the callback along with an
     * Integer.
     */
    @SuppressWarnings("RedundantThrows")
    Observable<ExecutionStatus> setClimateTimer(String vin, ClimateTimer climateTimer,
                                       BiPredicate<ExecutionStatus, Integer>

                                               climateTimerUpdateCallback);

    /**
     * Same shape as setClimateTimer, but the implementation routes it to the client's
     * remote-engine-start variant of climate control.
     */
    @SuppressWarnings("RedundantThrows")
    Observable<ExecutionStatus> setRemoteEngineTimer(String vin, ClimateTimer climateTimer,
                                            BiPredicate<ExecutionStatus, Integer>

                                                    climateTimerUpdateCallback);

    /**
     * The implementation delegates to startRemoteEngineWithOption with a null isBMWi, which
     * reaches the client's climateNowRemoteEngineStart.
     */
    @SuppressWarnings("RedundantThrows")
    Observable<ExecutionStatus> startRemoteEngine(String vin, BiPredicate<ExecutionStatus,
            Integer> remoteEngineStartCallback);

    /**
     * The callback is named secretKnowledge here, but it has the same ExecutionStatus and Integer
     * shape as the other command callbacks; the implementation delegates with a null isBmwi.
     */
    @SuppressWarnings("RedundantThrows")
    Observable<ExecutionStatus> unlockDoors(String vin, BiPredicate<ExecutionStatus, Integer>
            secretKnowledge, Integer copId, String timerId);

    /**
     * Unlike the other commands, this one has the isBmwi flag in the interface itself rather than
     * only on an implementation-side WithOption overload.
     */
    @SuppressWarnings("RedundantThrows")
    Observable<ExecutionStatus> updateChargingProfile(String vin,
                                             ChargingProfile cp, Boolean isBmwi,
                                             BiPredicate<ExecutionStatus,
                                                     Integer> chargingProfileUpdatedCallback);

    @SuppressWarnings("RedundantThrows")
    Observable<ExecutionStatus> startClimateNow(String vin, BiPredicate<ExecutionStatus,
            Integer> climateNowCallback);

    @SuppressWarnings("RedundantThrows")
    Observable<ExecutionStatus> stopClimateNow(String vin, BiPredicate<ExecutionStatus, Integer> stopClimateNowCallback);

    @SuppressWarnings("RedundantThrows")
    Observable<ExecutionStatus> flashLights(String vin, BiPredicate<ExecutionStatus,
            Integer> flashLightsCallback);

    @SuppressWarnings("RedundantThrows")
    Observable<ExecutionStatus> blowHorn(String vin, BiPredicate<ExecutionStatus,
            Integer> hornBlowCallback);

    @SuppressWarnings("RedundantThrows")
    Single<VehicleType> getVehicleType(String vin);

    /**
     * Returns raw image bytes; ImageRequest in the model package bundles the same vin, view, width
     * and height, fixed there at FRONTSIDE and 800 by 800.
     */
    @SuppressWarnings("RedundantThrows")
    Single<byte[]> getVehicleImage(String vin, Integer width, Integer height,
                              CameraView cameraView);

    /**
     * The three Integer filters are forwarded in this order to the client's getVehicleEvents.
     */
    @SuppressWarnings("RedundantThrows")
    Single<ExecutionHistory> getServiceExecutionHistory(String vin,
                                                   Integer daysSinceLastJourney, Integer
                                                           eventsJourney, Integer
                                                           limitJourney);

    /**
     * Mixes both result styles: the final answer is one VehicleStatus, while execution progress
     * goes to a callback typed on ExecutionStatus; the Boolean is passed to the client as its
     * isBMWi argument.
     */
    @SuppressWarnings("RedundantThrows")
    Single<VehicleStatus> findVehicle(String vin, Double latDestination,
                                 Double lonDestination, Boolean findSuccess, BiPredicate<ExecutionStatus, Integer> findVehicleCallback);

    /**
     * Retrieves the charging profile
     *
     * @param vin vin
     * @return Single which notifies about the charging profile
     * asynchronously
     */
    @SuppressWarnings("RedundantThrows")
    Single<ChargingProfile> getChargingProfile(String vin);

    /**
     * Uploads the remote 360° public key to the backend.
     */
    Single<ExecutionStatus> uploadRemote360PublicKey(String vin);

    /**
     * Executes a given Remote360 Service and returns the complete ExecutionStatus
     *
     * @param vin         vin of the car this command is executed on
     * @param serviceType service to call
     */
    Single<ExecutionStatus> executeRemote360Service(String vin, String pin, String
            serviceType, Integer timer, String ballId);

    /**
     * Returns the still blocked time for Remote 360° services
     *
     * @param vin vin of the car this command is executed on
     */
    Single<Integer> getRemote360PlayProtectionLockTime(String vin);

    /**
     * Starts a polling procedure for Remote360 Status
     *
     * @param vin vin of the car this command is executed on
     */
    Observable<Remote360Status>
    pollRemote360Status(String vin,
                        String hexSecret,
                        BiPredicate<Remote360Status,
                                Integer> pollCallback);

    /**
     * Terminating the Remote360 service
     *
     * @param vin vin of the car this command is executed on
     */
    io.reactivex.Completable terminateRemote360Service(String vin, String hexSecret);

    /**
     * Fetches one Remote360 data package as raw bytes; the string and the primitive idx are
     * forwarded as given, so idx can never be null.
     */
    @SuppressWarnings("RedundantThrows")
    Single<byte[]> downloadRemote360DataPackage(String vin,
                                           String hexSecret,
                                           int idx);

    /**
     * Neither this download nor getEgoModelVersionControl takes a vin; the model bytes are
     * selected by the string argument alone.
     */
    @SuppressWarnings("RedundantThrows")
    Single<byte[]> downloadEgoModel(String hexSecret);

    Single<com.torvatec.remote.remoteCommunication.remote360.EgoModelVersionControl>
    getEgoModelVersionControl();

    /**
     * The boolean becomes the argument of the client's setServicesActive, and the outcome arrives
     * as an ActivationResult.
     */
    Single<ActivationResult> fetchRemoteResource(String vin, boolean flag);

    /**
     * Completes without a value, so the caller learns only success or error.
     */
    io.reactivex.Completable sendPoi(String vin, DealerLocation currentLocation);

    /**
     * registerService and deregisterService share one four-string parameter list and both complete
     * without a value.
     */
    io.reactivex.Completable registerService(String vin, String applicationId, String registerId, String hwElementId);

    io.reactivex.Completable deregisterService(String vin, String applicationId, String registerId, String hwElementId);
}
