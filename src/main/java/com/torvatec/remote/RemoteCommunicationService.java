package com.torvatec.remote;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.model.Brand;
import com.torvatec.remote.remoteCommunication.model.CameraView;
import com.torvatec.remote.remoteCommunication.model.DealerLocation;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.remote360.EgoModelVersionControl;
import com.torvatec.remote.remoteCommunication.remote360.Remote360Status;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationResult;
import com.torvatec.remote.remoteCommunication.serviceStatus.ClimateTimer;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistory;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.tripStatistics.LastTripStatistics;
import com.torvatec.remote.remoteCommunication.tripStatistics.OverallStatistics;
import com.torvatec.remote.remoteCommunication.data.vehicle.VehicleType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.functions.BiPredicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Provides access to the remote communication service.
 */
public interface RemoteCommunicationService {
    /**
     * Returns an observable containing a single value which, if successful, will be a list of all
     * {@link VehicleData}. Subscribing to the returned observable will initiate the request.
     *
     * @return observable containing a single list of all vehicles
     */
    Single<List<VehicleData>> getVehicleList(@NotNull Brand brand);

    /**
     * Returns an observable which polls the list of all {@link VehicleData}, using the poll interval
     * and the given cancelFunction.
     *
     * @return observable which emits the vehicle list periodically
     */
    Observable<List<VehicleData>> pollVehicleList(@NotNull Brand brand,
                                         @NotNull BiPredicate<List<VehicleData>, Integer> cancelFunction);

    /**
     * Returns an observable containing a single value which, if successful, will be a byte array containing
     * the bytes of the vehicle image requested. Subscribing to the returned observable will initiate the
     * request.
     *
     * @param vin    Vehicle ID for which the image should be fetched
     * @param width  Width of the image
     * @param height Height of the image
     * @param view   Camera position of the image
     * @return observable containing a single byte array with the requested vehicle image
     */
    Single<byte[]> getVehicleImage(@NotNull String vin, int width, int height, @NotNull CameraView view);

    /**
     * Returns an observable containing a single VehicleStatus instance. Subscribing to the observable
     * will initiate the request.
     *
     * @param vin Vehicle ID for which the status should be fetched
     * @param lat latitude
     * @param lon longitude
     * @return observable containing a single VehicleStatus instance
     */
    Single<VehicleStatus> getVehicleStatus(@NotNull String vin, @Nullable Double lat, @Nullable Double lon);

    /**
     * Returns an observable containing a single VehicleType instance. Subscribing to the observable
     * will initiate the request.
     *
     * @param vin Vehicle ID for which the vehicle type should be fetched
     * @return observable containing a single VehicleType instance
     */
    Single<VehicleType> getVehicleType(@NotNull String vin);

    /**
     * Executes the REMOTE360 service.
     *
     * @param vin                 Vehicle ID for which the REMOTE360 service should be started
     * @param publicKey           public key passed to the service
     * @param encryptedPackageKey encrypted package key passed to the service
     * @param drivekey            optional drive key
     * @param baseDriveToken      optional base drive token
     * @return observable containing a single ExecutionStatus instance
     */
    Single<ExecutionStatus> startRemote360(@NotNull String vin,
                                      @NotNull String publicKey,
                                      @NotNull String encryptedPackageKey,
                                      @Nullable Integer drivekey,
                                      @Nullable String baseDriveToken);

    /**
     * Sends a REMOTE360 request without key material. The client uses the same service type as
     * startRemote360 for it.
     */
    Single<ExecutionStatus> getRemote360Wrapper(@NotNull String vin);

    /**
     * numberOfBlows may be null. The client passes it through in the duration slot.
     */
    Observable<ExecutionStatus> hornBlow(@NotNull String vin,
                                @Nullable Integer numberOfBlows,
                                @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition);

    /**
     * Flashes lights with no duration. Emissions continue until cancelCondition stops the polling.
     */
    Observable<ExecutionStatus> flashLights(@NotNull String vin,
                                   @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition);

    /**
     * Starts climate immediately. A null enableAutoStopTimer is passed through unchanged.
     */
    Observable<ExecutionStatus> climateNow(@NotNull String vin,
                                  @Nullable Boolean enableAutoStopTimer,
                                  @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition);

