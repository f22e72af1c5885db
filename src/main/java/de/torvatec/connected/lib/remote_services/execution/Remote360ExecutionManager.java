package de.torvatec.connected.lib.remote_services.execution;

import android.annotation.SuppressLint;

import com.torvatec.remote.remoteCommunication.errors.ApiErrorResponse;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.RemoteServiceStatusUtils;
import de.torvatec.connected.lib.errors.runtime.DetailedException;
import de.torvatec.connected.lib.errors.runtime.DetailedFailureException;
import de.torvatec.connected.lib.errors.runtime.RuntimeFailureException;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.model.MarkerItem;
import de.torvatec.connected.lib.remote360.model.SavedLocation;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote_services.events.PictureServiceStatus;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Handles status tracking of Remote360 executions.
 */
public class Remote360ExecutionManager implements ExecutionManager {

    /**
     * Remote service API that runs the service, reports the running type per vin and resets it.
     */
    private final RemoteServiceApi remoteServices;

    /**
     * vin of the latest started execution; used by the handlers and the vehicle filter, and null
     * before any start.
     */
    private String vin;

    /**
     * Shared replayed stream of the current execution; null when none runs, which makes
     * startExecution build a new one.
     */
    private Observable<PictureServiceStatus> runningObservable;

    private final Session2 loginEvents;

    private final SchedulerProvider schedulers;

    private final EventBus<Object> eventBus;

    private final Logger logger;

    private final LocaleProvider localeProvider;

    private final ExecutionStorage folderManager;

    private final AddressFinder addressResolver;

    private final Analytics eventTracker;

    /**
     * Emits the address marker after completion, or a marker without a location on failure or
     * termination.
     */
    private com.jakewharton.rxrelay2.PublishRelay<MarkerItem> addressSubject = com.jakewharton.rxrelay2.PublishRelay.create();

    private final VehicleStatusService vehicleService;

    private boolean failed = false;

    private boolean executing = false;

    /**
     * Statuses of the current execution in arrival order; getExecutionStatuses returns this list
     * itself, not a copy.
     */
    private final List<PictureServiceStatus> statusHistory = new ArrayList<>();

    /**
     * Plain HashMaps: all access to these caches is unsynchronized.
     */
    private Map<String, Long> timestampCache = new HashMap<>();

    private HashMap<String, VehicleStatus> vehicleInfoCache = new HashMap<>();


    /**
     * Creates an instance of {@link Remote360ExecutionManager} for handling Picture Service
     * @param remoteServices the remote services api.
     * @param loginEvents the user session provider to detect logouts
     * @param eventBus the eventBus to observe vehicle changes.
     * @param schedulers the scheduler provider
     * @param logger to log debug messages into and alert for any errors.
     * @param localeProvider holds locale
     * @param folderManager that manages the execution folders.
     * @param eventTracker that tracks any event regarding the pictures service
     * @param addressResolver used to get Addresses for this Remote360 execution
     * @param vehicleService used for vehicle information request
     */
    public Remote360ExecutionManager(RemoteServiceApi remoteServices, Session2 loginEvents,
                                     EventBus<Object> eventBus, SchedulerProvider schedulers,
                                     Logger logger, LocaleProvider localeProvider, ExecutionStorage folderManager,
                                     AddressFinder addressResolver, Analytics eventTracker, VehicleStatusService vehicleService) {
        this.remoteServices = remoteServices;
        this.loginEvents = loginEvents;
        this.schedulers = schedulers;
        this.eventBus = eventBus;
        this.logger = logger;
        this.localeProvider = localeProvider;
        this.folderManager = folderManager;
        this.addressResolver = addressResolver;
        this.eventTracker = eventTracker;
        this.vehicleService = vehicleService;

        // Subscriptions last for the lifetime of this instance and are never disposed.
        subscribeToLogout();
        subscribeToVehicleEvents();
    }


