/*
 * Implements RemoteCommunicationService by forwarding every call to a RemoteService taken from a
 * Dagger component, which is built around the given base URL and OkHttp client. The polled
 * commands (horn, lights, climate, doors, vehicle finder, charging) all go through
 * executeServiceAndPoll with a RemoteServiceType. That call has fixed optional slots: an Integer,
 * a Boolean flag, a payload object and a drive token. The shared poll interval and the caller's
 * cancel predicate follow them. The two REMOTE360 calls instead use executeService, with a payload
 * built by the DealerInfoFactory. The fields are set in the constructor, and no method here
 * reassigns them.
 */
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
import com.torvatec.remote.remoteCommunication.data.vehicle.VehicleType;
import com.torvatec.remote.remoteCommunication.wrappers.ClimateTimerWrapper;
import com.torvatec.remote.remoteCommunication.service.MappingService;
import com.torvatec.remote.remoteCommunication.service.RemoteService;
import com.torvatec.remote.remoteCommunication.service.ChargingStationsDataSource;

import okhttp3.OkHttpClient;

import io.reactivex.Completable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class RemoteCommunicationClient implements RemoteCommunicationService {

    /**
     * Every request this class forwards goes through this object; it is assigned once, in the
     * constructor.
     */
    private RemoteService vehicleAccess;
    private ChargingStationsDataSource chargingStationAccess;
    private MappingService mappingAccess;

    /**
     * Poll interval in seconds, fixed at 5. It goes to pollVehicleList, pollVehicle,
     * waitForRemote360Event and every executeServiceAndPoll call, so all polling here uses the
     * same period.
     */
    private int pollIntervalSec = 5;
    /**
     * Builds the REMOTE360 payloads: createDealerInfo for startRemote360 and createDealerRequest
     * for getRemote360Wrapper.
     */
    private DealerInfoFactory dataWrapperFactory;

    public RemoteCommunicationClient(@NotNull String baseUrl, @NotNull OkHttpClient client) {
        NetworkModule networkModule = new NetworkModule(baseUrl, client);

        // The component is built with this module supplying the base URL and client; the four
        // objects below are taken from that one component.
        ServiceComponent component = DaggerServiceComponent.builder().networkModule(networkModule).build();

        vehicleAccess = component.vehicleAdapter();
        mappingAccess = component.mappingAdapter();
        chargingStationAccess = component.chargingStationAdapter();
        dataWrapperFactory = component.client();
    }

    @NotNull
    @Override
    public Single<List<VehicleData>> getVehicleList(@NotNull Brand brand) {
        return vehicleAccess.getVehicleList(brand);
    }

    @NotNull
    @Override
    public Observable<List<VehicleData>> pollVehicleList(@NotNull Brand brand,
                                                @NotNull BiPredicate<List<VehicleData>, Integer> cancelFunction) {
        // The interval and the caller's predicate are handed to the RemoteService. The predicate
        // receives each emitted list together with an Integer.
        return vehicleAccess.pollVehicleList(brand, pollIntervalSec, cancelFunction);
    }

    @NotNull
    @Override
    public Single<byte[]> getVehicleImage(@NotNull String vin, int width, int height, @NotNull CameraView view) {
        return vehicleAccess.getVehicleImage(vin, width, height, view);
    }

    @NotNull
    @Override
    public Single<VehicleStatus> getVehicleStatus(@NotNull String vin, @Nullable Double lat, @Nullable Double lon) {
        // lat and lon may be null and are forwarded unchanged; executeVehicleFinder always passes
        // real coordinates here.
        return vehicleAccess.getVehicleStatus(vin, lat, lon);
    }

    @NotNull
    @Override
    public Single<VehicleType> getVehicleType(@NotNull String vin) {
        return vehicleAccess.getVehicleType(vin);
    }

    @NotNull
    @Override
    public Single<ExecutionStatus> startRemote360(@NotNull String vin,
                                             @NotNull String publicKey,
                                             @NotNull String encryptedPackageKey,
                                             @Nullable Integer drivekey,
                                             @Nullable String baseDriveToken) {

        // This returns a single ExecutionStatus with no polling. The drive key and base drive
        // token travel inside the factory payload rather than in separate argument slots.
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
    public Single<ExecutionStatus> getRemote360Wrapper(@NotNull String vin) {
        // Uses the same REMOTE360 service type as startRemote360, but the payload is
        // createDealerRequest, built without any caller data.
        return vehicleAccess.executeService(vin,
                                            RemoteServiceType.REMOTE360,
                                            null,
                                            null,
                                            dataWrapperFactory.createDealerRequest(),
                                            null);
    }

    @NotNull
    @Override
    public Observable<ExecutionStatus> hornBlow(@NotNull String vin,
                                       @Nullable Integer duration,
                                       @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition) {
        // The duration fills the Integer slot, and the Boolean, payload and drive-token slots stay
        // null. The interface names this parameter numberOfBlows; the value is passed through as
        // is.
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
    public Observable<ExecutionStatus> flashLights(@NotNull String vin,
                                          @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition) {
        // The interface entry point delegates with a null duration, so it issues the same request
        // as startFlashLights with the Integer slot left empty.
        return startFlashLights(vin, (Integer) null, cancelCondition);
    }

    /**
     * Public, but not part of RemoteCommunicationService, so callers can pass a duration only
     * through the concrete class.
     */
    @NotNull
    public Observable<ExecutionStatus> startFlashLights(@NotNull String vin,
                                               @Nullable Integer duration,
                                               @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition) {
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
    public Observable<ExecutionStatus> climateNow(@NotNull String vin,
                                         @Nullable Boolean enableAutoStopTimer,
                                         @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition) {
        // The auto-stop flag goes in the Boolean slot; apart from that, only the service type sets
        // this request apart.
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
    public Observable<ExecutionStatus> climateNowRemoteEngineStart(@NotNull String vin,
                                                          @Nullable Boolean enableAutoStopTimer,
                                                          @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition) {
        // Same argument shape as climateNow; only the service type differs.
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
    public Observable<ExecutionStatus> lockDoors(@NotNull String vin,
                                        @Nullable Boolean enableHonkLights,
                                        @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition) {
        // The honk-lights flag takes the Boolean slot. Unlike unlockDoors, the drive-token slot
        // stays null.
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
    public Observable<ExecutionStatus> startVehicleFinder(@NotNull String vin,
                                                 double lat,
                                                 double lon,
                                                 @Nullable Boolean enableExternalRefresh,
                                                 @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition) {
        // lat and lon are not forwarded to the finder service. Only executeVehicleFinder uses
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
    public Single<VehicleStatus> executeVehicleFinder(@NotNull String vin,
                                                  double lat,
                                                  double lon,
                                                  @Nullable Boolean enableExternalRefresh,
                                                  @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition) {
        // ignoreElements drops every ExecutionStatus the finder emits. andThen subscribes to
        // getVehicleStatus only after that Observable completes, so the status is fetched once
        // polling ends. If the cancel condition never ends polling, no status is requested. An
        // error during polling skips the status request and reaches the subscriber. The double
        // coordinates are boxed here, so the status request always gets non-null lat and lon.
        return startVehicleFinder(vin, lat, lon, enableExternalRefresh, cancelCondition).ignoreElements()
            .andThen(getVehicleStatus(vin, lat, lon));
    }

    @NotNull
    @Override
    public Observable<ExecutionStatus> unlockDoors(@NotNull String vin,
                                          @Nullable Boolean enableHonkLights,
                                          @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition,
                                          @Nullable String driveToken) {
        // The only command here that fills the drive-token slot; the honk-lights flag sits in the
        // Boolean slot as in lockDoors.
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
    public Completable cancelRemoteService(@NotNull String vin, @NotNull String eventId) {
        // Returns a Completable with no polling; the eventId names the service run to cancel.
        return vehicleAccess.cancelRemoteService(vin, eventId);
    }

    @NotNull
    @Override
    public Observable<ExecutionStatus> climateControl(@NotNull String vin,
                                             @NotNull ClimateTimer timer,
                                             @Nullable Boolean enabledAutoStopTimer,
                                             @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition) {
        // A new ClimateTimerWrapper is made around the timer on each call and sent as the payload.
        // The auto-stop flag takes the Boolean slot.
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
    public Observable<ExecutionStatus> climateControlRemoteEngineStart(@NotNull String vin,
                                                              @NotNull ClimateTimer timer,
                                                              @Nullable Boolean enabledAutoStopTimer,
                                                              @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition) {
        // Same argument shape as climateControl, including the fresh wrapper; only the service
        // type differs.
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
    public Observable<ExecutionStatus> controlCharging(@NotNull String vin,
                                              @NotNull ChargingProfile newProfile,
                                              @Nullable Boolean enabledAutoStopTimer,
                                              @NotNull BiPredicate<ExecutionStatus, Integer> cancelCondition) {
        // The ChargingProfile is passed as the payload directly, without a wrapper. The
        // enabledAutoStopTimer flag still takes the Boolean slot.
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
    public Single<ExecutionHistory> getVehicleEvents(@NotNull String vin,
                                                @Nullable Integer maxAge,
                                                @Nullable Integer limit,
                                                @Nullable Integer offset) {
        // maxAge, limit and offset may each be null and are forwarded unchanged, leaving any
        // default to the RemoteService.
        return vehicleAccess.getVehicleEvents(vin, maxAge, limit, offset);
    }

    @NotNull
    @Override
    public Completable sendPoiToCar(@NotNull String vin, @NotNull DealerLocation poi) {
        // Returns a Completable, so success carries no value, only completion.
        return vehicleAccess.sendPoiToCar(vin, poi);
    }

    @NotNull
    @Override
    public Single<ActivationResult> setServicesActive(@NotNull String vin, boolean activate) {
        return vehicleAccess.setServicesActive(vin, activate);
    }

    @NotNull
    @Override
    public Observable<VehicleData> pollVehicle(@NotNull String vin,
                                      @NotNull BiPredicate<VehicleData, Integer> cancelCondition) {
        // Polls a single vehicle at the shared interval. The predicate sees each VehicleData with
        // an Integer, like pollVehicleList does for whole lists.
        return vehicleAccess.pollVehicle(vin, pollIntervalSec, cancelCondition);
    }

    @NotNull
    @Override
    public Single<ChargingProfile> getChargingProfile(@NotNull String vin) {
        return vehicleAccess.getChargingProfile(vin);
    }

    @NotNull
    @Override
    public Single<LastTripStatistics> getLastTripStatistics(@NotNull String vin) {
        return vehicleAccess.getLastTripStatistics(vin);
    }

    @NotNull
    @Override
    public Single<OverallStatistics> getOverallStatistics(@NotNull String vin) {
        return vehicleAccess.getOverallStatistics(vin);
    }

    @NotNull
    @Override
    public Completable resetStatistics(@NotNull String vin) {
        // Returns a Completable; the counterparts getLastTripStatistics and getOverallStatistics
        // return Singles with values.
        return vehicleAccess.resetStatistics(vin);
    }

    @NotNull
    @Override
    public Single<Integer> getPrivacyProtectionLockTime(@NotNull String vin) {
        return vehicleAccess.getPrivacyProtectionLockTime(vin);
    }

    @NotNull
    @Override
    public Single<byte[]> getDataPackage(@NotNull String vin,
                                    @NotNull String eventId,
                                    int dataPackageId) {
        // The eventId and dataPackageId are forwarded as given, so the returned bytes are whatever
        // the RemoteService yields for that pair.
        return vehicleAccess.getDataPackage(vin, eventId, dataPackageId);
    }

    @NotNull
    @Override
    public Single<byte[]> getEgoModelPackage(@NotNull String egoModelFileName) {
        // One of two calls here that take no vin; the other is getEgoModelVersionControl.
        return vehicleAccess.getEgoModelPackage(egoModelFileName);
    }

    @NotNull
    @Override
    public Single<EgoModelVersionControl> getEgoModelVersionControl() {
        return vehicleAccess.getEgoModelVersionControl();
    }

    @NotNull
    @Override
    public Observable<Remote360Status> waitForRemote360Event(@NotNull String vin,
                                                    @NotNull String remote360EventId,
                                                    @NotNull BiPredicate<Remote360Status, Integer> cancelFunction) {
        // Polls the given REMOTE360 event id at the shared interval. The predicate receives each
        // Remote360Status with an Integer.
        return vehicleAccess.waitForRemote360Event(vin, remote360EventId, pollIntervalSec, cancelFunction);
    }

    @NotNull
    @Override
    public Completable registerPushToken(@NotNull String vin,
                                 @NotNull String uuid,
                                 @NotNull String pushToken,
                                 @NotNull String appId) {
        // All four identifiers are forwarded unchanged. unregisterPushToken takes the same four,
        // in the same order.
        return vehicleAccess.registerPushToken(vin, uuid, pushToken, appId);
    }

    @NotNull
    @Override
    public Completable unregisterPushToken(@NotNull String vin,
                                   @NotNull String uuid,
                                   @NotNull String pushToken,
                                   @NotNull String appId) {
        // Mirrors registerPushToken argument for argument, with the same four strings forwarded
        // unchanged.
        return vehicleAccess.unregisterPushToken(vin, uuid, pushToken, appId);
    }
}