    /**
     * Same as climateNow, but under the remote engine start service type.
     */
    Observable<ExecutionStatus> climateNowRemoteEngineStart(@NotNull String vin,
                                                   @Nullable Boolean enableAutoStopTimer,
                                                   @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition);

    /**
     * Locks the doors. enableHonkLights may be null.
     */
    Observable<ExecutionStatus> lockDoors(@NotNull String vin,
                                 @Nullable Boolean enableHonkLights,
                                 @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition);

    /**
     * Runs the vehicle finder, discards its polled statuses and returns one VehicleStatus for lat
     * and lon.
     */
    Single<VehicleStatus> executeVehicleFinder(@NotNull String vin,
                                           double lat,
                                           double lon,
                                           @Nullable Boolean enableExternalRefresh,
                                           @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition);

    /**
     * Unlocks the doors. driveToken is optional and is the only token passed among the door calls.
     */
    Observable<ExecutionStatus> unlockDoors(@NotNull String vin,
                                   @Nullable Boolean enableHonkLights,
                                   @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition,
                                   @Nullable String driveToken);

    /**
     * Cancels a running remote service identified by eventId for the given vehicle.
     */
    Completable cancelRemoteService(@NotNull String vin, @NotNull String eventId);

    /**
     * Applies a climate timer. The timer must not be null; the auto stop flag may be.
     */
    Observable<ExecutionStatus> climateControl(@NotNull String vin,
                                      @NotNull ClimateTimer timer,
                                      @Nullable Boolean enableAutoStopTimer,
                                      @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition);

    /**
     * Same as climateControl, under the remote engine start service type.
     */
    Observable<ExecutionStatus> climateControlRemoteEngineStart(@NotNull String vin,
                                                       @NotNull ClimateTimer timer,
                                                       @Nullable Boolean enableAutoStopTimer,
                                                       @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition);

    /**
     * Sends a new charging profile and polls the execution status until cancelled.
     */
    Observable<ExecutionStatus> controlCharging(@NotNull String vin,
                                       @NotNull ChargingProfile newProfile,
                                       @Nullable Boolean enableAutoStopTimer,
                                       @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition);

    /**
     * All paging values are nullable and are passed through unchanged.
     */
    Single<ExecutionHistory> getVehicleEvents(@NotNull String vin,
                                         @Nullable Integer maxAge,
                                         @Nullable Integer limit,
                                         @Nullable Integer offset);

    /**
     * Sends a location to the vehicle. No value is returned beyond completion.
     */
    Completable sendPoiToCar(@NotNull String vin, @NotNull DealerLocation poi);

    Single<ActivationResult> setServicesActive(@NotNull String vin, boolean activate);

    /**
     * Polls one vehicle's data until cancelCondition stops it.
     */
    Observable<VehicleData> pollVehicle(@NotNull String vin,
                               @NotNull BiPredicate<VehicleData, Integer> cancelCondition);

    Single<ChargingProfile> getChargingProfile(@NotNull String vin);

    Single<LastTripStatistics> getLastTripStatistics(@NotNull String vin);

    Single<OverallStatistics> getOverallStatistics(@NotNull String vin);

    /**
     * Completes without a value once the reset request is done.
     */
    Completable resetStatistics(@NotNull String vin);

    Single<Integer> getPrivacyProtectionLockTime(@NotNull String vin);

    /**
     * Fetches one data package, picked by dataPackageId, belonging to an event.
     */
    Single<byte[]> getDataPackage(@NotNull String vin, @NotNull String eventId, int dataPackageId);

    Single<byte[]> getEgoModelPackage(@NotNull String egoModelFileName);

    Single<EgoModelVersionControl> getEgoModelVersionControl();

    /**
     * Polls the status of one REMOTE360 event until cancelFunction stops it.
     */
    Observable<Remote360Status> waitForRemote360Event(@NotNull String vin,
                                             @NotNull String remote360EventId,
                                             @NotNull BiPredicate<Remote360Status, Integer> cancelFunction);

    /**
     * Registers a push token for the vehicle, app and uuid. unregisterPushToken takes the same
     * four values.
     */
    Completable registerPushToken(@NotNull String vin,
                          @NotNull String uuid,
                          @NotNull String pushToken,
                          @NotNull String appId);

    Completable unregisterPushToken(@NotNull String vin,
                            @NotNull String uuid,
                            @NotNull String pushToken,
                            @NotNull String appId);

}
