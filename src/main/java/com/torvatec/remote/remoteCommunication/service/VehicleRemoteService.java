/*
 * Adapts VehicleApi to the RemoteService contract. Each method forwards its arguments to one api
 * call and, where the api answers with a wrapper object, maps the reactive result down to the
 * wrapped model. Polling methods give RequestRetry.retryWithTimeout a Callable that issues a new
 * request, together with the caller's retry count and condition. executeServiceAndPoll chains the
 * two: it starts a service once and then polls its status by the event id that the start returned.
 * Some methods also build a request query or body, tag results with the vin, or translate an error
 * response.
 */
package com.torvatec.remote.remoteCommunication.service;

import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.factory.ConsentFactory;
import com.torvatec.remote.remoteCommunication.model.Brand;
import com.torvatec.remote.remoteCommunication.model.CameraView;
import com.torvatec.remote.remoteCommunication.model.DealerLocation;
import com.torvatec.remote.remoteCommunication.model.VehicleList;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.charging.ChargingSerializedName;
import com.torvatec.remote.remoteCommunication.remote360.EgoModelVersionControl;
import com.torvatec.remote.remoteCommunication.remote360.Remote360Status;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationOperation;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationOperationType;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationResult;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistory;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceActivationStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.tripStatistics.LastTripStatistics;
import com.torvatec.remote.remoteCommunication.tripStatistics.LastTripStatisticsWrapper;
import com.torvatec.remote.remoteCommunication.tripStatistics.OverallStatistics;
import com.torvatec.remote.remoteCommunication.data.vehicle.VehicleType;
import com.torvatec.remote.remoteCommunication.wrappers.ExecutionStatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.PoiWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.Remote360StatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.VehicleStatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.VehicleWrapper;
import com.torvatec.remote.remoteCommunication.errors.vehicle.ImageError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.TimeoutError;
import com.torvatec.remote.remoteCommunication.retry.RequestRetry;

import okhttp3.ResponseBody;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

/**
 * Service class defined as a facade for the vehicle api.
 */

public class VehicleRemoteService implements RemoteService {

    /**
     * The only state the methods use; it is assigned once in the constructor and every call goes
     * through it.
     */
    private VehicleApi vehicleApi;
    /**
     * Query parameter names for getVehicleStatus, kept in fields so that both coordinate branches
     * write the same keys.
     */
    private final String deviceTimeKey = "deviceTime";
    private final String dlatKey = "dlat";
    private final String dlonKey = "dlon";

    /**
     * No null check is made, so a null api surfaces as a NullPointerException on the first request
     * method called.
     */
    public VehicleRemoteService(VehicleApi vehicleApi) {
        this.vehicleApi = vehicleApi;
    }

    /**
     * Returns the vehicles of the VehicleList response for the brand and drops the envelope; any
     * api error passes through untouched.
     */
    @Override
    public Single<List<VehicleData>> getVehicleList(Brand brand) {
        return vehicleApi.getVehicleList(brand)
                .map(new Function<VehicleList, List<VehicleData>>() {
                    @Override
                    public List<VehicleData> apply(VehicleList vehicleList) throws Exception {
                        return vehicleList.getVehicles();
                    }
                });
    }

    /**
     * Repeats getVehicleList through RequestRetry.retryWithTimeout, which receives the caller's
     * retry count and condition. The condition sees each list together with an Integer, and the
     * Observable is whatever that helper produces.
     */
    @Override
    public Observable<List<VehicleData>> pollVehicleList(final Brand brand, final Integer numberOfRetries,
                                                              BiPredicate<List<VehicleData>, Integer> retryCondition) {
        // The callable calls getVehicleList afresh each time it is invoked, so each attempt issues
        // its own request instead of replaying the first result.
        return RequestRetry.retryWithTimeout(new Callable<SingleSource<List<VehicleData>>>() {
            @Override
            public SingleSource<List<VehicleData>> call() throws Exception {
                return getVehicleList(brand);
            }
        }, numberOfRetries, retryCondition);
    }

    /**
     * Fetches one vehicle's details and unwraps the vehicle; pollVehicle invokes it on each
     * attempt. In RxJava 2 a null returned from map becomes a NullPointerException error, so a
     * response without a vehicle fails the Single.
     */
    public Single<VehicleData> getVehicle(String vin) {
        return vehicleApi.getVehicleDetails(vin)
                .map(new Function<VehicleWrapper, VehicleData>() {
                    @Override
                    public VehicleData apply(VehicleWrapper vehicleWrapper) throws Exception {
                        return vehicleWrapper.getVehicle();
                    }
                });
    }

