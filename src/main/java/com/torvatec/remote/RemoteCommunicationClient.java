package com.torvatec.remote;

import com.torvatec.remote.di.component.DaggerServiceComponent;
import com.torvatec.remote.di.component.ServiceComponent;
import com.torvatec.remote.di.module.NetworkModule;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.factory.DealerInfoFactory;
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
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.tripStatistics.LastTripStatistics;
import com.torvatec.remote.remoteCommunication.tripStatistics.OverallStatistics;
import com.torvatec.remote.remoteCommunication.vehicle2.VehicleType2;
import com.torvatec.remote.remoteCommunication.wrappers.ClimateTimerWrapper;
import com.torvatec.remote.remoteCommunication.service.MappingApi;
import com.torvatec.remote.remoteCommunication.service.RemoteService;
import com.torvatec.remote.remoteCommunication.service.VehicleApi;

import f.x;

import io.a.b_2;
import io.a.d.d_2;
import io.a.p;
import io.a.y;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Every call delegates to one of the APIs built in the constructor. All polling calls share
 * pollIntervalSec.
 */
public final class RemoteCommunicationClient implements RemoteCommunicationService {

    private RemoteService vehicleAccess;
    private VehicleApi chargingStationAccess;
    private MappingApi mappingAccess;

    /**
     * Poll period in seconds for every polling call. No shown code changes it from 5.
     */
    private int pollIntervalSec = 5;
    private DealerInfoFactory dataWrapperFactory;

    /**
     * All accessors below come from one component built from one NetworkModule. They therefore
     * share baseUrl and client.
     */
    public RemoteCommunicationClient(@NotNull String baseUrl, @NotNull x client) {
        NetworkModule networkModule = new NetworkModule(baseUrl, client);

        ServiceComponent component = DaggerServiceComponent.builder().initialize(networkModule).build();

        // Assigned only here, so each field is fixed after construction.
        vehicleAccess = component.createAccessRemoteCommVehicle();
        mappingAccess = component.createAccessRemoteCommMapping();
        chargingStationAccess = component.createAccessRemoteCommChargingStation();
        dataWrapperFactory = component.createDataWrapperFactory();
    }

    @NotNull
    @Override
    public y<List<VehicleData>> getVehicleList(@NotNull Brand brand) {
        return vehicleAccess.getVehicleList(brand);
    }

    @NotNull
    @Override
    public p<List<VehicleData>> pollVehicleList(@NotNull Brand brand,
                                                @NotNull d_2<List<VehicleData>, Integer> cancelFunction) {
        return vehicleAccess.pollVehicleList(brand, pollIntervalSec, cancelFunction);
    }

    @NotNull
    @Override
    public y<byte[]> getVehicleImage(@NotNull String vin, int width, int height, @NotNull CameraView view) {
        return vehicleAccess.getVehicleImage(vin, width, height, view);
    }

    @NotNull
    @Override
    public y<VehicleStatus> getVehicleStatus(@NotNull String vin, @Nullable Double lat, @Nullable Double lon) {
        return vehicleAccess.getVehicleStatus(vin, lat, lon);
    }

    @NotNull
    @Override
    public y<VehicleType2> getVehicleType(@NotNull String vin) {
        return vehicleAccess.getVehicleType(vin);
    }

    @NotNull
    @Override
    public y<ExecutionStatus> startRemote360(@NotNull String vin,
                                             @NotNull String publicKey,
                                             @NotNull String encryptedPackageKey,
                                             @Nullable Integer drivekey,
                                             @Nullable String baseDriveToken) {

        // Runs REMOTE360 with only the payload slot filled. The payload carries the key material
        // and the optional drive values.
        return vehicleAccess.executeService(vin,
                                            RemoteServiceType.REMOTE360,
                                            null,
                                            null,
                                            dataWrapperFactory.createDealerInfo(
                                                publicKey, encryptedPackageKey, drivekey, baseDriveToken),
                                            null);
    }

