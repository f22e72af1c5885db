/*
 * Implements VehicleApi by forwarding each call to an injected IRemoteVehicleService and reshaping
 * the reactive result it returns. Most methods attach onErrorResumeNext, so any failure is
 * replaced by the Single that ErrorHandler.fromThrowable builds from the throwable and an error
 * class that differs per method. Completable methods turn that Single into a Completable with
 * ignoreElement. Before forwarding, POI, push and remote-service payload objects are serialized to
 * JSON strings with a new Gson instance. The two remote-service execution methods add a second
 * error step that writes the requested RemoteServiceType onto any VehicleError.
 */
package com.torvatec.remote.remoteCommunication.apis.vehicle;

import com.torvatec.remote.remoteCommunication.errors.ErrorHandler;
import com.torvatec.remote.remoteCommunication.errors.domain.AuthError;
import com.torvatec.remote.remoteCommunication.errors.domain.MaintenanceError;
import com.torvatec.remote.remoteCommunication.errors.domain.ParseError;
import com.torvatec.remote.remoteCommunication.errors.domain.ServerUnavailableError;
import com.torvatec.remote.remoteCommunication.errors.domain.SessionError;
import com.torvatec.remote.remoteCommunication.errors.domain.ValidationError;
import com.torvatec.remote.remoteCommunication.errors.generic.GenericError;
import com.torvatec.remote.remoteCommunication.errors.http.BadRequestError;
import com.torvatec.remote.remoteCommunication.errors.http.ConflictError;
import com.torvatec.remote.remoteCommunication.errors.http.ForbiddenError;
import com.torvatec.remote.remoteCommunication.errors.http.NotFoundError;
import com.torvatec.remote.remoteCommunication.errors.network.ConnectionError;
import com.torvatec.remote.remoteCommunication.errors.network.NetworkError;
import com.torvatec.remote.remoteCommunication.errors.network.SocketError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.RemoteServiceError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.TimeoutError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.VehicleError;
import com.torvatec.remote.remoteCommunication.model.Brand;
import com.torvatec.remote.remoteCommunication.model.CameraView;
import com.torvatec.remote.remoteCommunication.model.VehicleList;
import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.charging.ChargingSerializedName;
import com.torvatec.remote.remoteCommunication.remote360.EgoModelVersionControl;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationOperation;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistory;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceActivationStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.tripStatistics.AllTripsWrapper;
import com.torvatec.remote.remoteCommunication.tripStatistics.LastTripStatisticsWrapper;
import com.torvatec.remote.remoteCommunication.tripStatistics.OverallStatistics;
import com.torvatec.remote.remoteCommunication.push.PushInformationContainer;
import com.torvatec.remote.remoteCommunication.data.vehicle.VehicleType;
import com.torvatec.remote.remoteCommunication.wrappers.ExecutionStatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.PoiWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.Remote360StatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.VehicleStatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.VehicleWrapper;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.Map;

public class RemoteVehicleApi implements VehicleApi {

    /**
     * Set once in the constructor and used by every method. If it is null, each call fails with a
     * NullPointerException as soon as it is made, before any Single or Completable is returned.
     */
    private IRemoteVehicleService vehicleService;

    public RemoteVehicleApi(IRemoteVehicleService vehicleService) {
        this.vehicleService = vehicleService;
    }