    /**
     * starts The Service, or returns the running observable if Remote360 is already running
     *
     * @param vin the vin which executes.
     */
    @Override
    public Observable<PictureServiceStatus> startExecution(final String vin) {
        // Reuses the stream only while the API still reports a Remote360 for this vin and a stream
        // is held; otherwise a new one replaces it.
        if (this.remoteServices.getCachedValue(vin) != null
                && this.remoteServices.getStatus(vin) == RemoteServiceType.REMOTE360
                && this.runningObservable != null) {
            logger.debug("startRemote360Execution() called while Remote360 Service already running -> returning runningObservable");
            return runningObservable;
        }
        logger.debug("startRemote360Execution() called");
        this.vin = vin;
        // This timestamp ties together the request, the finished timestamp, the execution folder
        // and the address marker.
        long timestamp = System.currentTimeMillis();
        // Requires a status cached for this vin by loadExecutionInfo first; a missing entry throws
        // a NullPointerException here.
        final VehicleStatus requestInfo = vehicleInfoCache.get(vin);

        // Handler order matters: the subscribe handler resets state before any status, and
        // completion runs before the final terminate log.
        this.runningObservable =
                remoteServices
                        .getServiceResults(this.vin, requestInfo.getPublicKey(), timestamp)
                        .subscribeOn(schedulers.backgroundScheduler())
                        .doOnComplete(createCompletionAction(requestInfo.getPosition(), timestamp))
                        .doOnNext(createStatusHandler(timestamp))
                        .doOnError(createErrorHandler(timestamp))
                        .doOnSubscribe(createSubscriptionHandler())
                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                                logger.debug("Remote360 process terminated.");
                            }
                        })
                        .replay()
                        .autoConnect();
        return this.runningObservable;
    }

    /**
     * Creates an Action that will be executed after the entire SuperService was successful
     * @param requestPosition the position of the car when this Remote360 Execution was requested
     * @param timestamp used for creating files etc. for this Remote360 Execution
     * @return the action to be executed
     */
    private Action createCompletionAction(final Position requestPosition, final long timestamp) {
        // Completion sequence: request the address, clear executing, and keep the history only
        // when the run failed.
        return new Action() {
            @Override
            public void run() {
                logger.debug("Remote360 execution completed");
                requestAddress(requestPosition, timestamp);
                executing = false;
                if (!failed) {
                    statusHistory.clear();
                }
                // Clearing the stream lets the next startExecution build a fresh execution.
                runningObservable = null;
            }
        };
    }

    /**
     * Creates a consumer which is called whenever an Emitter of the SuperService publishes a
     * new Remote360ServiceStatus
     * @param timestamp used for creating files etc. for this Remote360 Execution
     * @return the consumer
     */
    private Consumer<PictureServiceStatus> createStatusHandler(final long timestamp) {
        return new Consumer<PictureServiceStatus>() {
            @Override
            public void accept(PictureServiceStatus status) throws Exception {
                logger.debug("Received new Remote360ProcessStatusUpdate = " + status.name());
                if (status == PictureServiceStatus.FINISHED) {
                    // The finished timestamp is cached before recording the status, so
                    // getTimestamp already sees it when observers react.
                    setLastTimestamp(vin, timestamp);
                    eventTracker.track(AnalyticsEvent.REMOTE360_EXECUTION_SUCCESSFUL);
                }
                statusHistory.add(status);
                final boolean isPictureError = RemoteServiceStatusUtils.isPictureError(status);
                if (isPictureError) {
                    failed = true;
                }
            }
        };
    }

    /**
     * Creates a consumer which is called whenever a consumeOnSubscribe event is received.
     * Marks the execution as running and resets the failed state and status history of this Remote360ExecutionService
     * @return the consumer
     */
    private Consumer<Disposable> createSubscriptionHandler() {
        // Runs on each subscription, so every fresh execution starts with executing set, failed
        // cleared and an empty history.
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                executing = true;
                failed = false;
                statusHistory.clear();
            }
        };
    }

    /**
     * Creates an Consumer which handles any errors from the SuperService
     * @param timestamp used for creating files etc. for this Remote360 Execution
     * @return The Consumer which will be attached to this SuperService
     */
    private Consumer<Throwable> createErrorHandler(final long timestamp) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logger.error("Remote360 execution failed with error", throwable);
                // Fail and terminate first, then map the error to a single final status appended
                // to the history.
                failed = true;
                terminateService();
                // A message containing "timeout" wins over the type checks below, whatever the
                // exception type.
                if(throwable.getLocalizedMessage() != null && throwable.getLocalizedMessage().contains("timeout")){
                    eventTracker.track(AnalyticsEvent.REMOTE360_EXECUTION_FAILED,
                            new Pair<>(ParamKey.REMOTE360_ERROR_TYPE, "timeout"));
                    statusHistory.add(PictureServiceStatus.TIMEOUT);
                } else if (throwable instanceof ApiErrorResponse) {
                    statusHistory.add(RemoteServiceStatusUtils.fromErrorCode(((ApiErrorResponse) throwable).getErrorCode()));
                } else if (throwable instanceof UnknownHostException) {
                    statusHistory.add(PictureServiceStatus.NO_NETWORK_CONNECTION);
                } else if (throwable instanceof ServiceTypeException) {
                    // ServiceTypeException is reported with the same timeout status and analytics
                    // tag as a message timeout.
                    eventTracker.track(AnalyticsEvent.REMOTE360_EXECUTION_FAILED,
                            new Pair<>(ParamKey.REMOTE360_ERROR_TYPE, "timeout"));
                    statusHistory.add(PictureServiceStatus.TIMEOUT);
                } else if (throwable instanceof RuntimeFailureException) {
                    statusHistory.add(PictureServiceStatus.CRYPTO_ERROR);
                } else if (throwable instanceof DetailedException) {
                    statusHistory.add(PictureServiceStatus.UNKNOWN);
                    // Make cleanup of new files in saveFolder
                    try {
                        folderManager.verifyTimestampFile(vin, timestamp);
                    } catch (RuntimeIssueException e) {
                        logger.error(
                                "Could not delete folder of current R360 Execution. Reason for deletion: Remote360PackageDownloadError",
                                e);
                    }
                } else {
                    eventTracker.track(AnalyticsEvent.REMOTE360_EXECUTION_FAILED,
                            new Pair<>(ParamKey.REMOTE360_ERROR_DETAIL,
                                    throwable.getMessage()));
                    statusHistory.add(PictureServiceStatus.UNKNOWN);
                }
            }
        };
    }

    /**
     * Will get the Address for this Remote360 Execution
     * @param requestPosition the position of the car when this Remote360 Execution was requested
     * @param timestamp used for creating files etc. for this Remote360 Execution
     */
    private void requestAddress(final Position requestPosition, final long timestamp) {
        logger.debug("Will request an address for this Remote360 execution.");
        File saveFolder;
        List<File> folders;
        // Both folders are read before the vehicle request; if either fails no address is
        // requested and no marker is emitted.
        try {
            // Get the current timestamp folder
            saveFolder = folderManager.getExecutionTimestampFolder(vin, timestamp);
            // Now get the execution folders inside the R360 folder
            folders = folderManager.listExecutionFolders(vin);
        } catch (RuntimeIssueException | DetailedFailureException e) {
            logger.error("Could not get the saveFolder for the Address");
            return;
        }
        // Uses the cached vehicle status without a backend request; its position is preferred over
        // the position at request time.
        loadExecutionInfo(vin,false).flatMap(new Function<VehicleStatus, SingleSource<SavedLocation>>() {
            @Override
            public SingleSource<SavedLocation> apply(VehicleStatus requestInfo) {
                if (hasPosition(requestInfo.getPosition())) {
                    LatLng latLng = toLatLng(requestInfo.getPosition());
                    logger.debug("R360 Used new Vehicle status with position: " + latLng.toString());
                    return addressResolver.getAddress(localeProvider.getLocale(), latLng, saveFolder, vin, folders);
                } else if (hasPosition(requestPosition)){
                    LatLng latLng = toLatLng(requestPosition);
                    logger.debug("R360 Used old Vehicle status with position: " + latLng.toString());
                    return addressResolver.getAddress(localeProvider.getLocale(), latLng, saveFolder, vin, folders);
                }
                // With no usable position the chain fails, and onError still emits a marker
                // without a location.
                return Single.error(new Throwable("No valid Position information could be found in any VehicleStatus"));
            }
        }).subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.uiScheduler()).subscribeWith(new SingleObserver<SavedLocation>() {
            @Override
            public void onSubscribe(Disposable d) {
                // nothing to do here
            }
            @Override
            public void onSuccess(SavedLocation savedLocation) {
                MarkerItem item = new MarkerItem(vin, savedLocation.getLatLng(), timestamp);
                logger.debug("Address for Remote360 found: " + savedLocation.getName());
                item.setSavedLocation(savedLocation);
                addressSubject.accept(item);
            }
            @Override
            public void onError(Throwable e) {
                logger.error("No Remote360 Execution Address found. Error was: " + e);
                addressSubject.accept(new MarkerItem(vin, timestamp));
            }
        });

    }

    /**
     * Tests if a Position is valid (no null objects)
     * @param position the Position to test
     * @return true if it is valid
     */
    private boolean hasPosition(Position position){
        // A position counts only when both latitude and longitude are present.
        return position != null &&
                position.getLat() != null &&
                position.getLon() != null;
    }

    /**
     * Converts a Position to a LatLng object
     * @param position the Position to convert
     * @return the converted LatLng Object
     */
    private LatLng toLatLng(Position position){
        return new LatLng(position.getLat().doubleValue(), position.getLon().doubleValue());
    }

    /**
     * Will subscribe to the LogoutEvents of the current User Session
     */
    @SuppressLint("RxLeakedSubscription")
    private void subscribeToLogout() {
        loginEvents.logoutEvents().subscribe(
                new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        onLogout(unit);
                    }

                    public void onLogout(Unit unit) {
                        resetExecution();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleLogoutError(throwable);
                    }
                    public void handleLogoutError(Throwable throwable) {
                        logger.error("Unable to handle user log out", throwable);
                    }
                });
    }

    /**
     * Will subscribe to the Events of the current Vehicle EventBus
     */
    @SuppressLint("RxLeakedSubscription")
    private void subscribeToVehicleEvents() {
        // Vehicle events for the current vin are ignored; any other vin resets the execution.
        hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(eventBus.observeEvents(Vehicle.class)).filter(new Predicate<Vehicle>() {
            @Override
            public boolean test(Vehicle vehicle) throws Exception {
                return isOtherVehicle(vehicle);
            }
            boolean isOtherVehicle(Vehicle vehicle) {
                // Before any start vin is null, so every vehicle event passes the filter.
                return !vehicle.getVin().equals(vin);
            }
        }).subscribe(
                new Consumer<Vehicle>() {
                    @Override
                    public void accept(Vehicle vehicle) throws Exception {
                        onVehicleChanged(vehicle);
                    }
                    public void onVehicleChanged(Vehicle vehicle) {
                        resetExecution();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleVehicleError(throwable);
                    }
                    public void handleVehicleError(Throwable throwable) {
                        logger.error("Received an error from the active vehicle eventBus. - Won't terminate Remote360", throwable);
                    }
                });
    }

    /**
     * Reset this Remote360ExecutionService for a new Execution
     */
    private void resetExecution() {
        // Clears the failure and the history and stops any running service, also on logout.
        logger.debug("Resetting execution manager");
        this.failed = false;
        this.statusHistory.clear();
        terminateService();
    }

    /**
     * Stops the entire service.
     */
    private void terminateService() {
        logger.debug("Terminating Remote360 service");
        // The remote service is reset only while executing; the stream is always dropped and a
        // marker without a location is emitted.
        if (executing) {
            remoteServices.reset();
            executing = false;
        }
        runningObservable = null;
        addressSubject.accept(new MarkerItem(vin, System.currentTimeMillis()));
    }

    /**
     * calling  getRunningExecution  while an execution is running will
     * return the current execution.
     *
     * @return the Observable of the running execution, or null if none is running.
     */
    @Override
    public Observable<PictureServiceStatus> getRunningExecution() {
        return this.runningObservable;
    }

    @Override
    public List<PictureServiceStatus> getExecutionStatuses() {
        return statusHistory;
    }

    /**
     * @return true if an execution is currently running.
     */
    @Override
    public boolean isExecuting() {
        return this.executing;
    }

    /**
     * true if another Service is executing
     * @param vin
     * @return boolean
     **/
    @Override
    public boolean isBlockedByOtherService(String vin) {
        return this.remoteServices.isRunning(vin) &&
                remoteServices.getStatus(vin) != RemoteServiceType.REMOTE360;
    }

    /**
     * @return true if an execution has failed. This state will be cleared when a new service is
     * called
     * (i.e. a different execution).
     */
    @Override
    public boolean hasFailed() {
        return this.failed;
    }
    /**
     * @return the cached timestamp, or the latest stored execution timestamp
     * @throws DetailedFailureException if the last execution could not be determined.
     */
    @Override
    public Long getTimestamp(String vin) throws DetailedFailureException, RuntimeIssueException {
        // check cache and if not found search for timestamp folders and save result if existing to cache.
        if(!timestampCache.containsKey(vin)){
            // A cache miss loads the latest stored timestamp and caches it, including a null
            // result; lookup errors pass to the caller uncached.
            setLastTimestamp(vin, folderManager.getLatestExecutionTimestamp(vin));
        }
        return timestampCache.get(vin);
    }

    /**
     * set's the provided timestamp for the provided vin to the cache.
     *
     * @param vin       the vin to cache a timestamp for.
     * @param timestamp the timestamp to cache.
     */
    @Override
    public void setLastTimestamp(String vin, Long timestamp) {
        timestampCache.put(vin,timestamp);
    }


    @Override
    public Single<VehicleStatus> loadExecutionInfo(String vin, boolean sendRequest){
        // Every loaded status is cached under its own vin, which startExecution and
        // hasDownloadedPackage depend on.
        return vehicleService.requestStatus(vin, sendRequest).doOnSuccess(new Consumer<VehicleStatus>() {
            @Override
            public void accept(VehicleStatus vehicleStatus) throws Exception {
                cacheStatus(vehicleStatus);
            }
            public void cacheStatus(VehicleStatus vehicleStatus) throws Exception {
                vehicleInfoCache.put(vehicleStatus.getVin(), vehicleStatus);
            }
        });
    }

    /**
     * checks the cached vehicle status of the provided vin
     *
     * @return true if a cached vehicle status exists and its public key is not empty
     */
    @Override
    public boolean hasDownloadedPackage(String vin) {
        final VehicleStatus requestInfo = vehicleInfoCache.get(vin);
        return (requestInfo != null) && org.apache.commons.lang3.StringUtils.isNotEmpty(requestInfo.getPublicKey());
    }

    /**
     * Returns the Address Subject used by this ExecutionService
     */
    @Override
    public Observable<MarkerItem> getAddressObservable() {
        return addressSubject;
    }

    @Override
    public Observable<Integer> getPlayProtectionLockTime() {
            // replay(1) shares one upstream and gives late subscribers the last count; an error
            // also terminates the Remote360 service.
            return this.remoteServices.getRemainingCount()
            .doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    logger.error("Unable to get play protection lock time", throwable);
                    terminateService();
                }
            })
            .replay(1)
            .refCount()
            .doOnTerminate(new Action() {
                @Override
                public void run() throws Exception {
                    logger.error("PlayProtectionLockTime subscription is terminated.");
                }
            })
            .doOnDispose(new Action() {
                @Override
                public void run() throws Exception {
                    logger.error("PlayProtectionLockTime subscription is disposed.");
                }
            });

    }
}
