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
import com.torvatec.remote.remoteCommunication.vehicle2.VehicleType2;

import io.a.b_2;
import io.a.p;
import io.a.y;

import io.a.d.d_2;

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
    y<List<VehicleData>> getVehicleList(@NotNull Brand brand);

    /**
     * Returns an observable which polls the list of all {@link VehicleData}, using the poll interval
     * and the given cancelFunction.
     *
     * @return observable which emits the vehicle list periodically
     */
    p<List<VehicleData>> pollVehicleList(@NotNull Brand brand,
                                         @NotNull d_2<List<VehicleData>, Integer> cancelFunction);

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
    y<byte[]> getVehicleImage(@NotNull String vin, int width, int height, @NotNull CameraView view);

    /**
     * Returns an observable containing a single VehicleStatus instance. Subscribing to the observable
     * will initiate the request.
     *
     * @param vin Vehicle ID for which the status should be fetched
     * @param lat latitude
     * @param lon longitude
     * @return observable containing a single VehicleStatus instance
     */
    y<VehicleStatus> getVehicleStatus(@NotNull String vin, @Nullable Double lat, @Nullable Double lon);

    /**
     * Returns an observable containing a single VehicleType2 instance. Subscribing to the observable
     * will initiate the request.
     *
     * @param vin Vehicle ID for which the vehicle type should be fetched
     * @return observable containing a single VehicleType2 instance
     */
    y<VehicleType2> getVehicleType(@NotNull String vin);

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
    y<ExecutionStatus> startRemote360(@NotNull String vin,
                                      @NotNull String publicKey,
                                      @NotNull String encryptedPackageKey,
                                      @Nullable Integer drivekey,
                                      @Nullable String baseDriveToken);

    /**
     * Sends a REMOTE360 request without key material. The client uses the same service type as
     * startRemote360 for it.
     */
    y<ExecutionStatus> getRemote360Wrapper(@NotNull String vin);

    /**
     * numberOfBlows may be null. The client passes it through in the duration slot.
     */
    p<ExecutionStatus> hornBlow(@NotNull String vin,
                                @Nullable Integer numberOfBlows,
                                @NotNull d_2<ExecutionStatus, Integer> cancelCondition);

    /**
     * Flashes lights with no duration. Emissions continue until cancelCondition stops the polling.
     */
    p<ExecutionStatus> flashLights(@NotNull String vin,
                                   @NotNull d_2<ExecutionStatus, Integer> cancelCondition);

    /**
     * Starts climate immediately. A null enableAutoStopTimer is passed through unchanged.
     */
    p<ExecutionStatus> climateNow(@NotNull String vin,
                                  @Nullable Boolean enableAutoStopTimer,
                                  @NotNull d_2<ExecutionStatus, Integer> cancelCondition);

    /**
     * Same as climateNow, but under the remote engine start service type.
     */
    p<ExecutionStatus> climateNowRemoteEngineStart(@NotNull String vin,
                                                   @Nullable Boolean enableAutoStopTimer,
                                                   @NotNull d_2<ExecutionStatus, Integer> cancelCondition);

    /**
     * Locks the doors. enableHonkLights may be null.
     */
    p<ExecutionStatus> lockDoors(@NotNull String vin,
                                 @Nullable Boolean enableHonkLights,
                                 @NotNull d_2<ExecutionStatus, Integer> cancelCondition);

    /**
     * Runs the vehicle finder, discards its polled statuses and returns one VehicleStatus for lat
     * and lon.
     */
    y<VehicleStatus> executeVehicleFinder2(@NotNull String vin,
                                           double lat,
                                           double lon,
                                           @Nullable Boolean enableExternalRefresh,
                                           @NotNull d_2<ExecutionStatus, Integer> cancelCondition);

    /**
     * Unlocks the doors. driveToken is optional and is the only token passed among the door calls.
     */
    p<ExecutionStatus> unlockDoors(@NotNull String vin,
                                   @Nullable Boolean enableHonkLights,
                                   @NotNull d_2<ExecutionStatus, Integer> cancelCondition,
                                   @Nullable String driveToken);

    /**
     * Cancels a running remote service identified by eventId for the given vehicle.
     */
    b_2 cancelRemoteService(@NotNull String vin, @NotNull String eventId);

    /**
     * Applies a climate timer. The timer must not be null; the auto stop flag may be.
     */
    p<ExecutionStatus> climateControl(@NotNull String vin,
                                      @NotNull ClimateTimer timer,
                                      @Nullable Boolean enableAutoStopTimer,
                                      @NotNull d_2<ExecutionStatus, Integer> cancelCondition);

    /**
     * Same as climateControl, under the remote engine start service type.
     */
    p<ExecutionStatus> climateControlRemoteEngineStart(@NotNull String vin,
                                                       @NotNull ClimateTimer timer,
                                                       @Nullable Boolean enableAutoStopTimer,
                                                       @NotNull d_2<ExecutionStatus, Integer> cancelCondition);

    /**
     * Sends a new charging profile and polls the execution status until cancelled.
     */
    p<ExecutionStatus> controlCharging(@NotNull String vin,
                                       @NotNull ChargingProfile newProfile,
                                       @Nullable Boolean enableAutoStopTimer,
                                       @NotNull d_2<ExecutionStatus, Integer> cancelCondition);

    /**
     * All paging values are nullable and are passed through unchanged.
     */
    y<ExecutionHistory> getVehicleEvents(@NotNull String vin,
                                         @Nullable Integer maxAge,
                                         @Nullable Integer limit,
                                         @Nullable Integer offset);

    /**
     * Sends a location to the vehicle. No value is returned beyond completion.
     */
    b_2 sendPoiToCar(@NotNull String vin, @NotNull DealerLocation poi);

    y<ActivationResult> setServicesActive(@NotNull String vin, boolean activate);

    /**
     * Polls one vehicle's data until cancelCondition stops it.
     */
    p<VehicleData> pollVehicle(@NotNull String vin,
                               @NotNull d_2<VehicleData, Integer> cancelCondition);

    y<ChargingProfile> getChargingProfile(@NotNull String vin);

    y<LastTripStatistics> getLastTripStatistics(@NotNull String vin);

    y<OverallStatistics> getOverallStatistics(@NotNull String vin);

    /**
     * Completes without a value once the reset request is done.
     */
    b_2 resetStatistics(@NotNull String vin);

    y<Integer> getPrivacyProtectionLockTime(@NotNull String vin);

    /**
     * Fetches one data package, picked by dataPackageId, belonging to an event.
     */
    y<byte[]> getDataPackage(@NotNull String vin, @NotNull String eventId, int dataPackageId);

    y<byte[]> getEgoModelPackage(@NotNull String egoModelFileName);

    y<EgoModelVersionControl> getEgoModelVersionControl();

    /**
     * Polls the status of one REMOTE360 event until cancelFunction stops it.
     */
    p<Remote360Status> waitForRemote360Event(@NotNull String vin,
                                             @NotNull String remote360EventId,
                                             @NotNull d_2<Remote360Status, Integer> cancelFunction);

    /**
     * Registers a push token for the vehicle, app and uuid. unregisterPushToken takes the same
     * four values.
     */
    b_2 registerPushToken(@NotNull String vin,
                          @NotNull String uuid,
                          @NotNull String pushToken,
                          @NotNull String appId);

    b_2 unregisterPushToken(@NotNull String vin,
                            @NotNull String uuid,
                            @NotNull String pushToken,
                            @NotNull String appId);

}