    @Override
    public Single<VehicleList> getVehicleList(final Brand brand) {
        // Only the error path is changed: a successful VehicleList passes through untouched, while
        // any throwable of any type goes to ErrorHandler with SessionError.class, and the Single
        // that ErrorHandler returns becomes the result.
        return vehicleService.getVehicleList(brand).onErrorResumeNext(new Function<Throwable, Single<VehicleList>>() {
            @Override
            public Single<VehicleList> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, SessionError.class);
            }
        });
    }

    @Override
    public Single<ResponseBody> getVehicleImage(String VIN, Integer size, Integer resolutionMax, CameraView view) {
        // Calls the service's getVehicleImageForUnregistered method, not a registered-vehicle
        // variant. size, resolutionMax and view are forwarded exactly as given, nulls included,
        // and the raw ResponseBody is returned on success.
        return vehicleService.getVehicleImageForUnregistered(VIN, size, resolutionMax, view).onErrorResumeNext(new Function<Throwable, Single<ResponseBody>>() {
            @Override
            public Single<ResponseBody> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ValidationError.class);
            }
        });
    }

    @Override
    public Single<VehicleWrapper> getVehicleDetails(String VIN) {
        // Failures are routed through ErrorHandler with ParseError.class. A successful
        // VehicleWrapper is returned as the service produced it.
        return vehicleService.getVehicle(VIN).onErrorResumeNext(new Function<Throwable, Single<VehicleWrapper>>() {
            @Override
            public Single<VehicleWrapper> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ParseError.class);
            }
        });
    }

    @Override
    public Single<VehicleStatusWrapper> getVehicleStatus(String VIN, Map<String, String> header) {
        // The header map is passed to the service as given and is neither copied nor checked here.
        // Failures go through ErrorHandler with AuthError.class.
        return vehicleService.getVehicleStatus(VIN, header).onErrorResumeNext(new Function<Throwable, Single<VehicleStatusWrapper>>() {
            @Override
            public Single<VehicleStatusWrapper> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, AuthError.class);
            }
        });
    }

    @Override
    public Single<VehicleType> getVehicleType(String VIN) {
        // Same single-step error mapping as the other getters, here using MaintenanceError.class.
        return vehicleService.getVehicleType(VIN).onErrorResumeNext(new Function<Throwable, Single<VehicleType>>() {
            @Override
            public Single<VehicleType> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, MaintenanceError.class);
            }
        });
    }

    @Override
    public Single<ExecutionStatusWrapper> executeRemoteService(String VIN, final RemoteServiceType serviceType, Integer height, Boolean force, Object payload, String brandName) {

        // Stays null when no payload is supplied, so the service receives a real null. Passing
        // null to Gson instead would produce the text "null".
        String stringPayload = null;
        // Serialization happens at call time, before anything is subscribed. For example, an
        // object whose only field is an int named count with value 2 becomes {"count":2}.
        if (payload != null) stringPayload = new Gson().toJson(payload);

        // The two error handlers run in order. The first converts the raw throwable using
        // VehicleError.class, and the second sees whatever that conversion emitted. Swapping them
        // would tag the unconverted error instead.
        return vehicleService.executeRemoteService(VIN, serviceType, height, force, stringPayload, brandName)
                .onErrorResumeNext(new Function<Throwable, Single<ExecutionStatusWrapper>>() {
                    @Override
                    public Single<ExecutionStatusWrapper> apply(Throwable throwable) throws Exception {
                        return ErrorHandler.fromThrowable(throwable, VehicleError.class);
                    }
                }).onErrorResumeNext(new Function<Throwable, Single<ExecutionStatusWrapper>>() {
                    // Works on the error produced by the first handler. setServiceType changes
                    // that throwable in place, and then Single.error re-emits the same object.
                    // Errors of any other type pass through unchanged. serviceType is declared
                    // final so this anonymous class can read it.
                    @Override
                    public Single<ExecutionStatusWrapper> apply(Throwable throwable) throws Exception {
                        // Tag vehicle errors with the service type that failed
                        if (throwable instanceof VehicleError) {
                            ((VehicleError) throwable).setServiceType(serviceType);
                        }
                        return Single.error(throwable);
                    }
                });
    }

    @Override
    public Completable terminateRemoteService(String VIN, String brand) {
        // The result of ErrorHandler.fromThrowable is passed through ignoreElement() so that this method
        // returns the same kind of value as terminateRemoteService. The same pattern appears in
        // every method that returns Completable.
        return vehicleService.terminateRemoteService(VIN, brand).onErrorResumeNext(new Function<Throwable, io.reactivex.CompletableSource>() {
            @Override
            public io.reactivex.CompletableSource apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, TimeoutError.class).ignoreElement();
            }
        });
    }

    @Override
    public Single<ExecutionStatusWrapper> serviceExecutionStatus(String VIN, final RemoteServiceType serviceType, String brandName, Double version, Double buildVersion) {
        // Follows the same two-step error path as executeRemoteService: conversion with
        // VehicleError.class first, then tagging with serviceType. brandName, version and
        // buildVersion are forwarded unchanged.
        return vehicleService.serviceExecutionStatus(VIN, serviceType, brandName, version, buildVersion)
                .onErrorResumeNext(new Function<Throwable, Single<ExecutionStatusWrapper>>() {
                    @Override
                    public Single<ExecutionStatusWrapper> apply(Throwable throwable) throws Exception {
                        return ErrorHandler.fromThrowable(throwable, VehicleError.class);
                    }
                }).onErrorResumeNext(new Function<Throwable, Single<ExecutionStatusWrapper>>() {
                    @Override
                    public Single<ExecutionStatusWrapper> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof VehicleError) {
                            ((VehicleError) throwable).setServiceType(serviceType);
                        }
                        return Single.error(throwable);
                    }
                });
    }

    @Override
    public Single<ExecutionHistory> getServiceExecutionHistory(String VIN, Integer height, Integer resolutionMax, Integer maxResults) {
        // Forwards to the service's serviceExecutionHistory method. height, resolutionMax and
        // maxResults are passed through as given, and failures are mapped with
        // RemoteServiceError.class.
        return vehicleService.serviceExecutionHistory(VIN, height, resolutionMax, maxResults)
                .onErrorResumeNext(new Function<Throwable, Single<ExecutionHistory>>() {
                    @Override
                    public Single<ExecutionHistory> apply(Throwable throwable) throws Exception {
                        return ErrorHandler.fromThrowable(throwable, RemoteServiceError.class);
                    }
                });
    }

    @Override
    public Single<RemoteServiceActivationStatus> activateRemoteServices(String VIN, ActivationOperation operation) {
        // Returns the service's Single directly with no onErrorResumeNext, so any error reaches
        // the subscriber exactly as the service emitted it, without ErrorHandler.
        return vehicleService.activateRemoteSerives(VIN, operation);
    }

    @Override
    public Completable sendPoiToCar(String VIN, PoiWrapper wrapper) {
        // Gson turns a null wrapper into the text "null", so the service still receives a non-null
        // string. executeRemoteService handles a null payload differently.
        String stringWrapper = new Gson().toJson(wrapper);
        // Failures go through ErrorHandler with ServerUnavailableError.class, and the resulting
        // Single is reduced to a Completable.
        return vehicleService.sendPoiToCar(VIN, stringWrapper).onErrorResumeNext(new Function<Throwable, io.reactivex.CompletableSource>() {
            @Override
            public io.reactivex.CompletableSource apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ServerUnavailableError.class).ignoreElement();
            }
        });
    }

    @Override
    public Single<ChargingProfile> getChargingProfile(String VIN) {
        // The class handed to ErrorHandler here is ChargingSerializedName.class. A successful
        // ChargingProfile is returned unchanged.
        return vehicleService.chargingProfile(VIN).onErrorResumeNext(new Function<Throwable, Single<ChargingProfile>>() {
            @Override
            public Single<ChargingProfile> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ChargingSerializedName.class);
            }
        });
    }

    @Override
    public Single<Remote360StatusWrapper> getRemote360Status(String VIN, String brandName, Integer vehicleType) {
        // brandName and vehicleType are forwarded unchanged, and failures are mapped with
        // ForbiddenError.class.
        return vehicleService.getRemote360Status(VIN, brandName, vehicleType).onErrorResumeNext(new Function<Throwable, Single<Remote360StatusWrapper>>() {
            @Override
            public Single<Remote360StatusWrapper> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ForbiddenError.class);
            }
        });
    }

    @Override
    public Single<ResponseBody> getRemote360DataPackage(String VIN, String brandName, Integer vehicleType) {
        // Takes the same three arguments as getRemote360Status but returns the raw ResponseBody.
        // Failures are mapped with ConflictError.class.
        return vehicleService.getRemote360DataPackage(VIN, brandName, vehicleType).onErrorResumeNext(new Function<Throwable, Single<ResponseBody>>() {
            @Override
            public Single<ResponseBody> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ConflictError.class);
            }
        });
    }

    @Override
    public Single<ResponseBody> getEgoModelPackage(String VIN) {
        // Returns the raw ResponseBody from the service, and failures are mapped with
        // BadRequestError.class.
        return vehicleService.getEgoModelPackage(VIN).onErrorResumeNext(new Function<Throwable, Single<ResponseBody>>() {
            @Override
            public Single<ResponseBody> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, BadRequestError.class);
            }
        });
    }

    @Override
    public Single<EgoModelVersionControl> getEgoModelVersionControl() {
        // Takes no arguments, unlike every other method here. Failures are mapped with
        // NotFoundError.class.
        return vehicleService.getEgoModelVersionControl().onErrorResumeNext(new Function<Throwable, Single<EgoModelVersionControl>>() {
            @Override
            public Single<EgoModelVersionControl> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, NotFoundError.class);
            }
        });
    }

    @Override
    public Single<LastTripStatisticsWrapper> getLastTripStatistics(String vin) {
        // Forwards to the service's getLastTripStatistic method, and failures are mapped with
        // NetworkError.class.
        return vehicleService.getLastTripStatistic(vin).onErrorResumeNext(new Function<Throwable, Single<LastTripStatisticsWrapper>>() {
            @Override
            public Single<LastTripStatisticsWrapper> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, NetworkError.class);
            }
        });
    }

    @Override
    public Single<OverallStatistics> getOverallStatistics(String vin) {
        // map runs before onErrorResumeNext, so an exception thrown while unwrapping also passes
        // through ErrorHandler. If getAllTrips returns null, RxJava 2 signals a
        // NullPointerException, which is handled by the same path.
        return vehicleService.getOverallStatistics(vin).map(new Function<AllTripsWrapper, OverallStatistics>() {
            @Override
            public OverallStatistics apply(AllTripsWrapper allTripsWrapper) throws Exception {
                return allTripsWrapper.getAllTrips();
            }
        }).onErrorResumeNext(new Function<Throwable, Single<OverallStatistics>>() {
            @Override
            public Single<OverallStatistics> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ConnectionError.class);
            }
        });
    }

    @Override
    public Completable hideServiceExecutionHistory(String VIN) {
        // Calls the service's resetStatistics method with the VIN as its only argument. Failures
        // are mapped with SocketError.class and reduced to a Completable.
        return vehicleService.resetStatistics(VIN).onErrorResumeNext(new Function<Throwable, io.reactivex.CompletableSource>() {
            @Override
            public io.reactivex.CompletableSource apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, SocketError.class).ignoreElement();
            }
        });
    }

    @Override
    public Completable updatePushInformation(String vin, PushInformationContainer pi) {
        // As in sendPoiToCar, a null container is serialized as the text "null" rather than
        // skipped. Serialization happens here at call time.
        String s = new Gson().toJson(pi);
        // Failures go through ErrorHandler with GenericError.class, and ignoreElement drops the
        // Single's value so only completion or error is reported.
        return vehicleService.updatePush(vin, s).onErrorResumeNext(new Function<Throwable, io.reactivex.CompletableSource>() {
            @Override
            public io.reactivex.CompletableSource apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, GenericError.class).ignoreElement();
            }
        });
    }
}
