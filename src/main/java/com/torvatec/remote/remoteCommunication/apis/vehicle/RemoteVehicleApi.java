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
import com.torvatec.remote.remoteCommunication.vehicle2.VehicleType2;
import com.torvatec.remote.remoteCommunication.wrappers.ExecutionStatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.PoiWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.Remote360StatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.VehicleStatusWrapper;
import com.torvatec.remote.remoteCommunication.wrappers.VehicleWrapper;
import com.google.b.f_2;

import f.ad;

import io.a.b_2;
import io.a.d.g_2;
import io.a.y;

import java.util.Map;

/**
 * Implements VehicleApi by delegating each call to IRemoteVehicleService. Every method except
 * activateRemoteServices attaches a handler that gives the throwable to ErrorHandler.fromThrowable
 * along with a fixed error class for that endpoint.
 */
public class RemoteVehicleApi implements VehicleApi {

    private IRemoteVehicleService vehicleService;

    /**
     * The service is stored as given. Every method uses it, so a null service fails on the first
     * call, not here.
     */
    public RemoteVehicleApi(IRemoteVehicleService vehicleService) {
        this.vehicleService = vehicleService;
    }

    /**
     * Failures are passed to ErrorHandler.fromThrowable with SessionError.class.
     */
    @Override
    public y<VehicleList> getVehicleList(final Brand brand) {
        return vehicleService.getVehicleList(brand).h(new g_2<Throwable, y<VehicleList>>() {
            @Override
            public y<VehicleList> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, SessionError.class);
            }
        });
    }

    @Override
    public y<ad> getVehicleImageForUnregistered(String VIN, Integer size, Integer resolutionMax, CameraView view) {
        return vehicleService.getVehicleImageForUnregistered(VIN, size, resolutionMax, view).h(new g_2<Throwable, y<ad>>() {
            @Override
            public y<ad> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ValidationError.class);
            }
        });
    }

    @Override
    public y<VehicleWrapper> getVehicleDetails(String VIN) {
        return vehicleService.getVehicle(VIN).h(new g_2<Throwable, y<VehicleWrapper>>() {
            @Override
            public y<VehicleWrapper> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ParseError.class);
            }
        });
    }

    /**
     * The header map is forwarded to the service as given. Failures go to
     * ErrorHandler.fromThrowable with AuthError.class.
     */
    @Override
    public y<VehicleStatusWrapper> getVehicleStatus(String VIN, Map<String, String> header) {
        return vehicleService.getVehicleStatus(VIN, header).h(new g_2<Throwable, y<VehicleStatusWrapper>>() {
            @Override
            public y<VehicleStatusWrapper> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, AuthError.class);
            }
        });
    }

    @Override
    public y<VehicleType2> getVehicleType(String VIN) {
        return vehicleService.getVehicleType(VIN).h(new g_2<Throwable, y<VehicleType2>>() {
            @Override
            public y<VehicleType2> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, MaintenanceError.class);
            }
        });
    }

    /**
     * The payload is serialized to a string only when present, so a null payload reaches the
     * service as a null string rather than being serialized.
     */
    @Override
    public y<ExecutionStatusWrapper> executeRemoteService(String VIN, final RemoteServiceType serviceType, Integer height, Boolean force, Object payload, String brandName) {

        String stringPayload = null;
        if (payload != null) stringPayload = new f_2().b(payload);

        return vehicleService.executeRemoteService(VIN, serviceType, height, force, stringPayload, brandName)
                .h(new g_2<Throwable, y<ExecutionStatusWrapper>>() {
                    @Override
                    public y<ExecutionStatusWrapper> apply(Throwable throwable) throws Exception {
                        return ErrorHandler.fromThrowable(throwable, VehicleError.class);
                    }
                }).h(new g_2<Throwable, y<ExecutionStatusWrapper>>() {
                    // This second handler runs on whatever the first handler yields, so it sees
                    // the error produced by ErrorHandler.fromThrowable and not the original
                    // throwable. Reordering the two handlers would tag the raw throwable instead.
                    @Override
                    public y<ExecutionStatusWrapper> apply(Throwable throwable) throws Exception {
                        // Tag vehicle errors with the service type that failed
                        if (throwable instanceof VehicleError) {
                            ((VehicleError) throwable).setServiceType(serviceType);
                        }
                        // The throwable is handed on unchanged after tagging, so callers still
                        // receive a failure. Only the instance's service type is changed.
                        return y.a(throwable);
                    }
                });
    }

    @Override
    public b_2 terminateRemoteService(String VIN, String brand) {
        // The result of ErrorHandler.fromThrowable is passed through d() so that this method
        // returns the same kind of value as terminateRemoteService. The same pattern appears in
        // every method that returns b_2.
        return vehicleService.terminateRemoteService(VIN, brand).a(new g_2<Throwable, io.a.f_2>() {
            @Override
            public io.a.f_2 apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, TimeoutError.class).d();
            }
        });
    }

    /**
     * Errors follow the same two-step path as executeRemoteService: they are mapped with
     * VehicleError as the class argument, then tagged with serviceType.
     */
    @Override
    public y<ExecutionStatusWrapper> getServiceExecutionStatus(String VIN, final RemoteServiceType serviceType, String brandName, Double version, Double buildVersion) {
        return vehicleService.serviceExecutionStatus(VIN, serviceType, brandName, version, buildVersion)
                .h(new g_2<Throwable, y<ExecutionStatusWrapper>>() {
                    @Override
                    public y<ExecutionStatusWrapper> apply(Throwable throwable) throws Exception {
                        return ErrorHandler.fromThrowable(throwable, VehicleError.class);
                    }
                }).h(new g_2<Throwable, y<ExecutionStatusWrapper>>() {
                    // As in executeRemoteService, this runs after the mapping handler so that the
                    // mapped VehicleError carries the service type that was queried.
                    @Override
                    public y<ExecutionStatusWrapper> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof VehicleError) {
                            ((VehicleError) throwable).setServiceType(serviceType);
                        }
                        return y.a(throwable);
                    }
                });
    }

    /**
     * height, resolutionMax and maxResults are forwarded as given, nulls included.
     */
    @Override
    public y<ExecutionHistory> getServiceExecutionHistory(String VIN, Integer height, Integer resolutionMax, Integer maxResults) {
        return vehicleService.serviceExecutionHistory(VIN, height, resolutionMax, maxResults)
                .h(new g_2<Throwable, y<ExecutionHistory>>() {
                    @Override
                    public y<ExecutionHistory> apply(Throwable throwable) throws Exception {
                        return ErrorHandler.fromThrowable(throwable, RemoteServiceError.class);
                    }
                });
    }

    /**
     * The service result is returned directly, with no error handler attached, so failures reach
     * the caller as the service raised them.
     */
    @Override
    public y<RemoteServiceActivationStatus> activateRemoteServices(String VIN, ActivationOperation operation) {
        return vehicleService.activateRemoteSerives(VIN, operation);
    }

    /**
     * The wrapper is always serialized, with no null check, unlike the optional payload in
     * executeRemoteService.
     */
    @Override
    public b_2 sendPoiToCar(String VIN, PoiWrapper wrapper) {
        String stringWrapper = new f_2().b(wrapper);
        return vehicleService.sendPoiToCar(VIN, stringWrapper).a(new g_2<Throwable, io.a.f_2>() {
            @Override
            public io.a.f_2 apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ServerUnavailableError.class).d();
            }
        });
    }

    @Override
    public y<ChargingProfile> getChargingProfile(String VIN) {
        return vehicleService.chargingProfile(VIN).h(new g_2<Throwable, y<ChargingProfile>>() {
            @Override
            public y<ChargingProfile> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ChargingSerializedName.class);
            }
        });
    }

    @Override
    public y<Remote360StatusWrapper> getRemote360Status(String VIN, String brandName, Integer vehicleType) {
        return vehicleService.getRemote360Status(VIN, brandName, vehicleType).h(new g_2<Throwable, y<Remote360StatusWrapper>>() {
            @Override
            public y<Remote360StatusWrapper> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ForbiddenError.class);
            }
        });
    }

    @Override
    public y<ad> getRemote360DataPackage(String VIN, String brandName, Integer vehicleType) {
        return vehicleService.getRemote360DataPackage(VIN, brandName, vehicleType).h(new g_2<Throwable, y<ad>>() {
            @Override
            public y<ad> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ConflictError.class);
            }
        });
    }

    @Override
    public y<ad> getEgoModelPackage(String VIN) {
        return vehicleService.getEgoModelPackage(VIN).h(new g_2<Throwable, y<ad>>() {
            @Override
            public y<ad> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, BadRequestError.class);
            }
        });
    }

    @Override
    public y<EgoModelVersionControl> getEgoModelVersionControl() {
        return vehicleService.getEgoModelVersionControl().h(new g_2<Throwable, y<EgoModelVersionControl>>() {
            @Override
            public y<EgoModelVersionControl> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, NotFoundError.class);
            }
        });
    }

    @Override
    public y<LastTripStatisticsWrapper> getLastTripStatistics(String vin) {
        return vehicleService.getLastTripStatistic(vin).h(new g_2<Throwable, y<LastTripStatisticsWrapper>>() {
            @Override
            public y<LastTripStatisticsWrapper> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, NetworkError.class);
            }
        });
    }

    @Override
    public y<OverallStatistics> getVehicleInfo(String vin) {
        // The service result is unwrapped to its getAllTrips() value before error handling. A
        // failure thrown while unwrapping therefore also reaches the handler below.
        return vehicleService.getOverallStatistics(vin).f(new g_2<AllTripsWrapper, OverallStatistics>() {
            @Override
            public OverallStatistics apply(AllTripsWrapper allTripsWrapper) throws Exception {
                return allTripsWrapper.getAllTrips();
            }
        }).h(new g_2<Throwable, y<OverallStatistics>>() {
            @Override
            public y<OverallStatistics> apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, ConnectionError.class);
            }
        });
    }

    @Override
    public b_2 hideServiceExecutionHistory(String VIN) {
        return vehicleService.resetStatistics(VIN).a(new g_2<Throwable, io.a.f_2>() {
            @Override
            public io.a.f_2 apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, SocketError.class).d();
            }
        });
    }

    @Override
    public b_2 updatePushInformation(String vin, PushInformationContainer pi) {
        // The push information is serialized to a string before sending, as with the POI wrapper.
        String s = new f_2().b(pi);
        return vehicleService.updatePush(vin, s).a(new g_2<Throwable, io.a.f_2>() {
            @Override
            public io.a.f_2 apply(Throwable throwable) throws Exception {
                return ErrorHandler.fromThrowable(throwable, GenericError.class).d();
            }
        });
    }
}