    @NotNull
    @Override
    public y<ExecutionStatus> getRemote360Wrapper(@NotNull String vin) {
        // Uses the same service type as startRemote360, but sends a request payload built without
        // arguments.
        return vehicleAccess.executeService(vin,
                                            RemoteServiceType.REMOTE360,
                                            null,
                                            null,
                                            dataWrapperFactory.createDealerRequest(),
                                            null);
    }

    @NotNull
    @Override
    public p<ExecutionStatus> hornBlow(@NotNull String vin,
                                       @Nullable Integer duration,
                                       @NotNull d_2<ExecutionStatus, Integer> cancelCondition) {
        // Argument order is duration, flag, payload, token. Horn blow fills only duration; a null
        // duration is passed through as it is.
        return vehicleAccess.executeServiceAndPoll(vin,
                                                   RemoteServiceType.HORN_BLOW,
                                                   duration,
                                                   null,
                                                   null,
                                                   null,
                                                   pollIntervalSec,
                                                   cancelCondition);
    }

    @NotNull
    @Override
    public p<ExecutionStatus> flashLights(@NotNull String vin,
                                          @NotNull d_2<ExecutionStatus, Integer> cancelCondition) {
        // Delegates with a null duration, so flashing differs from startFlashLights only by that
        // value.
        return startFlashLights(vin, (Integer) null, cancelCondition);
    }

    @NotNull
    public p<ExecutionStatus> startFlashLights(@NotNull String vin,
                                               @Nullable Integer duration,
                                               @NotNull d_2<ExecutionStatus, Integer> cancelCondition) {
        // Same argument layout as hornBlow. Only the service type differs.
        return vehicleAccess.executeServiceAndPoll(vin,
                                                   RemoteServiceType.LIGHT_FLASH,
                                                   duration,
                                                   null,
                                                   null,
                                                   null,
                                                   pollIntervalSec,
                                                   cancelCondition);
    }

    @NotNull
    @Override
    public p<ExecutionStatus> climateNow(@NotNull String vin,
                                         @Nullable Boolean enableAutoStopTimer,
                                         @NotNull d_2<ExecutionStatus, Integer> cancelCondition) {
        // The optional flag goes in the second slot. Duration, payload and token stay null.
        return vehicleAccess.executeServiceAndPoll(vin,
                                                   RemoteServiceType.CLIMATE_NOW,
                                                   null,
                                                   enableAutoStopTimer,
                                                   null,
                                                   null,
                                                   pollIntervalSec,
                                                   cancelCondition);
    }

    @NotNull
    @Override
    public p<ExecutionStatus> climateNowRemoteEngineStart(@NotNull String vin,
                                                          @Nullable Boolean enableAutoStopTimer,
                                                          @NotNull d_2<ExecutionStatus, Integer> cancelCondition) {
        // Same layout as climateNow, under the remote engine start service type.
        return vehicleAccess.executeServiceAndPoll(vin,
                                                   RemoteServiceType.CLIMATE_NOW_REMOTE_ENGINE_START,
                                                   null,
                                                   enableAutoStopTimer,
                                                   null,
                                                   null,
                                                   pollIntervalSec,
                                                   cancelCondition);
    }

    @NotNull
    @Override
    public p<ExecutionStatus> lockDoors(@NotNull String vin,
                                        @Nullable Boolean enableHonkLights,
                                        @NotNull d_2<ExecutionStatus, Integer> cancelCondition) {
        // The honk-and-lights flag uses the same flag slot as the climate calls.
        return vehicleAccess.executeServiceAndPoll(vin,
                                                   RemoteServiceType.DOOR_LOCK,
                                                   null,
                                                   enableHonkLights,
                                                   null,
                                                   null,
                                                   pollIntervalSec,
                                                   cancelCondition);
    }

