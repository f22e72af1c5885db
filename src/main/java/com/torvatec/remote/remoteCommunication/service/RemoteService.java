/*
 * Declares the asynchronous operations of one vehicle back end, each returning an RxJava type:
 * Single for a one-shot result, Completable where only success or failure matters, and Observable
 * for the polling calls that emit more than once. Almost every call takes a vin string; the
 * ego-model calls do not. Each polling variant pairs an interval with a BiPredicate that is given
 * an emitted value together with an Integer. executeServiceAndPoll takes executeService's six
 * arguments followed by that polling pair.
 */
package com.torvatec.remote.remoteCommunication.service;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.data.vehicle.VehicleType;
import com.torvatec.remote.remoteCommunication.model.Brand;
import com.torvatec.remote.remoteCommunication.model.CameraView;
import com.torvatec.remote.remoteCommunication.model.DealerLocation;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.remote360.EgoModelVersionControl;
import com.torvatec.remote.remoteCommunication.remote360.Remote360Status;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationResult;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistory;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.tripStatistics.LastTripStatistics;
import com.torvatec.remote.remoteCommunication.tripStatistics.OverallStatistics;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiPredicate;

import java.util.List;

/**
 * The vehicle adapter that RemoteCommunicationClient delegates to; VehicleRemoteService implements
 * it over VehicleApi. The polling calls take the poll interval in seconds.
 */
public interface RemoteService {

    Single<List<VehicleData>> getVehicleList(Brand brand);

    /**
     * The Observable counterpart of getVehicleList. Its interval is a boxed Integer, whereas
     * pollVehicle and waitForRemote360Event take a primitive int, so only this poll can be handed
     * a null interval.
     */
    Observable<List<VehicleData>> pollVehicleList(Brand brand, Integer pollIntervalSec,
                                                  BiPredicate<List<VehicleData>, Integer> cancelCondition);

    /**
     * The image comes back as raw bytes rather than a decoded bitmap, so the caller does the
     * decoding.
     */
    Single<byte[]> getVehicleImage(String vin, Integer width, Integer height, CameraView cameraView);

    Single<VehicleStatus> getVehicleStatus(String vin, Double dlat, Double dlon);

    Single<VehicleType> getVehicleType(String vin);

    /**
     * The answer is an ActivationResult rather than a bare completion, so a caller can inspect the
     * outcome of switching the services.
     */
    Single<ActivationResult> setServicesActive(String vin, Boolean isActive);

    Observable<VehicleData> pollVehicle(String vin, int pollIntervalSec,
                                        BiPredicate<VehicleData, Integer> cancelCondition);

    Observable<Remote360Status> waitForRemote360Event(String vin, String eventId, int pollIntervalSec,
                                                      BiPredicate<Remote360Status, Integer> cancelCondition);

    /**
     * Emits a stream of ExecutionStatus values, where executeService yields only one.
     */
    Observable<ExecutionStatus> executeServiceAndPoll(String vin, RemoteServiceType serviceType, Integer count,
                                                      Boolean flag, Object data, String token,
                                                      Integer pollIntervalSec,
                                                      BiPredicate<ExecutionStatus, Integer> cancelCondition);

    Single<ExecutionStatus> executeService(String vin, RemoteServiceType serviceType, Integer count, Boolean flag,
                                           Object data, String token);

    /**
     * A Completable: the request for eventId either completes or errors, and carries no payload.
     */
    Completable cancelRemoteService(String vin, String eventId);

    Single<ExecutionHistory> getVehicleEvents(String vin, Integer maxAge, Integer limit, Integer offset);

    Completable sendPoiToCar(String vin, DealerLocation poi);

    Single<ChargingProfile> getChargingProfile(String vin);

    Single<LastTripStatistics> getLastTripStatistics(String vin);

    Single<OverallStatistics> getOverallStatistics(String vin);

    Completable resetStatistics(String vin);

    Single<Integer> getPrivacyProtectionLockTime(String vin);

    /**
     * Like getVehicleImage and getEgoModelPackage, this returns its data as undecoded bytes.
     */
    Single<byte[]> getDataPackage(String vin, String eventId, Integer dataPackageId);

    Single<byte[]> getEgoModelPackage(String egoModelFileName);

    /**
     * Takes no vin, so this data is not bound to a single vehicle.
     */
    Single<EgoModelVersionControl> getEgoModelVersionControl();

    /**
     * registerPushToken and unregisterPushToken take the same four strings in the same order.
     */
    Completable registerPushToken(String vin, String uuid, String pushToken, String appId);

    Completable unregisterPushToken(String vin, String uuid, String pushToken, String appId);
}
