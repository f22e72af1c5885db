/*
 * Drives the remote 360 transmission screen. It watches network state, follows a running execution
 * or replays stored statuses, loads the vehicle's execution info and listens for a play-protection
 * lock, turning all of these into three outputs. statusSubject carries PictureServiceStatus
 * values, readySubject is set false when an execution starts and true when an error, lock or
 * missing key stops it, and routeSubject carries Route2 navigation steps. init must run first,
 * since it resolves the active vehicle that the other steps read, and deinit clears every
 * subscription. reload starts a new execution only when the network is up and a downloaded package
 * exists, and that execution's statuses and errors flow through the same consumers as an already
 * running one.
 */
package de.torvatec.connected.lib.remote360.viewmodel;

import com.torvatec.remote.remoteCommunication.errors.vehicle.VehicleError;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.RemoteServiceStatusUtils;
import de.torvatec.connected.lib.errors.runtime.RuntimeFailureException;
import de.torvatec.connected.lib.errors.runtime.StateViolationException;
import de.torvatec.connected.lib.remote360.route.OfflineRoute;
import de.torvatec.connected.lib.remote360.route.ResetRoute;
import de.torvatec.connected.lib.remote360.route.Route2;
import de.torvatec.connected.lib.remote360.route.SuccessRoute;
import de.torvatec.connected.lib.remote_services.events.PictureServiceStatus;
import de.torvatec.connected.lib.remote_services.events.ServiceStatusException;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.execution.ExecutionManager;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.wifi.NetworkMonitor;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * ViewModel class for holding the connection to the remote 360 service processes. It
 * generates the {@link Route2} the View will pick up on. All View related logic
 * should be kept out of this class!
 */
public class TransmissionViewModel implements RemoteServicesViewModel {

    /**
     * An unbounded replay, so each new subscriber first receives every status pushed so far, in
     * order.
     */
    private com.jakewharton.rxrelay2.ReplayRelay<PictureServiceStatus> statusSubject = com.jakewharton.rxrelay2.ReplayRelay.create();

    /**
     * Routes are not kept, so a route pushed while nobody is subscribed is lost.
     */
    private com.jakewharton.rxrelay2.PublishRelay<Route2> routeSubject = com.jakewharton.rxrelay2.PublishRelay.create();

    /**
     * Replays every ready value. isPrepared drops consecutive repeats, so true, true, false
     * reaches a subscriber as true, false.
     */
    private com.jakewharton.rxrelay2.ReplayRelay<Boolean> readySubject = com.jakewharton.rxrelay2.ReplayRelay.create();

    /**
     * Holds only the latest lock time, which a new subscriber receives at once.
     */
    private com.jakewharton.rxrelay2.BehaviorRelay<Integer> playProtectionTimeSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();

    /**
     * Passed in by the caller. deinit clears it, which disposes every subscription added here but
     * leaves the container usable for a later init.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    private final Logger logger;

    private Vehicle vehicle;

    private SchedulerProvider schedulers;

    private NetworkMonitor networkMonitor;

    private VehicleRepository vehicleProvider;

    private ExecutionManager remoteServices;

    private final Analytics tracker;

    /**
     * False until the network monitor first reports, so a reload before that takes the offline
     * branch.
     */
    private boolean networkAvailable;

    public TransmissionViewModel(
            ExecutionManager remoteServices,
            VehicleRepository vehicleRepository,
            NetworkMonitor networkMonitor,
            io.reactivex.disposables.CompositeDisposable disposables,
            Logger logger,
            SchedulerProvider schedulers, Analytics tracker) {
        this.networkMonitor = networkMonitor;
        this.remoteServices = remoteServices;
        this.vehicleProvider = vehicleRepository;
        this.disposables = disposables;
        this.logger = logger;
        this.schedulers = schedulers;
        this.tracker = tracker;
    }