    /**
     * Returns the image for the requested size and camera view as raw bytes; width, height and
     * view go to the api unchanged.
     */
    @Override
    public Single<byte[]> getVehicleImage(String vin, Integer width, Integer height, CameraView cameraView) {
        return vehicleApi.getVehicleImage(vin, width, height, cameraView)
        .map(new Function<ResponseBody, byte[]>() {
            @Override
            public byte[] apply(ResponseBody responseBody) throws Exception {
                // bytes() reads and consumes the entire body into memory. An IOException is
                // printed and rethrown unchecked, and map delivers it as the Single's error.
                try {
                    return responseBody.bytes();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Builds the status query from the current device time and the optional coordinates, then
     * unwraps the status from the response.
     */
    @Override
    public Single<VehicleStatus> getVehicleStatus(String vin, Double dlat, Double dlon) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // pattern uses the default time zone and adds no offset, so a local time of 2:05:09 pm is
        // sent ending in T14:05:09.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String currentDateTime = df.format(Calendar.getInstance().getTime());

        Map<String, String> query = new HashMap<>();
        query.put(deviceTimeKey, currentDateTime);

        // Coordinates are sent only as a pair: if either is null, both become the string 0.0. For
        // example, dlat 48.1 with dlon null sends dlat=0.0 and dlon=0.0.
        if (dlat != null && dlon != null) {
            query.put(dlatKey, String.valueOf(dlat));
            query.put(dlonKey, String.valueOf(dlon));
        } else {
            query.put(dlatKey, String.valueOf(0d));
            query.put(dlonKey, String.valueOf(0d));
        }

        // Only the inner VehicleStatus of the wrapper reaches the caller.
        return vehicleApi.getVehicleStatus(vin, query)
                .map(new Function<VehicleStatusWrapper, VehicleStatus>() {
                    @Override
                    public VehicleStatus apply(VehicleStatusWrapper vehicleStatusWrapper) throws Exception {
                        return vehicleStatusWrapper.getVehicleStatus();
                    }
                });
    }

    /**
     * Forwarded as is; the api already yields VehicleType, so no unwrapping is needed.
     */
    @Override
    public Single<VehicleType> getVehicleType(String vin) {
        return vehicleApi.getVehicleType(vin);
    }

    @Override
    public Single<ActivationResult> setServicesActive(String vin, Boolean isActive) {
        ActivationOperation settings = new ActivationOperation();
        // The conditional unboxes isActive, so it must not be null; true selects ACTIVATE and
        // false selects DEACTIVATE.
        settings.setOperation(isActive ? ActivationOperationType.ACTIVATE : ActivationOperationType.DEACTIVATE);
        // Only the status from the activation response is returned.
        return vehicleApi.activateRemoteServices(vin, settings)
                .map(new Function<RemoteServiceActivationStatus, ActivationResult>() {
                    @Override
                    public ActivationResult apply(RemoteServiceActivationStatus remoteServiceActivationStatus) throws Exception {
                        return remoteServiceActivationStatus.getStatus();
                    }
                });
    }

    /**
     * Same retry scheme as pollVehicleList, but each attempt fetches one vehicle through
     * getVehicle.
     */
    @Override
    public Observable<VehicleData> pollVehicle(final String vin, final int numberOfRetries,
                                                       BiPredicate<VehicleData, Integer> retryCondition) {
        return RequestRetry.retryWithTimeout(new Callable<SingleSource<VehicleData>>() {
            @Override
            public SingleSource<VehicleData> call() throws Exception {
                return getVehicle(vin);
            }
        }, numberOfRetries, retryCondition);
    }

    /**
     * Polls the Remote 360 status of one remote service until RequestRetry's handling of
     * numberOfRetries and retryCondition ends the stream; every attempt passes a null event id.
     */
    @Override
    public Observable<Remote360Status> waitForRemote360Event(final String vin, final String remoteServiceId, final int numberOfRetries,
                                                                   BiPredicate<Remote360Status, Integer> retryCondition) {
        return RequestRetry.retryWithTimeout(new Callable<SingleSource<Remote360Status>>() {
            @Override
            public SingleSource<Remote360Status> call() throws Exception {
                return getRemote360Status(vin, remoteServiceId, null);
            }
        }, numberOfRetries, retryCondition);
    }

    /**
     * Starts a remote service and then follows its progress; the Observable emits the statuses
     * produced by polling, not the initial start response.
     */
    @Override
    public Observable<ExecutionStatus> executeServiceAndPoll(final String vin, final RemoteServiceType remoteService, final Integer eventId,
                                                                   final Boolean isPolling, final Object actionParameters, final String remoteSeriveId,
                                                                   final Integer numberOfRetries, BiPredicate<ExecutionStatus, Integer> retryCondition) {
        // The start request runs once. Polling begins only after it succeeds, and a failed start
        // ends the stream with that error and no polling.
        return executeService(vin, remoteService, eventId, isPolling, actionParameters, remoteSeriveId)
                .flatMapObservable(new Function<ExecutionStatus, ObservableSource<ExecutionStatus>>() {
                    @Override
                    public ObservableSource<ExecutionStatus> apply(final ExecutionStatus executionStatus) {
                        // executionStatus is captured from the start response and reused on every
                        // attempt, so every poll asks about the same event.
                        return RequestRetry.retryWithTimeout(new Callable<SingleSource<ExecutionStatus>>() {
                            @Override
                            public SingleSource<ExecutionStatus> call() throws Exception {
                                // The event id comes from the start response, not from the eventId
                                // argument; coordinates are left null.
                                return getExecutionStatusByEvent(vin, remoteService, executionStatus.getEventId(), null, null);
                            }
                        }, numberOfRetries, retryCondition);
                    }
                });

    }

    /**
     * Sends the execution request with all arguments unchanged and returns only the
     * ExecutionStatus inside the response envelope.
     */
    @Override
    public Single<ExecutionStatus> executeService(String vin, RemoteServiceType remoteService, Integer eventId, Boolean isPolling,
                                                      Object actionParameters, String remoteServiceId) {
        return vehicleApi.executeRemoteService(vin, remoteService, eventId, isPolling, actionParameters, remoteServiceId)
                .map(new Function<ExecutionStatusWrapper, ExecutionStatus>() {
                    @Override
                    public ExecutionStatus apply(ExecutionStatusWrapper executionStatusWrapper) throws Exception {
                        return executionStatusWrapper.getExecutionStatus();
                    }
                });
    }

    /**
     * Asks the api to terminate the remote service with this id; success completes with no value.
     */
    @Override
    public Completable cancelRemoteService(String vin, String remoteServiceId) {
        return vehicleApi.terminateRemoteService(vin, remoteServiceId)
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable error) throws Exception {
                        if (error instanceof TimeoutError && 404 == ((TimeoutError) error).getStatusCode()) {
                            return Completable.error(new ImageError());
                        } else {
                            // Any other error is re-emitted unchanged, so the Completable still
                            // fails with it.
                            return Completable.error(error);
                        }
                    }
                });
    }

    /**
     * Reads the execution status of one event. executeServiceAndPoll calls it on each attempt with
     * null coordinates, which are forwarded as given.
     */
    public Single<ExecutionStatus> getExecutionStatusByEvent(String vin, RemoteServiceType remoteService, String eventId, Double dlat, Double dlon) {
        return vehicleApi.serviceExecutionStatus(vin, remoteService, eventId, dlat, dlon)
                .map(new Function<ExecutionStatusWrapper, ExecutionStatus>() {
                    @Override
                    public ExecutionStatus apply(ExecutionStatusWrapper executionStatusWrapper) throws Exception {
                        return executionStatusWrapper.getExecutionStatus();
                    }
                });
    }

    /**
     * skip, top and days are forwarded unchanged with no defaults or local filtering, so nulls
     * reach the api as they are.
     */
    @Override
    public Single<ExecutionHistory> getVehicleEvents(String vin, Integer skip, Integer top, Integer days) {
        return vehicleApi.getServiceExecutionHistory(vin, skip, top, days);
    }

    @Override
    public Completable sendPoiToCar(String vin, DealerLocation destination) {
        // PoiWrapper nests the destination under the poi key and rejects a null destination while
        // it is being built, so that case throws before any request is created.
        PoiWrapper wrapper = new PoiWrapper(destination);
        return vehicleApi.sendPoiToCar(vin, wrapper);
    }

    @Override
    public Single<ChargingProfile> getChargingProfile(final String vin) {
        // Errors are translated before the map, so the vin tag is applied only to a profile that
        // actually arrived.
        return vehicleApi.getChargingProfile(vin)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends ChargingProfile>>() {
                    @Override
                    public SingleSource<? extends ChargingProfile> apply(Throwable error) throws Exception {
                        // A 404 here means no profile exists. A Single cannot carry null, so that is
                        // signalled as NoSuchElementException, RxJava's error for a missing item.
                        if (error instanceof ChargingSerializedName && 404 == ((ChargingSerializedName) error).getStatusCode()) {
                            return Single.error(new NoSuchElementException());
                        } else {
                            return Single.error(error);
                        }
                    }
                })
                .map(new Function<ChargingProfile, ChargingProfile>() {
                    @Override
                    public ChargingProfile apply(ChargingProfile chargingProfile) throws Exception {
                        // Tags the profile with the requested vin, since the response is not
                        // assumed to carry it.
                        if (chargingProfile != null) {
                            chargingProfile.setVin(vin);
                        }
                        return chargingProfile;
                    }
                });
    }

