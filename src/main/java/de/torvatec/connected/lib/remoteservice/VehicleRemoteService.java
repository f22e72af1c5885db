/*
 * Implements RemoteService by logging each request at debug level and returning the stream that
 * one RemoteCommunicationService builds for the matching call; it never subscribes to, transforms
 * or caches that stream. The client given to the constructor is the only state, and every method
 * reaches it either directly or through an overload. Several interface methods go through a public
 * WithOption overload that adds a Boolean flag; the interface versions always pass null there, and
 * callers holding the concrete type can supply a value. Callback predicates are passed on
 * untouched, so when and how they run is decided by the client.
 */
package de.torvatec.connected.lib.remoteservice;

import com.torvatec.remote.RemoteCommunicationService;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is an implementation of the RemoteService interface which does not more than
 * forwarding - calls to an instance of the RemoteCommunicationService.
 */

public class VehicleRemoteService implements RemoteService {

    /**
     * Every log call here is at debug level and goes to the logger named "app" rather than one
     * named after this class, so its output is controlled through that name.
     */
    private static final Logger LOG = LoggerFactory.getLogger("app");

    /**
     * The single collaborator, assigned once in the constructor and never reassigned; no null
     * check is made, so a null client fails on the first call.
     */
    private RemoteCommunicationService remoteClient;

    public VehicleRemoteService(RemoteCommunicationService remoteClient) {
        this.remoteClient = remoteClient;
    }

    @Override
    public Single<List<VehicleData>> getVehicleList(Brand brand) {
        LOG.debug("Requested vehicle list for brand " + brand);
        // The log line runs when this method is called, not when the Single is subscribed, so the
        // request is recorded even if nobody ever subscribes.
        return remoteClient.getVehicleList(brand);
    }

    @Override
    public Observable<VehicleData> startVehiclePolling(String vin,
                                              BiPredicate<VehicleData, Integer> pollCallback) {
        LOG.debug("Started vehicle polling");
        // The names differ: startVehiclePolling forwards the vin and callback unchanged to the
        // client's pollVehicle.
        return remoteClient.pollVehicle(vin, pollCallback);
    }

    @Override
    public Single<byte[]> getVehicleImage(String vin, Integer width, Integer height,
                                     CameraView anyView) {
        LOG.debug("Requested (unregistered) vehicle image for vin " + vin);
        return remoteClient.getVehicleImage(vin, width, height, anyView);
    }

    @Override
    public Single<VehicleStatus> getVehicleStatus(String vin, Double lat, Double lon) {
        // The coordinates are joined into the message by concatenation, so a null latitude or
        // longitude appears as "null" in the log and is still forwarded.
        LOG.debug("Requested vehicle status for vin " + vin + " with device position " +
                "lat: " + lat + " lon: " + lon);
        return remoteClient.getVehicleStatus(vin, lat, lon);
    }


    @Override
    public Single<VehicleType> getVehicleType(String vin) {
        LOG.debug("Requested vehicle type for vin " + vin);
        return remoteClient.getVehicleType(vin);
    }

    @Override
    public Single<ExecutionHistory> getServiceExecutionHistory(String vin,
                                                          Integer daysSinceLastJourney, Integer
                                                                  eventsJourney, Integer
                                                                  limitJourney) {
        LOG.debug("Requested service execution history for vin " + vin);
        // The interface calls this an execution history, but the request goes to the client's
        // getVehicleEvents, with the three Integer filters in the same order.
        return remoteClient.getVehicleEvents(vin, daysSinceLastJourney, eventsJourney, limitJourney);
    }

    @Override
    public Observable<ExecutionStatus> blowHorn(final String vin,
                                       BiPredicate<ExecutionStatus, Integer> hornBlowCallback) {
        LOG.debug("Requested horn blow for vin " + vin);
        // Delegates with a null hornCount, so this request is logged twice: once here and once in
        // blowHornWithCount.
        return blowHornWithCount(vin, null, hornBlowCallback);
    }

    /**
     * Public overload, not part of RemoteService, that passes an explicit hornCount to the
     * client's hornBlow.
     */
    public Observable<ExecutionStatus> blowHornWithCount(final String vin, Integer hornCount,
                                                BiPredicate<ExecutionStatus, Integer>
                                                        hornBlowCallback) {
        LOG.debug("Requested horn blow for vin " + vin);
        return remoteClient.hornBlow(vin, hornCount, hornBlowCallback);
    }

    @Override
    public Observable<ExecutionStatus> flashLights(String vin, BiPredicate<ExecutionStatus, Integer>
            flashLightsCallback) {
        LOG.debug("Requested light flash for vin " + vin);
        return remoteClient.flashLights(vin, flashLightsCallback);
    }

    /**
     * Concrete-only overload behind startClimateNow; isBMWi goes straight to the client's
     * climateNow, and null is what the interface path sends.
     */
    public Observable<ExecutionStatus> startClimateNowWithOption(String vin, Boolean isBMWi,
                                                        BiPredicate<ExecutionStatus, Integer>
                                                                climateNowCallback) {
        LOG.debug("Requested climate now for vin " + vin);
        return remoteClient.climateNow(vin, isBMWi, climateNowCallback);
    }