    @Override
    public void init() {
        // Every later use of vehicle depends on this assignment, so reload and the observers need
        // init to have run.
        vehicle = vehicleProvider.getActiveVehicle();
        if (vehicle == null) {
            throw new StateViolationException(
                    "This view model should NEVER be created without a valid active vehicle.");
        }

        logger.debug("Initializing TransmissionVM for vehicle " + vehicle.getVin());

        observeNetworkAvailability();

        // Restores status from a running execution, or from stored ones, before the vehicle status
        // load. That load only forwards results when nothing is executing or failed.
        observeLastExecutionStates();

        observePlayProtectionLock();

        observeVehicleStatus();
    }

    @Override
    public void deinit() {
        // clear, unlike dispose, lets the same container take new subscriptions if init runs
        // again.
        disposables.clear();
    }

    @Override
    public void reload() {

        // With no network, the offline case is tracked and SuccessRoute is sent, which the
        // transmission screen answers with the no-internet message.
        if (!networkAvailable) {
            tracker.track(AnalyticsEvent.REMOTE360_NOT_STARTED_NO_CONNECTION, new Pair<>(ParamKey.REMOTE360_CONNECTION_ERROR_TYPE, "notConnectedToInternet"));
            routeSubject.accept(SuccessRoute.INSTANCE);
        } else if (!remoteServices.hasDownloadedPackage(vehicle.getVin())) {
            readySubject.accept(true);
            statusSubject.accept(PictureServiceStatus.NO_PUBLIC_KEY);
            tracker.track(AnalyticsEvent.REMOTE360_CHECK_PUBLIC_KEY_PRESENT, new Pair<>(ParamKey.REMOTE360_PUBLIC_KEY_NOT_PRESENT, "NoPublicKey"));
        } else {
            tracker.track(AnalyticsEvent.REMOTE360_STARTED_SUCCESSFULLY_LAUNCHED);
            // Marks the screen busy for the new execution. In this class, the error consumer or a
            // play-protection lock sets it back to true.
            readySubject.accept(false);

            routeSubject.accept(OfflineRoute.INSTANCE);
            // The execution's subscription goes into disposables, so deinit stops listening to it.
            disposables.add(
                    remoteServices.startExecution(vehicle.getVin())
                            .subscribe(
                                    createStatusConsumer(),
                                    createErrorConsumer()
                            )
            );
        }
    }

    private void observePlayProtectionLock() {
        disposables.add(
                remoteServices.getPlayProtectionLockTime()
                        .observeOn(schedulers.uiScheduler())
                        .subscribe(
                                integer -> onPlayProtectionLockTime(integer),
                                e -> onPlayProtectionLockError(e)
                        )
        );
    }

    /**
     * Any lock time means the service is blocked. The time goes out through getProgress, the
     * status becomes PLAY_PROTECTION_LOCK_NOT_OK, and the screen is marked ready.
     */
    private void onPlayProtectionLockTime(Integer integer) throws Exception {
        playProtectionTimeSubject.accept(integer);
        statusSubject.accept(PictureServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK);
        readySubject.accept(true);
    }

    private void onPlayProtectionLockError(Throwable e) throws Exception {
        logger.error("Unable to get play protection lock time", e);
    }

    private void observeLastExecutionStates() {
        // A running execution is followed live with the same consumers reload uses. Otherwise the
        // stored statuses are replayed once.
        if (remoteServices.isExecuting()) {
            disposables.add(
                    remoteServices.getRunningExecution()
                            .subscribe(
                                    createStatusConsumer(),
                                    createErrorConsumer()
                            )
            );
        } else {
            disposables.add(
                    Observable.fromIterable(remoteServices.getExecutionStatuses())
                            .distinctUntilChanged()
                            .observeOn(schedulers.uiScheduler())
                            .subscribe(
                                    status -> onLastExecutionState(status),
                                    e -> onLastExecutionStatesError(e)
                            )
            );
        }
    }

    private void onLastExecutionState(PictureServiceStatus status) throws Exception {
        statusSubject.accept(status);
        // Only statuses that count as remote errors mark the screen ready, and any other replayed
        // status leaves readiness as it was.
        updateReadyState(status);
    }

    private void onLastExecutionStatesError(Throwable e) throws Exception {
        logger.error("Unable to get last execution states", e);
    }