    @NotNull
    public p<ExecutionStatus> startVehicleFinder(@NotNull String vin,
                                                 double lat,
                                                 double lon,
                                                 @Nullable Boolean enableExternalRefresh,
                                                 @NotNull d_2<ExecutionStatus, Integer> cancelCondition) {
        // lat and lon are not forwarded to the finder service. Only executeVehicleFinder2 uses
        // them, for its status request.
        return vehicleAccess.executeServiceAndPoll(vin,
                                                   RemoteServiceType.VEHICLE_FINDER,
                                                   null,
                                                   enableExternalRefresh,
                                                   null,
                                                   null,
                                                   pollIntervalSec,
                                                   cancelCondition);
    }

    @NotNull
    @Override
    public y<VehicleStatus> executeVehicleFinder2(@NotNull String vin,
                                                  double lat,
                                                  double lon,
                                                  @Nullable Boolean enableExternalRefresh,
                                                  @NotNull d_2<ExecutionStatus, Integer> cancelCondition) {
        // ignoreElements drops the poll's emitted statuses. The result is the VehicleStatus
        // request for the same vin and coordinates.
        return startVehicleFinder(vin, lat, lon, enableExternalRefresh, cancelCondition).ignoreElements()
            .b(getVehicleStatus(vin, lat, lon));
    }

    @NotNull
    @Override
    public p<ExecutionStatus> unlockDoors(@NotNull String vin,
                                          @Nullable Boolean enableHonkLights,
                                          @NotNull d_2<ExecutionStatus, Integer> cancelCondition,
                                          @Nullable String driveToken) {
        // The only polling call that fills the token slot.
        return vehicleAccess.executeServiceAndPoll(vin,
                                                   RemoteServiceType.DOOR_UNLOCK,
                                                   null,
                                                   enableHonkLights,
                                                   null,
                                                   driveToken,
                                                   pollIntervalSec,
                                                   cancelCondition);
    }

    @NotNull
    @Override
    public b_2 cancelRemoteService(@NotNull String vin, @NotNull String eventId) {
        return vehicleAccess.cancelRemoteService(vin, eventId);
    }

    @NotNull
    @Override
    public p<ExecutionStatus> climateControl(@NotNull String vin,
                                             @NotNull ClimateTimer timer,
                                             @Nullable Boolean enabledAutoStopTimer,
                                             @NotNull d_2<ExecutionStatus, Integer> cancelCondition) {
        // The timer is wrapped before sending. The engine start variant below uses the same
        // wrapping.
        return vehicleAccess.executeServiceAndPoll(vin,
                                                   RemoteServiceType.CLIMATE_CONTROL,
                                                   null,
                                                   enabledAutoStopTimer,
                                                   new ClimateTimerWrapper(timer),
                                                   null,
                                                   pollIntervalSec,
                                                   cancelCondition);
    }

    @NotNull
    @Override
    public p<ExecutionStatus> climateControlRemoteEngineStart(@NotNull String vin,
                                                              @NotNull ClimateTimer timer,
                                                              @Nullable Boolean enabledAutoStopTimer,
                                                              @NotNull d_2<ExecutionStatus, Integer> cancelCondition) {
        return vehicleAccess.executeServiceAndPoll(vin,
                                                   RemoteServiceType.CLIMATE_CONTROL_REMOTE_ENGINE_START,
                                                   null,
                                                   enabledAutoStopTimer,
                                                   new ClimateTimerWrapper(timer),
                                                   null,
                                                   pollIntervalSec,
                                                   cancelCondition);
    }

    @NotNull
    @Override
    public p<ExecutionStatus> controlCharging(@NotNull String vin,
                                              @NotNull ChargingProfile newProfile,
                                              @Nullable Boolean enabledAutoStopTimer,
                                              @NotNull d_2<ExecutionStatus, Integer> cancelCondition) {
        // The charging profile goes into the payload slot as it is, without a wrapper.
        return vehicleAccess.executeServiceAndPoll(vin,
                                                   RemoteServiceType.CHARGING_CONTROL,
                                                   null,
                                                   enabledAutoStopTimer,
                                                   newProfile,
                                                   null,
                                                   pollIntervalSec,
                                                   cancelCondition);
    }