    /**
     * Unwraps the last-trip statistics and, like getChargingProfile, stamps them with the
     * requested vin when they are present.
     */
    @Override
    public Single<LastTripStatistics> getLastTripStatistics(final String vin) {
        return vehicleApi.getLastTripStatistics(vin)
                .map(new Function<LastTripStatisticsWrapper, LastTripStatistics>() {
                    @Override
                    public LastTripStatistics apply(LastTripStatisticsWrapper lastTripStatisticsWrapper) throws Exception {
                        LastTripStatistics lastTripStatistics = lastTripStatisticsWrapper.getLastTripStatistics();
                        if (lastTripStatistics != null) {
                            lastTripStatistics.setVin(vin);
                        }
                        return lastTripStatistics;
                    }
                });
    }

    /**
     * Forwarded unchanged; unlike the last-trip result, no vin is set on the overall statistics.
     */
    @Override
    public Single<OverallStatistics> getOverallStatistics(final String vin) {
        return vehicleApi.getOverallStatistics(vin);
    }

    /**
     * Resetting is delegated to the api call that hides the service execution history; nothing
     * else is sent.
     */
    @Override
    public Completable resetStatistics(String vin) {
        return vehicleApi.hideServiceExecutionHistory(vin);
    }

    /**
     * Reads the Remote 360 status for a service and an event, either of which may be null;
     * waitForRemote360Event polls through it.
     */
    public Single<Remote360Status> getRemote360Status(String vin, String remoteServiceId, Integer eventId) {
        return vehicleApi.getRemote360Status(vin, remoteServiceId, eventId)
                .map(new Function<Remote360StatusWrapper, Remote360Status>() {
                    @Override
                    public Remote360Status apply(Remote360StatusWrapper remote360StatusWrapper) throws Exception {
                        return remote360StatusWrapper.getRemote360Status();
                    }
                });
    }