    private void observeNetworkAvailability() {
        disposables.add(
                networkMonitor.observeConnected()
                        .subscribe(
                                available -> onNetworkAvailabilityChanged(available),
                                e -> onNetworkAvailabilityError(e)
                        )
        );
    }

    private void onNetworkAvailabilityChanged(Boolean available) throws Exception {
        networkAvailable = available;
    }

    private void onNetworkAvailabilityError(Throwable e) throws Exception {
        logger.error("Unable to get network availability update", e);
    }

    private void observeVehicleStatus() {
        // The load runs on the background scheduler and its result is delivered on the UI
        // scheduler.
        disposables.add(
                remoteServices.loadExecutionInfo(vehicle.getVin(), true)
                        .subscribeOn(schedulers.backgroundScheduler())
                        .observeOn(schedulers.uiScheduler())
                        .subscribe(
                                (Consumer<VehicleStatus>) status -> onVehicleStatusUpdate(status),
                                e -> onVehicleStatusError(e)
                        )
        );
    }

    private void onVehicleStatusUpdate(VehicleStatus status) throws Exception {
        handleVehicleStatus(status);
    }

    private void onVehicleStatusError(Throwable e) throws Exception {
        logger.error("Unable to load VehicleStatus in Remote360 for vin:" + vehicle.getVin(), e);

        // The error status is only shown when nothing is executing or failed, so it does not
        // replace a status coming from an execution.
        if (isRemoteServiceUnavailable()) {
            statusSubject.accept(PictureServiceStatus.VEHICLE_STATUS_NOT_AVAILABLE);
        }
    }

    /**
     * Has three outcomes, each forwarded only when isRemoteServiceUnavailable holds. A null status
     * gives VEHICLE_STATUS_NOT_AVAILABLE without touching readiness. A null or empty public key
     * gives NO_PUBLIC_KEY. Any non-empty key gives UNKNOWN. The last two also mark the screen
     * ready.
     */
    private void handleVehicleStatus(VehicleStatus vehicleStatus) {
        if (vehicleStatus == null) {
            logger.error("Unable to load VehicleStatus in Remote360 for vin:" + vehicle.getVin());

            if (isRemoteServiceUnavailable()) {
                statusSubject.accept(PictureServiceStatus.VEHICLE_STATUS_NOT_AVAILABLE);
            }
        } else if (vehicleStatus.getPublicKey() == null || vehicleStatus.getPublicKey().length() == 0) {

            logger.debug("Vehicle had no PublicKey for vin:" + vehicle.getVin());

            if (isRemoteServiceUnavailable()) {
                statusSubject.accept(PictureServiceStatus.NO_PUBLIC_KEY);
                readySubject.accept(true);
            }

        } else {
            logger.debug("Received VehicleStatus with PublicKey.");

            if (isRemoteServiceUnavailable()) {
                logger.debug("Forward process status update = Remote360ProcessStatusUpdates.UNKNOWN");

                readySubject.accept(true);
                statusSubject.accept(PictureServiceStatus.UNKNOWN);
            }
        }
    }

    private void updateReadyState(PictureServiceStatus currentStatus) {
        if (RemoteServiceStatusUtils.isRemoteError(currentStatus)) {
            readySubject.accept(true);
        }
    }

    /**
     * Shared by reload and by a running execution found at init, so both paths report statuses the
     * same way.
     */
    private Consumer<PictureServiceStatus> createStatusConsumer() {
        return status -> onProcessStatusUpdate(status);
    }

    private void onProcessStatusUpdate(PictureServiceStatus status) throws Exception {
        statusSubject.accept(status);

        // FINISHED is forwarded at once like any other status. The ResetRoute follows 2000 ms
        // later on the UI scheduler, unless deinit clears the timer first.
        if (status == PictureServiceStatus.FINISHED) {
            logger.debug("R360 is finished. Will delay view change and show R360Activity");
            disposables.add(
                    Observable.timer(2000, TimeUnit.MILLISECONDS, schedulers.uiScheduler())
                            .subscribe(
                                    tick -> onFinishedDelayElapsed(tick),
                                    e -> onProcessStatusError(e)
                            )
            );
        }
    }