    @Override
    public Observable<ExecutionStatus> startClimateNow(String vin, BiPredicate<ExecutionStatus, Integer>
            climateNowCallback) {
        return startClimateNowWithOption(vin, null, climateNowCallback);
    }

    /**
     * Same pattern for remote engine start: startRemoteEngine calls this with null, and the
     * client's climateNowRemoteEngineStart does the work.
     */
    public Observable<ExecutionStatus> startRemoteEngineWithOption(String vin, Boolean isBMWi,
                                                          BiPredicate<ExecutionStatus, Integer>
                                                                  climateNowCallback) {
        LOG.debug("Requested climate now (Remote Engine Start) for vin " + vin);
        return remoteClient.climateNowRemoteEngineStart(vin, isBMWi, climateNowCallback);
    }

    @Override
    public Observable<ExecutionStatus>
    startRemoteEngine(String vin, BiPredicate<ExecutionStatus
            , Integer> remoteEngineStartCallback) {
        return startRemoteEngineWithOption(vin, null, remoteEngineStartCallback);
    }

    @Override
    public Observable<ExecutionStatus> stopClimateNow(String vin, BiPredicate<ExecutionStatus, Integer>
            stopClimateNowCallback) {
        return stopClimateWithOption(vin, null, stopClimateNowCallback);
    }

    public Observable<ExecutionStatus> stopClimateWithOption(String vin, Boolean isBmwi, BiPredicate<ExecutionStatus, Integer>
            stopClimateNowResultD) {
        return remoteClient.lockDoors(vin, isBmwi, stopClimateNowResultD);
    }

    @Override
    public Observable<ExecutionStatus> unlockDoors(String vin,
                                          BiPredicate<ExecutionStatus, Integer> secretKnowledge,
                                          Integer copId, String timerId) {
        return unlockDoorsWithOption(vin, null, secretKnowledge, copId, timerId);
    }

    public Observable<ExecutionStatus> unlockDoorsWithOption(String vin, Boolean isBmwi,
                                                    BiPredicate<ExecutionStatus, Integer>
                                                            secretKnowledge,
                                                    Integer copId, String timerId) {
        LOG.debug("Requested door unlock with secretKnowledge for vin " + vin);
        // The vin, the isBmwi flag, the callback and timerId are handed to the client's
        // unlockDoors.
        return remoteClient.unlockDoors(vin, isBmwi, secretKnowledge, timerId);
    }

    //VEHICLE FINDER
    @Override
    public Single<VehicleStatus> findVehicle(String vin, Double lat, Double lon,
                                        Boolean isBMWi, BiPredicate<ExecutionStatus,
            Integer> findVehicleClickResultD) {
        LOG.debug("Requested vehicle finder for vin " + vin);
        // executeVehicleFinder receives the destination coordinates, with the Boolean as its
        // isBMWi argument, and its Single is returned unchanged.
        return remoteClient.executeVehicleFinder(vin, lat, lon, isBMWi, findVehicleClickResultD);
    }

    @Override
    public Observable<ExecutionStatus> setClimateTimer(String vin, ClimateTimer climateTimer, BiPredicate<ExecutionStatus, Integer

            > climateTimerUpdatedCallback) {
        // Delegates with a null isBMWi; climateTimer must not be null, because the overload reads
        // its time for logging before it calls the client.
        return setClimateTimerWithOption(vin, climateTimer, null, climateTimerUpdatedCallback);
    }

    public Observable<ExecutionStatus> setClimateTimerWithOption(String vin, ClimateTimer climateTimer, Boolean isBMWi, BiPredicate<ExecutionStatus, Integer

            > climateTimerUpdatedCallback) {
        // getTime() is evaluated for the log argument even when debug logging is off, since the {}
        // placeholders only defer formatting; a null climateTimer therefore throws
        // NullPointerException here, before any backend call.
        LOG.debug("Requested climate timer update for vin {} with time {}", vin, climateTimer.getTime());
        return remoteClient.climateControl(vin, climateTimer, isBMWi,
                climateTimerUpdatedCallback);
    }

    @Override
    public Observable<ExecutionStatus> setRemoteEngineTimer(String vin, ClimateTimer climateTimer, BiPredicate<ExecutionStatus, Integer

            > climateTimerUpdatedCallback) {
        // Delegates with a null isBMWi; the same non-null requirement on climateTimer applies in
        // the overload.
        return setRemoteEngineTimerWithOption(vin, climateTimer, null, climateTimerUpdatedCallback);
    }

    public Observable<ExecutionStatus>
    setRemoteEngineTimerWithOption(String vin, ClimateTimer climateTimer,
                                   Boolean isBMWi, BiPredicate<ExecutionStatus, Integer

            > climateTimerUpdatedCallback) {
        // Mirror of setClimateTimerWithOption routed to climateControlRemoteEngineStart;
        // climateTimer is dereferenced for logging before the client call.
        LOG.debug("Requested RES climate timer update for vin {} with time {}", vin, climateTimer.getTime());
        return remoteClient.climateControlRemoteEngineStart(vin, climateTimer, isBMWi,
                climateTimerUpdatedCallback);
    }