    @NotNull
    @Override
    public y<ExecutionHistory> getVehicleEvents(@NotNull String vin,
                                                @Nullable Integer maxAge,
                                                @Nullable Integer limit,
                                                @Nullable Integer offset) {
        return vehicleAccess.getVehicleEvents(vin, maxAge, limit, offset);
    }

    @NotNull
    @Override
    public b_2 sendPoiToCar(@NotNull String vin, @NotNull DealerLocation poi) {
        return vehicleAccess.sendPoiToCar(vin, poi);
    }

    @NotNull
    @Override
    public y<ActivationResult> setServicesActive(@NotNull String vin, boolean activate) {
        return vehicleAccess.setServicesActive(vin, activate);
    }

    @NotNull
    @Override
    public p<VehicleData> pollVehicle(@NotNull String vin,
                                      @NotNull d_2<VehicleData, Integer> cancelCondition) {
        // Polls a single vehicle at the shared interval until cancelCondition says otherwise.
        return vehicleAccess.pollVehicle(vin, pollIntervalSec, cancelCondition);
    }

    @NotNull
    @Override
    public y<ChargingProfile> getChargingProfile(@NotNull String vin) {
        return vehicleAccess.getChargingProfile(vin);
    }

    @NotNull
    @Override
    public y<LastTripStatistics> getLastTripStatistics(@NotNull String vin) {
        return vehicleAccess.getLastTripStatistics(vin);
    }

    @NotNull
    @Override
    public y<OverallStatistics> getOverallStatistics(@NotNull String vin) {
        return vehicleAccess.getOverallStatistics(vin);
    }

    @NotNull
    @Override
    public b_2 resetStatistics(@NotNull String vin) {
        return vehicleAccess.resetStatistics(vin);
    }

    @NotNull
    @Override
    public y<Integer> getPrivacyProtectionLockTime(@NotNull String vin) {
        return vehicleAccess.getPrivacyProtectionLockTime(vin);
    }

    @NotNull
    @Override
    public y<byte[]> getDataPackage(@NotNull String vin,
                                    @NotNull String eventId,
                                    int dataPackageId) {
        return vehicleAccess.getDataPackage(vin, eventId, dataPackageId);
    }

    @NotNull
    @Override
    public y<byte[]> getEgoModelPackage(@NotNull String egoModelFileName) {
        return vehicleAccess.getEgoModelPackage(egoModelFileName);
    }

    @NotNull
    @Override
    public y<EgoModelVersionControl> getEgoModelVersionControl() {
        return vehicleAccess.getEgoModelVersionControl();
    }

    @NotNull
    @Override
    public p<Remote360Status> waitForRemote360Event(@NotNull String vin,
                                                    @NotNull String remote360EventId,
                                                    @NotNull d_2<Remote360Status, Integer> cancelFunction) {
        // Waits on one REMOTE360 event id, polled at the shared interval.
        return vehicleAccess.waitForRemote360Event(vin, remote360EventId, pollIntervalSec, cancelFunction);
    }

    @NotNull
    @Override
    public b_2 registerPushToken(@NotNull String vin,
                                 @NotNull String uuid,
                                 @NotNull String pushToken,
                                 @NotNull String appId) {
        return vehicleAccess.registerPushToken(vin, uuid, pushToken, appId);
    }

    @NotNull
    @Override
    public b_2 unregisterPushToken(@NotNull String vin,
                                   @NotNull String uuid,
                                   @NotNull String pushToken,
                                   @NotNull String appId) {
        return vehicleAccess.unregisterPushToken(vin, uuid, pushToken, appId);
    }
}