    private void onFinishedDelayElapsed(Long tick) throws Exception {
        routeSubject.accept(ResetRoute.INSTANCE);
    }

    private void onProcessStatusError(Throwable e) throws Exception {
        logger.error("Unable to get process status updates", e);
    }

    private Consumer<Throwable> createErrorConsumer() {
        return e -> handleStatusError(e);
    }

    /**
     * Maps an execution error to one status, and the first match wins. A localized message
     * containing the lower-case word timeout is checked before any type, so a VehicleError whose
     * message is "read timeout" yields TIMEOUT, not its error-code status.
     */
    private void handleStatusError(Throwable e) throws Exception {

        if (e.getLocalizedMessage() != null &&
                e.getLocalizedMessage().contains("timeout")) {
            statusSubject.accept(PictureServiceStatus.TIMEOUT);
            logger.error("A timeout occurred while running the remote 360 service.", e);
        } else if (e instanceof ServiceStatusException) {
            // Only a TIMED_OUT service status is reported as TIMEOUT, and every other service
            // status becomes UNKNOWN.
            if (((ServiceStatusException) e).getServiceStatus().getStatus() == RemoteExecutionStatus.TIMED_OUT) {
                statusSubject.accept(PictureServiceStatus.TIMEOUT);
                logger.error("A TIMEOUT occurred.", e);
            } else {
                statusSubject.accept(PictureServiceStatus.UNKNOWN);
                logger.error("An UNKNOWN status was passed caused by an error.", e);
            }
        } else if (e instanceof VehicleError) {
            // The vehicle's numeric error code is translated into a status by
            // RemoteServiceStatusUtils.
            statusSubject.accept(RemoteServiceStatusUtils.fromErrorCode(
                    ((VehicleError) e).getErrorCode()));
        } else if (e instanceof ServiceTypeException) {
            statusSubject.accept(PictureServiceStatus.TIMEOUT);
        } else if (e instanceof UnknownHostException) {
            statusSubject.accept(PictureServiceStatus.NO_NETWORK_CONNECTION);
        } else if (e instanceof RuntimeFailureException) {
            statusSubject.accept(PictureServiceStatus.CRYPTO_ERROR);
        } else {
            statusSubject.accept(PictureServiceStatus.UNKNOWN);
            logger.error("An UNKNOWN status was passed caused by an error.", e);
        }

        // Every branch reaches this line, so any execution error marks the screen ready again.
        readySubject.accept(true);
    }

    private boolean isRemoteServiceUnavailable() {
        // True only when nothing is executing and the last execution has not failed.
        // Vehicle-status results are dropped otherwise.
        return !remoteServices.isExecuting() && !remoteServices.hasFailed();
    }

    @Override
    public Observable<PictureServiceStatus> getRemoteServices() {
        // Delivered on the UI scheduler. Because the source is a replay relay, each subscriber
        // first receives all earlier statuses.
        return statusSubject.observeOn(schedulers.uiScheduler());
    }

    @Override
    public Observable<Route2> getVehicleStatus() {
        // doOnNext sits after observeOn, so each route is logged on the UI scheduler once per
        // subscriber as it is delivered.
        return routeSubject
                .observeOn(schedulers.uiScheduler())
                .doOnNext(route -> logRoute(route));
    }

    private void logRoute(Route2 route) throws Exception {
        logger.debug("next Route in " + getClass().getSimpleName() + ": " + route.getClass().getSimpleName());
    }

    @Override
    public Observable<Boolean> isPrepared() {
        // distinctUntilChanged runs per subscriber after the replay, so a late subscriber gets the
        // ready history with consecutive repeats removed.
        return readySubject
                .distinctUntilChanged()
                .observeOn(schedulers.uiScheduler());
    }

    @Override
    public Observable<Integer> getProgress() {
        // A new subscriber gets the last lock time at once, or nothing until the first lock is
        // reported.
        return playProtectionTimeSubject.observeOn(schedulers.uiScheduler());
    }
}