    /**
     * The charging profile parameter is the vehicle model type, not the charging package type
     * returned by getChargingProfile.
     */
    @Override
    public Observable<ExecutionStatus> updateChargingProfile(String vin,
                                                    com.torvatec.remote.remoteCommunication
                                                            .charging.ChargingProfile
                                                            chargingProfile, Boolean isBmwi,
                                                    BiPredicate<ExecutionStatus, Integer>
                                                            chargingProfileUpdatedCallback) {
        LOG.debug("Requested charging profile update for vin " + vin);
        // isBmwi belongs to the interface's own signature here, so no WithOption overload is
        // needed and the flag goes straight to controlCharging.
        return remoteClient.controlCharging(vin, chargingProfile, isBmwi, chargingProfileUpdatedCallback);
    }

    @Override
    public Single<com.torvatec.remote.remoteCommunication.charging.ChargingProfile>
    getChargingProfile(String vin) {
        // Logs nothing, unlike most reads here, and returns the client's Single as is.
        return remoteClient.getChargingProfile(vin);
    }

    @Override
    public Single<ExecutionStatus> uploadRemote360PublicKey(String vin) {
        LOG.debug("Executed Remote360 Public Key Upload for VIN " + vin);
        return remoteClient.getRemote360Wrapper(vin);
    }

    @Override
    public Single<ExecutionStatus> executeRemote360Service(String vin, String eventId, String
            serviceType, Integer bluetoothPin, String timerId) {
        LOG.debug("Executed Remote360 Service");
        return remoteClient.startRemote360(vin, eventId, serviceType, bluetoothPin, timerId);
    }

    @Override
    public Single<Integer> getRemote360PlayProtectionLockTime(String vin) {
        LOG.debug("Requested Remote360 play protection lock time");
        // The interface speaks of play protection and the client of privacy protection; the
        // Integer lock time passes through without conversion.
        return remoteClient.getPrivacyProtectionLockTime(vin);
    }

    @Override
    public Observable<Remote360Status>
    pollRemote360Status(String vin,
                        String remote360Start,
                        BiPredicate<Remote360Status, Integer> r360StatusPolling) {
        LOG.debug("Started Polling of Remote360Status");
        // remote360Start receives whatever the caller passes as the interface's hexSecret argument
        // and is forwarded with the vin and callback to waitForRemote360Event.
        return remoteClient.waitForRemote360Event(vin, remote360Start,
                r360StatusPolling);
    }

    @Override
    public io.reactivex.Completable terminateRemote360Service(String vin, String eventId) {
        // eventId receives the interface's hexSecret argument; both values are logged before
        // cancelRemoteService is called.
        LOG.debug("Trying to terminate Remote360 Service for vin " + vin + " and eventId "
                + eventId);
        return remoteClient.cancelRemoteService(vin, eventId);
    }

    @Override
    public Single<byte[]> downloadRemote360DataPackage(String vin,
                                                  String status,
                                                  int idx) {
        LOG.debug("Starting Download of Remote360DataPackage");
        // status receives the interface's hexSecret argument, and idx selects the package to
        // fetch.
        return remoteClient.getDataPackage(vin, status, idx);
    }

    @Override
    public Single<byte[]> downloadEgoModel(String id) {
        LOG.debug("Starting Download of EgoModel");
        // id receives the single hexSecret argument of the interface method.
        return remoteClient.getEgoModelPackage(id);
    }

    @Override
    public Single<com.torvatec.remote.remoteCommunication.remote360.EgoModelVersionControl>
    getEgoModelVersionControl() {
        LOG.debug("Fetching current EgoModelVersionControl File");
        return remoteClient.getEgoModelVersionControl();
    }

    @Override
    public Single<ActivationResult> fetchRemoteResource(String vin, boolean flag) {
        // Maps to the client's setServicesActive without logging; flag passes through as a
        // primitive boolean.
        return remoteClient.setServicesActive(vin, flag);
    }

    @Override
    public io.reactivex.Completable sendPoi(String vin, DealerLocation currentLocation) {
        // currentLocation must not be null, because its latitude and longitude are read for this
        // message before sendPoiToCar is reached.
        LOG.debug("Sending poi (" + currentLocation.getLat() + "," + currentLocation.getLon() +
                ") to car with vin " + vin);
        return remoteClient.sendPoiToCar(vin, currentLocation);
    }

    @Override
    public Observable<List<VehicleData>> pollVehicleList(Brand brand,
                                                BiPredicate<List<VehicleData>, Integer>
                                                        callback) {
        // Forwarded without a log line; the brand and callback go to the client's pollVehicleList
        // unchanged.
        return remoteClient.pollVehicleList(brand, callback);
    }

    @Override
    public io.reactivex.Completable registerService(String applicationId, String vin, String registerID, String token) {
        return remoteClient.registerPushToken(applicationId, vin, registerID, token);
    }

    @Override
    public io.reactivex.Completable deregisterService(String applicationId, String vin, String registerID, String token) {
        return remoteClient.unregisterPushToken(applicationId, vin, registerID, token);
    }

}
