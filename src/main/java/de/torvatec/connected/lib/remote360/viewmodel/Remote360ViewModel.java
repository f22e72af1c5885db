/*
 * Drives a screen that shows a remote 360-degree camera capture of the active vehicle, turning
 * vehicle, network and execution state into a stream of route objects and a renderer configuration
 * for the view. Lifecycle calls come in a fixed order: init binds the active vehicle and starts
 * the long-lived subscriptions, start loads the vehicle status, prepares the 3D assets and shows
 * the stored execution's address, and deinit disposes them all through one shared
 * CompositeDisposable. The vehicle status decides a preparation state, and reset uses that state
 * either to upload a public key and poll until it is reported, or to start or rejoin a capture. A
 * finished capture, or finished asset preparation, builds a renderer config from the stored camera
 * pictures and ego model, falling back to bundled default files.
 */
package de.torvatec.connected.lib.remote360.viewmodel;

import android.graphics.Bitmap;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.FileUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.errors.runtime.DetailedFailureException;
import de.torvatec.connected.lib.errors.runtime.RuntimeFailureException;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.errors.runtime.StateErrorException;
import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManager;
import de.torvatec.connected.lib.remote360.model.AddressRecord;
import de.torvatec.connected.lib.remote360.model.MarkerItem;
import de.torvatec.connected.lib.remote360.model.SavedLocation;
import de.torvatec.connected.lib.remote360.route.CancelledRoute;
import de.torvatec.connected.lib.remote360.route.ErrorRoute;
import de.torvatec.connected.lib.remote360.route.HomeRoute;
import de.torvatec.connected.lib.remote360.route.LoadingRoute;
import de.torvatec.connected.lib.remote360.route.NoAddressRoute;
import de.torvatec.connected.lib.remote360.route.OfflineRoute;
import de.torvatec.connected.lib.remote360.route.PauseRoute;
import de.torvatec.connected.lib.remote360.route.ResumeRoute;
import de.torvatec.connected.lib.remote360.route.RetryRoute;
import de.torvatec.connected.lib.remote360.route.Route2;
import de.torvatec.connected.lib.remote360.route.SettingsRoute;
import de.torvatec.connected.lib.remote360.route.StartRoute;
import de.torvatec.connected.lib.remote360.route.StopRoute;
import de.torvatec.connected.lib.remote360.route.SuccessRoute;
import de.torvatec.connected.lib.remote360.route.TimeStampAndGeolocationRoute;
import de.torvatec.connected.lib.remote360.route.TimeoutRoute;
import de.torvatec.connected.lib.remote360.storage.CameraDirection;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote_services.events.PictureServiceStatus;
import de.torvatec.connected.lib.remote_services.events.ServiceStatusException;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeHolderException;
import de.torvatec.connected.lib.remote_services.execution.ExecutionManager;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.wifi.NetworkMonitor;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.retry.RequestRetry;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * init must run before start, reset, shareImage or any other method that reads the vehicle field,
 * because only init assigns it.
 */
public class Remote360ViewModel implements ExecutionDetailViewModel {

    /**
     * Static, but reassigned by every constructor call and read by the static logging helpers, so
     * the most recently constructed instance's logger is used by all.
     */
    private static Logger logger;
    /**
     * Root folder for bundled renderer assets, filled in by copyDefaultAssets and used for every
     * default path in the renderer config.
     */
    private String assetsPath;

    private VehicleRepository vehicleManager;
    private NetworkMonitor networkMonitor;
    private CompositeDisposable disposables;
    private SchedulerProvider schedulers;
    private RemoteServiceApi remoteService;
    private ExecutionManager executionService;
    private DateTimeFormatter dateFormatter;
    private LocaleProvider localeProvider;

    /**
     * Holds the subscription to the current capture; setting a new one disposes the previous, so
     * resubscribing never leaves two observers feeding routes.
     */
    private io.reactivex.disposables.SerialDisposable executionObserverDisposable = new io.reactivex.disposables.SerialDisposable();

    /**
     * The Behavior relays replay their latest value to each new subscriber, so a view that
     * subscribes late still sees the current address, marker, flags and route.
     */
    private BehaviorRelay<TimeStampAndGeolocationRoute> addressRelay = BehaviorRelay.create();
    private BehaviorRelay<MarkerItem> executionRelay = BehaviorRelay.create();
    private BehaviorRelay<Boolean> driverDisabledRelay = BehaviorRelay.create();
    private BehaviorRelay<Boolean> mguSupportedRelay = BehaviorRelay.create();
    private BehaviorRelay<Route2> routeRelay = BehaviorRelay.create();

    /**
     * A Publish relay does not replay, so only subscribers present when a screenshot is saved
     * receive its file.
     */
    private PublishRelay<File> screenshotRelay = PublishRelay.create();