    @Override
    public Single<Integer> getPrivacyProtectionLockTime(String vin) {
        // Uses the same Remote 360 status call with both ids null and keeps only the protection
        // lock time.
        return vehicleApi.getRemote360Status(vin, null, null)
                .map(new Function<Remote360StatusWrapper, Integer>() {
                    @Override
                    public Integer apply(Remote360StatusWrapper remote360StatusWrapper) throws Exception {
                        Integer lockTime = remote360StatusWrapper.getRemote360Status().getPlayProtectionLockTime();
                        // A Single cannot carry null, so an absent lock time becomes 0; a reported
                        // 30 passes through as 30.
                        return lockTime == null ? 0 : lockTime;
                    }
                });
    }

    /**
     * Downloads one Remote 360 data package and returns the full body as bytes, read and failing
     * in the same way as getVehicleImage.
     */
    @Override
    public Single<byte[]> getDataPackage(String vin, String remoteServiceId, Integer remote360EventId) {
        return vehicleApi.getRemote360DataPackage(vin, remoteServiceId, remote360EventId)
                .map(new Function<ResponseBody, byte[]>() {
                    @Override
                    public byte[] apply(ResponseBody responseBody) throws Exception {
                        try {
                            return responseBody.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                });
    }

    /**
     * Downloads a model package by its id; the body is turned into bytes exactly as in
     * getVehicleImage.
     */
    @Override
    public Single<byte[]> getEgoModelPackage(String ecoModelId) {
        return vehicleApi.getEgoModelPackage(ecoModelId)
                .map(new Function<ResponseBody, byte[]>() {
                    @Override
                    public byte[] apply(ResponseBody responseBody) throws Exception {
                        try {
                            return responseBody.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                });
    }

    /**
     * Forwarded unchanged.
     */
    @Override
    public Single<EgoModelVersionControl> getEgoModelVersionControl() {
        return vehicleApi.getEgoModelVersionControl();
    }

    @Override
    public Completable registerPushToken(String vin, String remoteServiceId, String remote360EventId, String ignorePlayProtection) {
        // Registration and unregistration use the same update call and differ only in the consent;
        // here it is the factory's always consent, built from the three string arguments.
        return vehicleApi.updatePushInformation(vin, ConsentFactory.getInstance().createAlwaysConsent(remoteServiceId, remote360EventId,
                ignorePlayProtection));
    }

    @Override
    public Completable unregisterPushToken(String vin, String remoteServiceId, String remote360EventId, String ignorePlayProtection) {
        // Sends the off consent, built from the same three arguments, through the call
        // registerPushToken uses.
        return vehicleApi.updatePushInformation(vin, ConsentFactory.getInstance().createOffConsent(remoteServiceId, remote360EventId,
                ignorePlayProtection));
    }
}
