/*
 * Turns one remote action into observable state for a single remote service. publishInitialState
 * fills four boolean relays from the active vehicle and the action. requestExecution and
 * refreshStatus push states into serviceStatusSubject, and observeServiceStatus maps each state,
 * starting the action once the network is up or attaching to an execution already running on the
 * vehicle. Execution streams become ServiceState values, and their errors are turned into failure
 * or idle states pushed back into the same relay, which is thus both the input and the output of
 * the status flow.
 */
package de.torvatec.connected.lib.ae.b.executor;

import com.torvatec.remote.remoteCommunication.errors.vehicle.VehicleError;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import de.torvatec.connected.lib.ae.remoteactions.RemoteFunctionAction;
import de.torvatec.connected.lib.ae.remoteactions.VinAwareAction;
import de.torvatec.connected.lib.ae.state.ServiceState;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.remote_services.events.RemoteErrorCauseException;
import de.torvatec.connected.lib.remote_services.events.RemoteFailureCauseException;
import de.torvatec.connected.lib.remote_services.events.ServiceStatusException;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeHolderException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.wifi.NetworkMonitor;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RemoteServiceExecutorImpl implements RemoteServiceExecutor {
    private final RemoteFunctionAction gateway;
    private final RemoteServiceCommands remoteFunctions;
    private final VehicleRepository vehicleList;
    private final NetworkMonitor networkAvailability;
    private final ServiceDisplay serviceTypeUtil;
    private final Logger logger;
    /**
     * Created without a start value, so subscribers see nothing until publishInitialState has run;
     * a relay then replays its latest value to each new subscriber and never signals an error or
     * completion.
     */
    private final BehaviorRelay<Boolean> remoteServicesSupported;
    private final BehaviorRelay<Boolean> remoteServicesActivated;
    private final BehaviorRelay<Boolean> remoteServiceSupported;
    private final BehaviorRelay<Boolean> remoteServiceActivated;
    /**
     * Single channel for every status, fed by requestExecution, publishRunningStatus, handleError
     * and publishErrorCode, and read through observeServiceStatus.
     */
    private final BehaviorRelay<ServiceState> serviceStatusSubject;

    @Override
    public RemoteFunctionAction getGateway() {
        return gateway;
    }

    @Override
    public void publishInitialState() {
        // Vehicle-level flags are published before the per-service flags; both read current values
        // once and do not follow later changes.
        publishRemoteServicesState();
        publishServiceState();
    }

    @Override
    public void setVin(String vin) {
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        // Gateways that are not a VinAwareAction take no VIN, and the call does nothing for them.
        if (getGateway() instanceof VinAwareAction) {
            ((VinAwareAction) getGateway()).setVin(vin);
        }
    }

    @Override
    public Observable<Boolean> getRemoteServicesSupported() {
        // The relay itself is handed out as the Observable, so a late subscriber still gets the
        // last published flag.
        BehaviorRelay<Boolean> remoteServicesSupported = this.remoteServicesSupported;
        Intrinsics.checkExpressionValueIsNotNull(remoteServicesSupported, "remoteServicesSupported");
        return remoteServicesSupported;
    }

    @Override
    public Observable<Boolean> getRemoteServicesActivated() {
        BehaviorRelay<Boolean> remoteServicesActivated = this.remoteServicesActivated;
        Intrinsics.checkExpressionValueIsNotNull(remoteServicesActivated, "remoteServicesActivated");
        return remoteServicesActivated;
    }

    @Override
    public Observable<Boolean> getRemoteServiceSupported() {
        BehaviorRelay<Boolean> remoteServiceSupported = this.remoteServiceSupported;
        Intrinsics.checkExpressionValueIsNotNull(remoteServiceSupported, "remoteServiceSupported");
        return remoteServiceSupported;
    }

    @Override
    public Observable<Boolean> getRemoteServiceActivated() {
        BehaviorRelay<Boolean> remoteServiceActivated = this.remoteServiceActivated;
        Intrinsics.checkExpressionValueIsNotNull(remoteServiceActivated, "remoteServiceActivated");
        return remoteServiceActivated;
    }

    @Override
    public Observable<ServiceState> observeServiceStatus() {
        // Each state is expanded by flatMap, whose inner streams are merged, so an execution
        // started for one request keeps emitting while later states arrive. Because the relay
        // replays its latest state, every new subscriber runs this mapping again for that state,
        // including a ServiceExecutionRequested still held in the relay.
        Observable<ServiceState> p1 = serviceStatusSubject.flatMap((Function) new Function() {
            public Object apply(Object o) {
                return invoke((ServiceState) o);
            }

            public final Observable invoke(ServiceState serviceStatus) {
                Intrinsics.checkParameterIsNotNull(serviceStatus, "serviceStatus");
                Observable result;
                if (serviceStatus instanceof ServiceState.ServiceAlreadyRunning) {
                    // Null when there is no active vehicle, when nothing is running, or when the
                    // running execution belongs to another service type; in that case only the
                    // state itself is emitted.
                    Observable running = RemoteServiceExecutorImpl.this.findRunningExecution();
                    result = running != null
                            ? RemoteServiceExecutorImpl.this.convertExecutionStream(running).startWith(serviceStatus)
                            : Observable.just(serviceStatus);
                } else {
                    // a requested execution only starts while the network is available
                    result = serviceStatus instanceof ServiceState.ServiceExecutionRequested
                            ? networkAvailability.observeConnected().take(1).flatMap((Function) new Function() {
                        public Object apply(Object o) {
                            return invoke((Boolean) o);
                        }

                        public final Observable invoke(Boolean isNetworkAvailable) {
                            Intrinsics.checkParameterIsNotNull(isNetworkAvailable, "isNetworkAvailable");
                            Observable result2;
                            // Only the first connectivity emission is used, so one request starts
                            // at most one execution.
                            if (isNetworkAvailable) {
                                // The analytics events stored in the request are handed to the
                                // gateway's execute call.
                                result2 = RemoteServiceExecutorImpl.this.startExecution(((ServiceState.ServiceExecutionRequested) serviceStatus).getErrorEventAnalyticAction(), ((ServiceState.ServiceExecutionRequested) serviceStatus).getSuccessEventAnalyticAction());
                            } else {
                                // Without a connection the request ends as a single Stopped state
                                // and the action is never called.
                                result2 = Observable.just(ServiceState.Stopped.INSTANCE);
                                Intrinsics.checkExpressionValueIsNotNull(result2, "Observable.just(ServiceS\u2026XECUTION_NETWORK_FAILURE)");
                            }
                            return result2;
                        }
                    }) : Observable.just(serviceStatus);
                }
                return result;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(p1, "remoteServiceStatus.flat\u2026)\n            }\n        }");
        return p1;
    }

    @Override
    public void requestExecution(AnalyticsEvent errorAnalyticAction, AnalyticsEvent successAnalyticAction) {
        // Nothing runs here: the request only becomes an execution when a subscriber of
        // observeServiceStatus handles it, and only if the network is connected at that moment.
        serviceStatusSubject.accept(new ServiceState.ServiceExecutionRequested(errorAnalyticAction, successAnalyticAction));
    }

    @Override
    public void refreshStatus() {
        // Delegates to publishRunningStatus, so only a running execution on the active vehicle
        // changes the state.
        publishRunningStatus();
    }

    @Override
    public Observable<ServiceState> pollRemoteServiceStatus() {
        Observable<ExecutionStatus> p1 = findRunningExecution();
        // Returns null, not an empty stream, when findRunningExecution finds nothing, so callers
        // must check the result before subscribing.
        return p1 != null ? convertExecutionStream(p1) : null;
    }

    private Observable<ServiceState> startExecution(AnalyticsEvent errorAnalyticAction, AnalyticsEvent successAnalyticAction) {
        // The gateway returns raw ExecutionStatus updates; the conversion adds scheduling, error
        // handling and the mapping to ServiceState.
        Observable observable = getGateway().execute(errorAnalyticAction, successAnalyticAction);
        Observable<ServiceState> result = convertExecutionStream(observable);
        Intrinsics.checkExpressionValueIsNotNull(result, "convertObservable(observable)");
        return result;
    }

    /**
     * Every error is logged or turned into a state here, and the stream that raised it then ends
     * quietly. The RemoteErrorCauseException and RemoteFailureCauseException branches only log and
     * publish no state. An unrecognised error publishes a failure with a null service type.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof ServiceTypeHolderException) {
            Logger logger = this.logger;
            logger.debug("A Remote Service is already running.");
            // An already running service resets this executor to Idle only when it is of the
            // gateway's own type; another type leaves the state unchanged.
            if (((ServiceTypeHolderException) throwable).serviceType == getGateway().getServiceType()) {
                serviceStatusSubject.accept(ServiceState.Idle.INSTANCE);
            }
        } else if (throwable instanceof RemoteErrorCauseException) {
            Logger logger2 = this.logger;
            logger2.debug("Secret knowledge answer is invalid");
        } else if (throwable instanceof RemoteFailureCauseException) {
            Logger logger3 = this.logger;
            logger3.warn("Secret Knowledge was locked due to repeated wrong attempts");
        } else if (throwable instanceof ServiceStatusException) {
            Logger logger4 = this.logger;
            logger4.warn("Remote service execution terminated without invoking the remote service on the car.");
            publishErrorCode(((ServiceStatusException) throwable).getServiceStatus().getServiceType());
        } else if (throwable instanceof ServiceTypeException) {
            Logger logger5 = this.logger;
            logger5.warn("Remote service ExecutionStatus polling was canceled by the cancel function.");
            publishErrorCode(((ServiceTypeException) throwable).getServiceType());
        } else if (throwable instanceof VehicleError) {
            publishErrorCode(((VehicleError) throwable).getServiceType());
        } else {
            Logger logger6 = this.logger;
            logger6.warn("Remote service execution has failed", throwable);
            publishErrorCode((RemoteServiceType) null);
        }
    }

    private void publishErrorCode(RemoteServiceType serviceType) {
        // The failure state carries the text that ServiceDisplay returns for the service type,
        // which may be null here.
        serviceStatusSubject.accept(new ServiceState.ServiceExecutionFailure(this.serviceTypeUtil.getErrorMessage(serviceType)));
    }

    private void publishRunningStatus() {
        Vehicle vehicle = vehicleList.getActiveVehicle();
        String vin = null;
        if (vehicle != null) {
            vin = vehicle.getVin();
        }
        // Both a VIN and a running execution are needed; otherwise nothing is published and the
        // state stays as it was.
        if (vin != null && this.remoteFunctions.isRunning(vin)) {
            // The flag is true when the running service is of another type than this gateway's.
            // With a DOOR_LOCK gateway and CLIMATE_NOW running it is true, and with DOOR_LOCK
            // running it is false.
            serviceStatusSubject.accept(new ServiceState.ServiceAlreadyRunning(remoteFunctions.getStatus(vin) != getGateway().getServiceType()));
        }
    }

    private void publishRemoteServicesState() {
        Vehicle vehicle = vehicleList.getActiveVehicle();
        // Without an active vehicle the two relays keep their previous value, or stay empty if
        // none was published yet.
        if (vehicle != null) {
            remoteServicesSupported.accept(vehicle.isRemoteServicesSupported());
            remoteServicesActivated.accept(vehicle.isRemote360DriverDisabled());
        }
    }

    private void publishServiceState() {
        // Read from the gateway on each call, so publishInitialState can be called again to
        // refresh these two flags.
        remoteServiceSupported.accept(getGateway().isAvailable());
        remoteServiceActivated.accept(getGateway().isEnabled());
    }

    // the active vehicle's running execution, only if it belongs to this gateway's service type
    private Observable<ExecutionStatus> findRunningExecution() {
        Vehicle vehicle = this.vehicleList.getActiveVehicle();
        // The checks short-circuit, so getStatus is only asked once the vehicle exists and is
        // known to be running.
        if (vehicle != null && this.remoteFunctions.isRunning(vehicle.getVin()) && this.remoteFunctions.getStatus(vehicle.getVin()) == getGateway().getServiceType()) {
            // The stream is the one cached by RemoteServiceCommands for this VIN, so observers
            // attach to that cached stream rather than calling the gateway again.
            return (Observable) this.remoteFunctions.getCachedValue(vehicle.getVin());
        }
        return null;
    }

    private Observable<ServiceState> convertExecutionStream(Observable<ExecutionStatus> observable) {
        // Upstream work is subscribed through subscribeOnIO, and results are delivered through
        // observeOnMain from RxUtilsKt.
        Observable<ExecutionStatus> scheduled = RxUtilsKt.observeOnMain(RxUtilsKt.subscribeOnIO(observable));
        // doOnError must come before onErrorResumeNext. The error is first turned into a state on
        // serviceStatusSubject, then swallowed so the returned stream completes instead of
        // erroring, which keeps the flatMap in observeServiceStatus alive.
        Observable<ServiceState> p1 = scheduled.doOnError((Consumer) new Consumer() {
            public void accept(Object o) {
                onError((Throwable) o);
            }

            public final void onError(Throwable throwable) {
                Intrinsics.checkExpressionValueIsNotNull(throwable, "throwable");
                handleError(throwable);
            }
        }).onErrorResumeNext((ObservableSource) Observable.empty()).flatMap((Function) new Function() {
            public Object apply(Object o) {
                return invoke((ExecutionStatus) o);
            }

            public final Observable invoke(ExecutionStatus executionStatus) {
                Intrinsics.checkParameterIsNotNull(executionStatus, "executionStatus");
                RemoteExecutionStatus status = executionStatus.getStatus();
                Observable result;
                // EXECUTED maps to Completed and PENDING to Idle; any other status is only logged
                // and yields no state, so the observer sees nothing for it.
                switch (status) {
                    case EXECUTED:
                        result = Observable.just(ServiceState.Completed.INSTANCE);
                        break;
                    case PENDING:
                        result = Observable.just(ServiceState.Idle.INSTANCE);
                        break;
                    default:
                        Logger logger7 = logger;
                        logger7.debug("Service " + serviceTypeUtil.getTitle(executionStatus.getServiceType()) + " executed with status: " + serviceTypeUtil.getStatusText(executionStatus.getStatus()));
                        result = Observable.empty();
                        break;
                }
                return result;
            }
        });
        return p1;
    }

    public RemoteServiceExecutorImpl(RemoteFunctionAction remoteServiceGateway, RemoteServiceCommands remoteFunctionsService, VehicleRepository vehicleListService, NetworkMonitor networkAvailabilityProvider, ServiceDisplay remoteServiceTypeUtil) {
        Intrinsics.checkParameterIsNotNull(remoteServiceGateway, "remoteServiceGateway");
        Intrinsics.checkParameterIsNotNull(remoteFunctionsService, "remoteFunctionsService");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(networkAvailabilityProvider, "networkAvailabilityProvider");
        Intrinsics.checkParameterIsNotNull(remoteServiceTypeUtil, "remoteServiceTypeUtil");
        gateway = remoteServiceGateway;
        remoteFunctions = remoteFunctionsService;
        vehicleList = vehicleListService;
        networkAvailability = networkAvailabilityProvider;
        serviceTypeUtil = remoteServiceTypeUtil;
        // All executors log to the logger named console.
        logger = LoggerFactory.getLogger("console");
        remoteServicesSupported = BehaviorRelay.create();
        remoteServicesActivated = BehaviorRelay.create();
        remoteServiceSupported = BehaviorRelay.create();
        remoteServiceActivated = BehaviorRelay.create();
        serviceStatusSubject = BehaviorRelay.create();
    }
}