    private BehaviorRelay<AddressRecord> rendererConfigRelay = BehaviorRelay.create();
    private EgoModelManager egoModelLoader;
    private ExecutionStorage imageProvider;
    private Vehicle vehicle;
    private AddressFinder addressResolver;
    /**
     * Timestamp of the execution last looked up; it is overwritten in init, on a FINISHED status
     * and on every renderer config build, and may stay null when lookups fail.
     */
    private Long lastExecutionTimestamp;
    /**
     * Starts false, so reset treats the device as offline until the network monitor has emitted at
     * least once.
     */
    private boolean networkAvailable = false;
    private static final String DEFAULT_EXECUTION = "/defaultExecution";
    /**
     * The timing constants are strings and are parsed with Integer.parseInt or Long.parseLong each
     * time the polling chain is built; a non-numeric value would throw NumberFormatException
     * there.
     */
    private static final String ONE_TRIGGER_RESPONSE_TIMEOUT_SECONDS = "10";
    private static final String TCU_RESPONSE_TIMEOUT = "90";
    private static final String VEHICLE_STATUS_UPDATE_SEPARATION = "5";
    private static final String VEHICLE_STATUS_RETRY_COUNT = "3";

    /**
     * Starts as NOT_PREPARED; only updatePreparationStatus changes it, and reset acts only in the
     * WAITING_FOR_PUBLIC_KEY_UPLOAD, PUBLIC_KEY_UPLOAD_FAILED and PREPARED states.
     */
    private PreparationState preparationStatus = PreparationState.NOT_PREPARED;
    private final Analytics tracker;

    public Remote360ViewModel(VehicleRepository vehicleManager, NetworkMonitor networkMonitor,
        CompositeDisposable disposables, SchedulerProvider schedulers,
        RemoteServiceApi remoteService, ExecutionManager executionService, Logger logger,
        File filesDir, DateTimeFormatter dateFormatter, EgoModelManager egoModelLoader,
        ExecutionStorage imageProvider, AddressFinder addressResolver,
        LocaleProvider localeProvider, Analytics tracker) {

        this.vehicleManager = vehicleManager;
        this.networkMonitor = networkMonitor;
        this.disposables = disposables;
        this.schedulers = schedulers;
        this.remoteService = remoteService;
        this.executionService = executionService;
        Remote360ViewModel.logger = logger;
        // Example: a filesDir whose absolute path is /data/files gives the assets path
        // /data/files/view3d.
        this.assetsPath = filesDir.getAbsolutePath() + "/view3d";
        this.dateFormatter = dateFormatter;
        this.egoModelLoader = egoModelLoader;
        this.imageProvider = imageProvider;
        this.addressResolver = addressResolver;
        this.localeProvider = localeProvider;
        this.tracker = tracker;
    }

    @Override
    public void init() {
        // Fails fast with StateErrorException when there is no active vehicle, since nearly every
        // other method dereferences vehicle.
        vehicle = vehicleManager.getActiveVehicle();
        if (vehicle == null) {
            throw new StateErrorException("This view model should NEVER be created without a valid active vehicle.");
        }
        try {
            // A failed lookup is only logged; lastExecutionTimestamp then keeps its previous
            // value, which is null on a first init.
            lastExecutionTimestamp = executionService.getTimestamp(vehicle.getVin());
        }
        catch (DetailedFailureException | RuntimeIssueException e) {
            logger.warn("Was not able to determine last chosen execution timestamp", e);
        }
        // A fresh SerialDisposable is created and registered each time because deinit clears the
        // composite, which disposes the old one; reusing a disposed SerialDisposable would dispose
        // any new capture subscription at once.
        executionObserverDisposable = new io.reactivex.disposables.SerialDisposable();
        disposables.add(executionObserverDisposable);
        // Seeded from the vehicle so subscribers to isDriverDisabled() get a value immediately.
        driverDisabledRelay.accept(vehicle.isRemote360DriverDisabled());
        loadMguSupport();
        subscribeNetworkAvailability();
        subscribeExecutionInfo();
    }

    @Override
    public void deinit() {
        // clear disposes every registered subscription but keeps the composite usable, so a later
        // init can register new ones.
        disposables.clear();
    }

    @Override
    public void stop() {
        logger.debug("onPause Triggered in the R360VM");
    }

    @Override
    public void start() {
        logger.debug("onResume Triggered in the R360VM");
        // The order matters for the routes shown: loading the vehicle status first emits the
        // in-progress route, then asset preparation and the address lookup run alongside it.
        loadVehicleStatus();
        copyDefaultAssets();
        showExecutionInformation();
    }

    @Override
    public void reset() {
        // With no connection nothing is started; the not-connected analytics event is tracked and
        // SuccessRoute is emitted.
        if (!networkAvailable) {
            tracker.track(AnalyticsEvent.REMOTE360_NOT_STARTED_NO_CONNECTION,
                new Pair<>(ParamKey.REMOTE360_CONNECTION_ERROR_TYPE, "notConnectedToInternet"));
            routeRelay.accept(SuccessRoute.INSTANCE);
            return;
        }
        // A key still missing and a key upload that failed both lead to a new upload attempt.
        if (preparationStatus == PreparationState.WAITING_FOR_PUBLIC_KEY_UPLOAD
            || preparationStatus == PreparationState.PUBLIC_KEY_UPLOAD_FAILED) {
            logger.debug("Remote360PreparationStatus is WAITING_FOR_PUBLIC_KEY_UPLOAD or PUBLIC_KEY_UPLOAD_FAILED. Launching executeRemote360PublicKeyUpload.");
            uploadPublicKey();
        }
        else if (preparationStatus == PreparationState.PREPARED) {
            // When the execution is already running or has failed, no new capture is started; the
            // status event is tracked and HomeRoute is emitted instead.
            if (canStartExecution()) {
                logger.debug("Remote360PreparationStatus is PREPARED. Executing startOrResubscribeRemote360Execution.");
                startOrResubscribe();
            }
            else {
                logger.debug("Pressed the Remote360 Button, but no new Remote360 Process will be started.");
                tracker.track(AnalyticsEvent.REMOTE360_SHOW_STATUS);
                routeRelay.accept(HomeRoute.INSTANCE);
            }
        }
    }

    @Override
    public void saveImage(File filesDir, Bitmap bitmap) {
        try {
            // The last argument passed to saveBitmapToDirectory is true; the bitmap is written as
            // JPEG under a fixed name in the given directory, so each call replaces the previous
            // screenshot file there.
            File snapshot = FileUtils
                .saveBitmapToDirectory(filesDir, "remote3DViewScreenshot.jpg", bitmap, Bitmap.CompressFormat.JPEG, true);
            tracker.track(AnalyticsEvent.REMOTE360_SNAPSHOT_VIEW);
            // Only a successful save publishes the file; an IOException is logged and nothing
            // reaches getSavedFile subscribers.
            screenshotRelay.accept(snapshot);
        }
        catch (IOException e) {
            logger.error("The Remote360 screen capture could not be stored.", e);
        }
    }

    @Override
    public void retry() {
        tracker.track(AnalyticsEvent.REMOTE360_RESET_VIEW);
        routeRelay.accept(SettingsRoute.INSTANCE);
    }

    @Override
    public Observable<MarkerItem> getExecution() {
        return executionRelay;
    }

    @Override
    public Observable<TimeStampAndGeolocationRoute> getAddress() {
        // Consecutive values that are equal by equals are dropped, so publishing the same address
        // twice reaches the view once.
        return addressRelay.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isDriverDisabled() {
        return driverDisabledRelay;
    }

    @Override
    public Observable<Boolean> isMguSupported() {
        return mguSupportedRelay;
    }

    @Override
    public Observable<Route2> getRoutes() {

        // Routes may be emitted from any thread, so they are moved to the UI scheduler before
        // reaching the view and are logged as they pass.
        return routeRelay.observeOn(schedulers.uiScheduler()).doOnNext(this::logRoute);
    }

    private void logRoute(final Route2 route) throws Exception {
        logger.debug("next Route in " + getClass().getSimpleName() + ": " + route.getClass().getSimpleName());
    }

    @Override
    public Observable<File> getSavedFile() {
        return screenshotRelay;
    }

    @Override
    public Observable<AddressRecord> getRendererConfig() {
        // Consecutive configs that are equal by equals are dropped, so a rebuild that yields an
        // equal config does not re-render.
        return rendererConfigRelay.distinctUntilChanged();
    }

    @Override
    public void showImage(Bitmap bitmap) {
        // The bitmap is stored as the thumbnail of the selected execution before the gallery event
        // is tracked and ResumeRoute is emitted; a failed save is only logged inside shareImage
        // and does not stop the route.
        shareImage(bitmap);
        tracker.track(AnalyticsEvent.REMOTE360_GALLERY);
        routeRelay.accept(ResumeRoute.INSTANCE);
    }

    @Override
    public void shareImage(Bitmap bitmap) {
        try {
            // A null timestamp from the service means there is no selected execution, so no
            // thumbnail is stored.
            final Long timestamp = executionService.getTimestamp(vehicle.getVin());
            if (timestamp == null) {
                logger.warn("No execution timestamp selected. A thumbnail of the bowl will not be created.");
                return;
            }

            // Unlike saveImage, the thumbnail goes into the folder of the selected execution's
            // timestamp and is not published on the screenshot relay.
            FileUtils
                .saveBitmapToDirectory(imageProvider.getExecutionTimestampFolder(vehicle.getVin(), timestamp),
                    "remote3DViewScreenshot.jpg", bitmap, Bitmap.CompressFormat.JPEG, true);
        }
        catch (IOException e) {
            logger.error("Could not save thumbnail of the current selected execution.", e);
        }
        catch (DetailedFailureException | RuntimeIssueException e) {
            logger.warn("No last chosen or even last execution was found. " +
                "A thumbnail of the bowl will not be created.", e);
        }
    }

    private void startOrResubscribe() {
        // Another running service blocks the capture and yields CancelledRoute; otherwise the
        // launch is tracked and the capture is started or rejoined.
        if (executionService.isBlockedByOtherService(vehicle.getVin())) {
            logger.debug("Current state says another Remote360 execution is already running");
            routeRelay.accept(CancelledRoute.INSTANCE);
        }
        else {
            logger.debug("Current state says that we start an r360 execution / resubscribe to it");
            tracker.track(AnalyticsEvent.REMOTE360_STARTED_SUCCESSFULLY_LAUNCHED);
            resubscribeExecution();
        }
    }

    private void updatePreparationStatus(PreparationState status) {
        // The old value is kept only for the log line; the new state is stored before any route is
        // emitted, so code reacting to the route sees the new state.
        final PreparationState oldStatus = this.preparationStatus;
        this.preparationStatus = status;

        logger.debug("Preparation status update: " + oldStatus + " -> " + this.preparationStatus);

        // Each preparation state maps to one route object; a state not listed here, such as
        // NOT_PREPARED, changes the state without emitting a route.
        switch (status) {
            case LOADING_VEHICLE_STATUS_IN_PROGRESS:
                routeRelay.accept(ErrorRoute.INSTANCE);
                break;
            case WAITING_FOR_PUBLIC_KEY_UPLOAD:
                routeRelay.accept(TimeoutRoute.INSTANCE);
                break;
            case PUBLIC_KEY_UPLOAD_IN_PROGRESS:
                routeRelay.accept(PauseRoute.INSTANCE);
                break;
            case LOADING_VEHICLE_STATUS_FAILED:
                routeRelay.accept(StartRoute.INSTANCE);
                break;
            case PUBLIC_KEY_UPLOAD_FAILED:
                routeRelay.accept(StopRoute.INSTANCE);
                break;
            case PREPARED:
                // checkExecutionState may itself emit a route or rejoin a running capture; only
                // when it did neither is RetryRoute emitted to wait for the user.
                final boolean executionActive = checkExecutionState();
                logger.debug("Remote360 execution resumed: " + executionActive);
                if (!executionActive) {
                    logger.debug("Waiting for user to start R360 execution");
                    routeRelay.accept(RetryRoute.INSTANCE);
                }
                break;
        }
    }

    private void resubscribeExecution() {

        Observable<PictureServiceStatus> execution;

        // A capture already running is rejoined instead of started again, so a second start cannot
        // be issued while one is in progress.
        if (executionService.isExecuting()) {
            execution = executionService.getRunningExecution();
        }
        else {
            execution = executionService.startExecution(vehicle.getVin());
        }

        // The loading transformer emits its route at subscription, and observeOn moves status
        // events and the terminal route to the UI thread.
        execution
            .compose(this.<PictureServiceStatus>loadingTransformer())
            .observeOn(schedulers.uiScheduler())
            .subscribe(executionObserver(executionObserverDisposable));
    }

    private <T> ObservableTransformer<T, T> loadingTransformer() {
        // Reusable for any element type; it adds only a side effect at subscription time and
        // leaves the emitted items unchanged.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(final Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable o) throws Exception {
                        onSubscribed(o);
                    }

                    public void onSubscribed(Disposable disposable) throws Exception {
                        // Runs once per subscription, before any status arrives, so the view
                        // switches to OfflineRoute as soon as the capture is started or rejoined.
                        routeRelay.accept(OfflineRoute.INSTANCE);
                    }
                });
            }
        };
    }

    private Observer<PictureServiceStatus> executionObserver(final io.reactivex.disposables.SerialDisposable executionDisposable) {

        return new Observer<PictureServiceStatus>() {

            @Override
            public void onSubscribe(final Disposable d) {
                // Handing the disposable to the shared SerialDisposable disposes any earlier
                // capture subscription and lets deinit cancel this one.
                executionDisposable.set(d);
            }

            @Override
            public void onNext(final PictureServiceStatus status) {
                onProcessStatus(status);
            }

            @Override
            public void onComplete() {
                logger.debug("Remote360 Process completed. Enabling Remote360 Button");
                // A completed capture emits RetryRoute so the user can trigger another one.
                routeRelay.accept(RetryRoute.INSTANCE);
            }

            @Override
            public void onError(final Throwable e) {
                logger.debug("Remote360 Process has thrown an Error. Enabling Remote360 Button. Type of Error: " + e.getClass());

                // The checks run in order and the first match wins, so a type that matches more
                // than one branch always gets the earliest route.
                if (e instanceof ServiceTypeHolderException) {
                    routeRelay.accept(CancelledRoute.INSTANCE);
                }
                else if (e instanceof ServiceTypeException) {
                    routeRelay.accept(StartRoute.INSTANCE);
                }
                else if (e instanceof ServiceStatusException) {
                    routeRelay.accept(StartRoute.INSTANCE);
                }
                else if ((e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("timeout")) || e instanceof UnknownHostException) {
                    routeRelay.accept(SuccessRoute.INSTANCE);
                }
                else if (e instanceof RuntimeFailureException) {
                    routeRelay.accept(LoadingRoute.INSTANCE);
                }
                else {
                    routeRelay.accept(StartRoute.INSTANCE);
                }
            }

            public void onProcessStatus(PictureServiceStatus processStatus) {
                logger.debug("Received new process status in view model: " + processStatus.name());
                // Intermediate statuses are only logged; FINISHED alone reloads the latest stored
                // timestamp and rebuilds the renderer config.
                if (processStatus == PictureServiceStatus.FINISHED) {
                    try {
                        lastExecutionTimestamp = imageProvider.getLatestExecutionTimestamp(vehicle.getVin());
                    }
                    catch (DetailedFailureException | RuntimeIssueException e) {
                        // A failed lookup is logged and the bowl is still built;
                        // createRendererConfig then reads the timestamp from the execution service
                        // instead.
                        logger.error("", e);
                    }
                    logger.debug("R360 is finished. Creating renderer now...");
                    initiateBowl();
                }
            }
        };
    }

    private boolean checkExecutionState() {
        logger.debug("Checking current Remote360 State...");
        // Failure is checked before running, so an execution that reports both leads to StartRoute
        // and is not rejoined.
        if (executionService.hasFailed()) {

            logger.debug("Current state says that an Error occurred.");
            routeRelay.accept(StartRoute.INSTANCE);

            // Returns true whenever this method already emitted a route or rejoined a capture,
            // telling updatePreparationStatus not to emit RetryRoute as well.
            return true;
        }
        else if (executionService.isExecuting()) {

            startOrResubscribe();

            return true;
        }
        else {

            return false;
        }
    }

    private boolean canStartExecution() {
        // True only when the execution is neither running nor failed, which is the complement of
        // the two branches in checkExecutionState that return true.
        return !(executionService.isExecuting() || executionService.hasFailed());
    }

    private void showExecutionInformation() {

        final Long timestamp;
        try {
            timestamp = executionService.getTimestamp(vehicle.getVin());
        }
        catch (DetailedFailureException | RuntimeIssueException e) {
            logger.debug("Wanted to show the ExecutionInformation for vin" + vehicle.getVin() + " but no timestamp was found.");
            return;
        }

        // A null timestamp means no execution is selected, so neither an address nor a marker is
        // published.
        if (timestamp == null) {
            return;
        }

        logger.debug("Trying to show the Address of the currently displayed execution. Vin: " + vehicle
            .getVin() + ", timestamp: " + timestamp + ", locale: " + localeProvider.getLocale());

        final File folder;
        final List<File> executionFolder;

        try {
            folder = imageProvider.getExecutionTimestampFolder(vehicle.getVin(), timestamp);
            // Both lookups sit in one try, so a failure of either leaves the address and marker
            // unpublished.
            executionFolder = imageProvider.listExecutionFolders(vehicle.getVin());
        }
        catch (RuntimeIssueException | DetailedFailureException e) {
            logger.error("Could not get folder of Remote360Execution", e);
            return;
        }

        // The disposable passed to onSubscribe is not kept, so this lookup is not registered with
        // the shared disposables.
        addressResolver.getAddressFromFolder(localeProvider.getLocale(), folder, vehicle.getVin(), executionFolder)
            .subscribe(new SingleObserver<SavedLocation>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(SavedLocation t) {
                    onAddressFound(t);
                }

                public void onAddressFound(SavedLocation savedLocation) {
                    logger.debug("Remote360Address for Remote360 execution found.");
                    publishAddress(timestamp, savedLocation.getName());
                    // A found location gives a marker that carries it; the error path below builds
                    // a marker from the vin and timestamp only.
                    executionRelay.accept(new MarkerItem(vehicle.getVin(), savedLocation, timestamp));
                }

                @Override
                public void onError(Throwable e) {
                    logger.debug("No Remote360Address found. Will only show the time");
                    // An empty name still publishes the date, so the view shows the time even
                    // without an address.
                    publishAddress(timestamp, "");
                    executionRelay.accept(new MarkerItem(vehicle.getVin(), timestamp));
                }
            });

    }

    private void publishAddress(Long timestamp, String city) {
        // Example: with a date formatted as "D" and the name "Main Street" the route text is "D"
        // then a newline then "Main Street"; a null timestamp gives an empty date, so the text
        // starts with the newline.
        String dateString = timestamp != null ? dateFormatter.formatDate(new Date(timestamp)) : "";
        city = dateString + '\n' + city;
        // The flag is true here and false in the default-pictures path of createRendererConfig.
        addressRelay.accept(new TimeStampAndGeolocationRoute(true, city));
    }

    private void subscribeExecutionInfo() {
        // Matched addresses from the execution service replace the displayed address and marker;
        // after an error this stream ends and only the error is logged.
        disposables.add(executionService.getAddressObservable()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.uiScheduler())
            .subscribe(new Consumer<MarkerItem>() {
                @Override
                public void accept(MarkerItem markerItem) throws Exception {
                    onMatchedAddress(markerItem);
                }

                public void onMatchedAddress(MarkerItem markerItem) {
                    logger.debug("Showing Execution Information for matched Address");
                    publishAddress(markerItem.getTimestamp(), markerItem.getLocationName());
                    executionRelay.accept(markerItem);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onMatchedAddressError(throwable);
                }

                public void onMatchedAddressError(Throwable error) {
                    logger.error("Unable to get matched address", error);
                }
            }));
    }

    private void copyDefaultAssets() {
        // The remote service step must complete before the deferred ego model step runs; any error
        // from either ends in NoAddressRoute instead of a renderer config.
        disposables.add(remoteService.startRemoteService(vehicle.getVin(), "view3d", assetsPath)
            .andThen(copyAssetsCompletable())
            .observeOn(schedulers.uiScheduler())
            .subscribe(() -> onAssetsCopied(), e -> onAssetsCopyError(e)));
    }

    private void onAssetsCopied() throws Exception {
        logger.debug("Copying default assets done.");
        initiateBowl();
    }

    private void onAssetsCopyError(Throwable error) throws Exception {
        // The error itself is ignored here; only the route changes.
        routeRelay.accept(NoAddressRoute.INSTANCE);
    }

    private Completable copyAssetsCompletable() {
        // Deferring delays the body type lookup and download until subscription after the remote
        // service step finishes, instead of running them when the chain is assembled.
        return Completable.defer((Callable<CompletableSource>) () -> this.downloadMissingEgoModel());
    }

    private CompletableSource downloadMissingEgoModel() throws Exception {
        String egoModelKey = egoModelLoader.getBodyType(vehicle);

        // An ego model already stored skips the download and completes at once.
        if (egoModelLoader.isEgoModelSaved(egoModelKey)) {
            return Completable.complete();
        }

        // Download results are only logged; onErrorComplete turns a failed download into
        // completion, so asset preparation still succeeds and the renderer falls back to the
        // default ego model.
        return egoModelLoader.downloadEgoModel(egoModelKey).doOnSuccess(pair -> logEgoModelDownload(pair)).ignoreElement()
            .doOnError((Consumer<Throwable>) error -> logEgoModelDownloadError(error)).onErrorComplete();
    }

    private static void logEgoModelDownload(final Pair p) throws Exception {

        // Assumes the right value of the pair is a Boolean; a different type would throw
        // ClassCastException from the cast.
        if ((boolean) p.getRight())
            logger.info("Downloading the missing ego model succeeded");
        else
            logger.error("Failed downloading the missing ego model");

    }

    private static void logEgoModelDownloadError(final Throwable e) throws Exception {
        logger.error("Tried downloading the missing ego model but failed", e);
    }

    private void initiateBowl() {
        logger.debug("Initiating Bowl -> Creating custom renderer config and notifying view ...");
        // The config is built synchronously on the calling thread and pushed to the relay, which
        // drops it when equal to the previous one.
        rendererConfigRelay.accept(createRendererConfig());
    }

    private AddressRecord createRendererConfig() {
        logger.debug("Creating custom renderer config now");
        AddressRecord config = new AddressRecord();
        // Ego model paths are set first and are kept even when the picture lookup below falls back
        // to defaults.
        setRendererPaths(config);
        final String vin = vehicle.getVin();
        try {
            // The timestamp is read again from the execution service, so a value set from the
            // image provider on a FINISHED status is replaced here.
            lastExecutionTimestamp = executionService.getTimestamp(vin);
            setRendererImages(config, vin, lastExecutionTimestamp);
        }
        catch (DetailedFailureException | RuntimeIssueException | IllegalArgumentException e) {
            // Any failure, including a missing calibration file or an IllegalArgumentException
            // from the lookups, replaces all five media paths with the bundled defaults,
            // overwriting any camera pictures already set, and publishes an empty address with the
            // flag false.
            logger.warn("Could not provide custom pictures for renderer config for vin: " + vin
                + ". Will use the default pictures", e);
            addressRelay.accept(new TimeStampAndGeolocationRoute(false, ""));
            config.setAddressPart2(assetsPath + DEFAULT_EXECUTION + "/fr.mp4");
            config.setAddressPart3(assetsPath + DEFAULT_EXECUTION + "/ri.mp4");
            config.setAddressPart4(assetsPath + DEFAULT_EXECUTION + "/le.mp4");
            config.setAddressPart5(assetsPath + DEFAULT_EXECUTION + "/re.mp4");
            config.setAddressPart6(assetsPath + DEFAULT_EXECUTION + "/Mei-Calibration.xml");
        }
        return config;
    }

    private void setRendererImages(AddressRecord config, final String vin, final Long timestamp) throws RuntimeIssueException {

        // Each direction is looked up on its own so one missing picture leaves only that path
        // unset while the others are still filled.
        try {
            config.setAddressPart2(imageProvider.getPicturePath(vin, timestamp, CameraDirection.FRONT));
        }
        catch (RuntimeIssueException e) {
            logger.warn("No FRONT image was found while creating the renderer config.");
        }
        try {
            config.setAddressPart3(imageProvider.getPicturePath(vin, timestamp, CameraDirection.RIGHT));
        }
        catch (RuntimeIssueException e) {
            logger.warn("No RIGHT image was found while creating the renderer config.");
        }
        try {
            config.setAddressPart4(imageProvider.getPicturePath(vin, timestamp, CameraDirection.LEFT));
        }
        catch (RuntimeIssueException e) {
            logger.warn("No LEFT image was found while creating the renderer config.");
        }
        try {
            config.setAddressPart5(imageProvider.getPicturePath(vin, timestamp, CameraDirection.REAR));
        }
        catch (RuntimeIssueException e) {
            logger.warn("No REAR image was found while creating the renderer config.");
        }

        // Not wrapped like the pictures: a failure here propagates to createRendererConfig, which
        // then switches every media path to the defaults.
        config.setAddressPart6(imageProvider.getCalibrationFilePath(vin, timestamp));
    }

    private void setRendererPaths(AddressRecord config) {
        String egoModel = null;
        try {
            egoModel = egoModelLoader.getBodyType(vehicle);
            final String savedEgoModelPath = egoModelLoader.loadEgoModel(egoModel);
            config.setAddressPart10(egoModel);
            // Left-hand steering selects the left calibration masks and anything else, including a
            // null steering value, selects the right ones.
            if (VehicleData.Steering.LEFT_HANDED.equals(vehicle.getSteering())) {
                config.setAddressPart7(savedEgoModelPath + "/calibrationMasks/le");
            }
            else {
                config.setAddressPart7(savedEgoModelPath + "/calibrationMasks/ri");
            }
            config.setAddressPart8(savedEgoModelPath + "/carModel");
            config.setAddressPart9(savedEgoModelPath);
        }
        catch (RuntimeIssueException e) {
            // egoModel is still null here when getBodyType itself threw, and is logged as such.
            logger.warn("Was not able to load egoModel for ego model / body type " + egoModel
                + " -> using default ego model", e);
            // The fallback always uses the bundled G30 model with left-hand masks, whatever the
            // vehicle's steering.
            config.setAddressPart10("G30");
            config.setAddressPart7(assetsPath + "/defaultCalibrationMasks/G30/le");
            config.setAddressPart8(assetsPath + "/defaultEgoModel/G30");
            config.setAddressPart9(assetsPath + "/defaultEgoModel/G30");
        }
        finally {
            // Runs on both paths, so the settings folder is set even when the ego model could not
            // be loaded.
            config.setAddressPart1(assetsPath + "/settings");
        }
    }

    private void subscribeNetworkAvailability() {

        // No observeOn is applied, so the flag is written on whatever thread the monitor emits on;
        // after an error the flag keeps its last value.
        disposables.add(networkMonitor.observeConnected().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean networkAvailable) throws Exception {
                onNetworkAvailability(networkAvailable);
            }

            public void onNetworkAvailability(Boolean networkAvailability) {
                networkAvailable = networkAvailability;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onNetworkAvailabilityError(throwable);
            }

            public void onNetworkAvailabilityError(Throwable error) {
                logger.error("Unable to get network availability update", error);
            }
        }));
    }

    private void loadMguSupport() {
        // Read once in init; later changes to the vehicle's flag are not picked up until init runs
        // again.
        final Boolean mguSupported = vehicle.getMguSupported();

        // A null from the vehicle is treated as not supported.
        mguSupportedRelay.accept(mguSupported != null && mguSupported);
    }

    private void loadVehicleStatus() {
        // The in-progress state and its route are set before the request, so the view shows
        // loading even if the result arrives at once.
        updatePreparationStatus(PreparationState.LOADING_VEHICLE_STATUS_IN_PROGRESS);
        // forceLoad false lets the execution service answer from data it already has; polling
        // passes true to request fresh status.
        disposables.add(vehicleStatusObservable(false)
            .observeOn(schedulers.uiScheduler())
            .subscribe((Consumer<Boolean>) b -> onVehicleStatusLoaded(b), e -> onVehicleStatusError(e)));
    }

    private void onVehicleStatusLoaded(final Boolean hasPublicKey) throws Exception {
        // Reaching PREPARED here also runs checkExecutionState, which may rejoin a capture already
        // in progress.
        if (hasPublicKey) {
            logger.debug("VehicleStatus loaded: Public Key is set.");
            tracker.track(AnalyticsEvent.REMOTE360_CHECK_PUBLIC_KEY_PRESENT,
                new Pair<>(ParamKey.REMOTE360_PUBLIC_KEY_PRESENT, "hasPublicKey"));
            updatePreparationStatus(PreparationState.PREPARED);
        }
        else {
            logger.debug("VehicleStatus loaded: Public Key is NOT set.");
            tracker.track(AnalyticsEvent.REMOTE360_CHECK_PUBLIC_KEY_PRESENT,
                new Pair<>(ParamKey.REMOTE360_PUBLIC_KEY_NOT_PRESENT, "NoPublicKey"));
            updatePreparationStatus(PreparationState.WAITING_FOR_PUBLIC_KEY_UPLOAD);
        }
    }

    private void onVehicleStatusError(final Throwable error) throws Exception {
        logger.error("Unable to load VehicleStatus in Remote360 for vin " + vehicle.getVin(), error);
        // A failed load leaves the state at LOADING_VEHICLE_STATUS_FAILED, in which reset does
        // nothing.
        updatePreparationStatus(PreparationState.LOADING_VEHICLE_STATUS_FAILED);
    }

    private void uploadPublicKey() {
        logger.debug("Uploading Public Key...");
        // Setting the in-progress state first means a second reset during the upload matches none
        // of reset's branches and starts no second upload.
        updatePreparationStatus(PreparationState.PUBLIC_KEY_UPLOAD_IN_PROGRESS);
        tracker.track(AnalyticsEvent.REMOTE360_PUBLIC_KEY_UPLOAD_STARTED);

        // No observeOn is applied, so the status callbacks, and the routes they emit, run on
        // whatever thread the service uses.
        disposables.add(remoteService.fetchServiceResponse(vehicle.getVin())
            .subscribe((Consumer<ExecutionStatus>) e -> onPublicKeyUploadStatus(e),
                ex -> onPublicKeyUploadError(ex)));
    }

    private void onPublicKeyUploadStatus(final ExecutionStatus executionStatus) throws Exception {
        // Only INITIATED counts as accepted and starts polling; every other status marks the
        // upload as failed.
        if (executionStatus.getStatus() == RemoteExecutionStatus.INITIATED) {
            logger.debug("Public Key upload initiated");
            pollVehicleStatus();
        }
        else {
            logger.error("Unexpected ExecutionStatus for Remote360 Public Key upload: " + executionStatus);
            updatePreparationStatus(PreparationState.PUBLIC_KEY_UPLOAD_FAILED);
            tracker.track(AnalyticsEvent.REMOTE360_PUBLIC_KEY_UPLOAD_FAILED,
                new Pair<>(ParamKey.REMOTE360_ERROR_TYPE, "executePublicKeyUploadUnexpectedStatus"));
        }
    }

    private void onPublicKeyUploadError(final Throwable throwable) throws Exception {
        logger.error("Executing Remote360 Public Key upload failed", throwable);
        updatePreparationStatus(PreparationState.PUBLIC_KEY_UPLOAD_FAILED);
        tracker.track(AnalyticsEvent.REMOTE360_PUBLIC_KEY_UPLOAD_FAILED,
            new Pair<>(ParamKey.REMOTE360_ERROR_TYPE, "executePublicKeyUploadError"));
    }

    private void pollVehicleStatus() {

        vehicleStatusPolling().subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(final Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(final Boolean hasPublicKey) {
                // Values emitted during polling are only logged; the success decision is made in
                // onComplete.
                onVehicleStatusReceived(hasPublicKey);
            }

            public void onVehicleStatusReceived(Boolean hasPublicKey) {
                logger.debug("New Vehicle status received. Public Key set: " + hasPublicKey);
            }

            @Override
            public void onComplete() {
                // The outcome comes from the execution service's package check, not from the last
                // polled value, so a true emission alone does not mark the vehicle PREPARED.
                final boolean hasPublicKey = executionService.hasDownloadedPackage(vehicle.getVin());
                logger.debug("Checking Public Key upload status completed. Public Key set: " + hasPublicKey);

                if (hasPublicKey) {
                    updatePreparationStatus(PreparationState.PREPARED);
                    tracker.track(AnalyticsEvent.REMOTE360_PUBLIC_KEY_UPLOAD_SUCCESS);
                }
                else {
                    updatePreparationStatus(PreparationState.PUBLIC_KEY_UPLOAD_FAILED);
                    tracker.track(AnalyticsEvent.REMOTE360_PUBLIC_KEY_UPLOAD_FAILED,
                        new Pair<>(ParamKey.REMOTE360_ERROR_TYPE, "getVehicleStatusTimeout"));
                }
            }

            @Override
            public void onError(final Throwable throwable) {
                logger.error("Error while polling vehicle status.", throwable);
                updatePreparationStatus(PreparationState.PUBLIC_KEY_UPLOAD_FAILED);
                tracker.track(AnalyticsEvent.REMOTE360_PUBLIC_KEY_UPLOAD_FAILED,
                    new Pair<>(ParamKey.REMOTE360_ERROR_TYPE, "getVehicleStatusError"));
            }
        });
    }

    private Observable<Boolean> vehicleStatusPolling() {
        // Passes the single-request timeout of 10 seconds and a stop predicate with an overall
        // limit of 90 seconds to the retry helper.
        return RequestRetry.retryWithTimeout(() -> this.fetchVehicleStatus(),
            Integer.parseInt(ONE_TRIGGER_RESPONSE_TIMEOUT_SECONDS),
            retryPredicate(Long.parseLong(TCU_RESPONSE_TIMEOUT)));
    }

    private SingleSource fetchVehicleStatus() throws Exception {

        // Wraps a forced status load with a 5-second fixed delay, a retry count of 3 and a
        // predicate that accepts every error.
        return RxUtilsKt.retryWithFixedDelay(vehicleStatusObservable(true),
            Long.parseLong(VEHICLE_STATUS_UPDATE_SEPARATION),
            TimeUnit.SECONDS,
            Integer.parseInt(VEHICLE_STATUS_RETRY_COUNT),
            Remote360ViewModel::alwaysRetry);
    }

    private static Boolean alwaysRetry(Throwable throwable) {
        // Returns true for any error, so retrying is limited only by the count passed alongside
        // it.
        return true;
    }

    // Polling ends once the public key is reported as set or the timeout has elapsed.
    private BiPredicate<Boolean, Integer> retryPredicate(long timeoutSeconds) {
        return new BiPredicate<Boolean, Integer>() {
            // The start time is captured when the predicate is created, so the limit counts from
            // when polling is set up, not from the first attempt.
            private final long startTime = System.currentTimeMillis();
            private final long timeoutMillis = TimeUnit.SECONDS.toMillis(timeoutSeconds);

            @Override
            public boolean test(final Boolean result, final Integer attempts) {
                // Example with 90 seconds, so 90000 ms: a false result 30 s after creation gives
                // false and polling continues; at 90 s or later it gives true even while the
                // result is false; any true result stops at once. The attempt count is ignored.
                return result || System.currentTimeMillis() >= (startTime + timeoutMillis);
            }
        };
    }

    private Single<Boolean> vehicleStatusObservable(boolean forceLoad) {

        // Reduces the loaded vehicle status to whether a public key is present.
        return executionService.loadExecutionInfo(vehicle.getVin(), forceLoad).map(status -> hasPublicKey(status));
    }

    private static Boolean hasPublicKey(final VehicleStatus status) throws Exception {
        // Null, empty and whitespace-only keys all count as absent: "  " gives false, while any
        // key with a non-blank character gives true.
        return org.apache.commons.lang3.StringUtils.isNotBlank(status.getPublicKey());
    }
}
