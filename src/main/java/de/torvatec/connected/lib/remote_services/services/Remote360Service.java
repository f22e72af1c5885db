/*
 * Runs a Remote360 execution for one vehicle and reports its progress as a stream of
 * PictureServiceStatus values. getServiceResults checks the key material and returns a shared
 * Observable. Its first subscription stores its emitter in a field and asks the backend to start.
 * A pending start status leads to polling of Remote360Status, then to sequential download and
 * saving of the data packages, and finally to a termination request through reset. The fields vin,
 * eventId, pollingActive and emitter carry one execution's state between these steps, and each new
 * call overwrites them. Play protection lock times travel separately through
 * playProtectionLockTimeRelay.
 */
package de.torvatec.connected.lib.remote_services.services;

import android.annotation.SuppressLint;

import com.torvatec.remote.remoteCommunication.errors.ApiErrorResponse;
import com.torvatec.remote.remoteCommunication.errors.vehicle.VehicleError;
import com.torvatec.remote.remoteCommunication.remote360.DataPackage;
import com.torvatec.remote.remoteCommunication.remote360.Remote360Status;
import com.torvatec.remote.remoteCommunication.remote360.Remote360Status.ExecutionState;
import com.torvatec.remote.remoteCommunication.remote360.StatusHistory;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.util.RemoteServiceStatusUtils;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.errors.runtime.DetailedException;
import de.torvatec.connected.lib.errors.runtime.RuntimeFailureException;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.remote360.storage.CameraDirection;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote_services.events.PictureServiceStatus;
import de.torvatec.connected.lib.remote_services.events.ServiceStatusException;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeHolderException;
import de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore;
import de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy;
import de.torvatec.connected.lib.remoteservice.RemoteService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * Service to execute Remote360.
 */
public class Remote360Service
        extends BaseRemoteService<PictureServiceStatus>
        implements RemoteServiceApi {

    /**
     * Static but assigned in every constructor, so all instances log through the logger of the
     * most recently constructed one.
     */
    protected static Logger logger;
    /**
     * Terminal execution states handed to the progress condition; polling stops once one of them
     * is reached.
     */
    private static final ExecutionState[] finalExecutionStatuses = {ExecutionState.TERMINATED, ExecutionState.ERROR};
    /**
     * Rebuilt on every startPolling call and passed to pollRemote360Status as its stop condition.
     */
    private io.reactivex.functions.BiPredicate<Remote360Status, Integer> statusPollingSource;
    /**
     * Emitter of the current subscription, set inside the create block and used by the emitStatus,
     * emitError and emitComplete helpers. It stays null until the first subscription.
     */
    private ObservableEmitter<? super PictureServiceStatus> emitter;
    private final List<PictureServiceStatus> errorStatuses;
    /**
     * Set before polling starts and cleared on termination or on failed folder creation. A second
     * pending status therefore cannot start a second poll for the same execution.
     */
    private boolean pollingActive = false;
    /**
     * Inclusive bounds on the number of available packages that isDownloadReady accepts.
     * totalDataPackages also feeds the "remaining" count in the download log.
     */
    private final int minDataPackages;
    private final int totalDataPackages;
    private ExecutionStorage remote360Storage;
    /**
     * Play protection lock time in seconds; 0 means no lock. Its value is reset at each start and
     * on a LOCK_OK update. Being a BehaviorRelay, it replays its latest value to new subscribers.
     */
    public com.jakewharton.rxrelay2.BehaviorRelay<Integer> playProtectionLockTimeRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
    private ProcessWaitPolicy remoteExecutionClient;
    /**
     * Set from the start response in handleExecutionStatus and needed for polling, downloads and
     * termination. It is cleared again once the termination request finishes.
     */
    private String eventId;
    /**
     * Overwritten by each getServiceResults call and read by every later step, including reset.
     */
    private String vin;

    /**
     * Constructor.
     *
     * @param statusStore           Status store.
     * @param remoteService         Generic remote service layer.
     * @param remoteExecutionClient Process wait policy.
     * @param analyticsProvider     Service to present analytics tracking.
     * @param schedulerProvider     Scheduler Provider.
     * @param remote360Storage      Storage.
     * @param logger                Logger instance.
     */
    public Remote360Service(KeyedStatusStore statusStore,
                            RemoteService remoteService,
                            ProcessWaitPolicy remoteExecutionClient,
                            Analytics analyticsProvider,
                            SchedulerProvider schedulerProvider,
                            ExecutionStorage remote360Storage,
                            EventBus<Object> vinRelay,
                            Logger logger,
                            int minimumDataPackages,
                            int totalDataPackages) {
        // errorStatuses below lists the statuses that count as the cause when a status history in
        // the ERROR state is scanned.
        super("remote_service", analyticsProvider, remoteService, schedulerProvider,
                remoteExecutionClient,
                statusStore, vinRelay);
        Remote360Service.logger = logger;
        this.remote360Storage = remote360Storage;
        this.remoteExecutionClient = remoteExecutionClient;
        this.minDataPackages = minimumDataPackages;
        this.totalDataPackages = totalDataPackages;
        this.errorStatuses = Arrays.asList(PictureServiceStatus.REMOTE_SERVICE_ERROR,
                PictureServiceStatus.NO_DATA_CONNECTION,
                PictureServiceStatus.CAMERA_COULD_NOT_BE_ACTIVATED,
                PictureServiceStatus.BLOCKED_BY_ANOTHER_FUNCTION,
                PictureServiceStatus.IMAGES_TRANSFER,
                PictureServiceStatus.EXECUTED_BY_ANOTHER_USER,
                PictureServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK,
                PictureServiceStatus.REMOTE_360_DISABLED,
                PictureServiceStatus.WRONG_COUNTRY,
                PictureServiceStatus.VEHICLE_NOT_OK,
                PictureServiceStatus.NO_NETWORK_CONNECTION,
                PictureServiceStatus.FINAL_DATA_WITH_MISSING_IMAGES,
                PictureServiceStatus.NO_PUBLIC_KEY,
                PictureServiceStatus.TIMEOUT,
                PictureServiceStatus.UNKNOWN);
    }


    @SuppressLint("RxLeakedSubscription")
    @Override
    public Observable<PictureServiceStatus> getServiceResults(String vin, final String selectedPublicKeyId,
                                                     long timeoutDuration) {
        // vin is stored before the running check, so even a refused call replaces the vin that
        // reset and polling use.
        this.vin = vin;
        if (isRunning(vin)) {
            return Observable.error(new ServiceTypeHolderException(getStatus(vin)));
        }
        // Crypto must be initialised with the selected key id before the encrypted package key can
        // be read. A null key ends the call with an error before anything is sent to the backend.
        remote360Storage.initializeCryptoUsage2(selectedPublicKeyId);
        final String encryptedPackageKey = remote360Storage.getEncryptedPackageKey();
        if (encryptedPackageKey == null) {
            return Observable
                    .error(new RuntimeFailureException("Could not get encrypted package key for Remote360 Execution"));
        }

        // publish().autoConnect() runs the create block once, on the first subscription; later
        // subscribers share that single execution instead of each starting a new one.
        Observable<PictureServiceStatus> remoteExecutionStatusObservable = Observable
                .create(new ObservableOnSubscribe<PictureServiceStatus>() {
                            @Override
                            public void subscribe(final ObservableEmitter<PictureServiceStatus> emitter)
                                    throws Exception {


                                // Captured here so the emit helpers can reach this subscriber from
                                // the polling and download callbacks.
                                Remote360Service.this.emitter = emitter;

                                // Clears any lock time left from an earlier run; getRemainingCount
                                // filters out 0, so its subscribers see nothing until a new
                                // positive time arrives.
                                playProtectionLockTimeRelay.accept(0);

                                startExecution(selectedPublicKeyId,
                                        encryptedPackageKey,
                                        timeoutDuration)
                                        .subscribe(new io.reactivex.functions.Consumer<ExecutionStatus>() {
                                            @Override
                                            public void accept(ExecutionStatus executionStatus) throws Exception {
                                                handleExecutionStatus(executionStatus, timeoutDuration);
                                            }
                                        }, new io.reactivex.functions.Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // A start refused with the play protection lock code
                                                // triggers a separate fetch of the remaining lock
                                                // seconds. The error itself is still emitted to the
                                                // subscriber right after.
                                                if (throwable instanceof VehicleError) {
                                                    PictureServiceStatus pictureServiceStatus = RemoteServiceStatusUtils
                                                            .
                                                                    fromErrorCode(
                                                                            ((VehicleError) throwable).getErrorCode());
                                                    if (PictureServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK
                                                            .equals(pictureServiceStatus)
                                                            ) {
                                                        requestPlayProtectionLockTime();
                                                    }
                                                }
                                                emitError(throwable);
                                                reset();
                                            }
                                        });
                            }
                        }
                )
                .publish()
                .autoConnect();

        // Registers the service type and the shared observable under this vin in the base-class
        // store, before anyone has subscribed.
        storeStatus(vin, RemoteServiceType.REMOTE360);
        storeValue(vin, remoteExecutionStatusObservable);

        return remoteExecutionStatusObservable;

    }

    @Override
    protected Observable<PictureServiceStatus> transformResult(Observable<PictureServiceStatus> observable,
                                                      AnalyticsEvent analyticsEventSuccess,
                                                      AnalyticsEvent analyticsEventFailure) {
        //do nothing
        return null;
    }


    @Override
    public Single<ExecutionStatus> fetchServiceResponse(String vin) {
        // Uploads the Remote360 public key for the vehicle, subscribing on the background
        // scheduler.
        return remoteService.uploadRemote360PublicKey(vin).subscribeOn(schedulers.backgroundScheduler());
    }

    @Override
    public io.reactivex.Completable startRemoteService(final String vin, final String eventId, final String assetId) {
        // Copies the default asset folder for this vin, event and asset. Each of the three caught
        // exception types is replaced by a RuntimeIssueException with a fixed message.
        return io.reactivex.Completable.create(new io.reactivex.CompletableOnSubscribe() {
            @Override
            public void subscribe(io.reactivex.CompletableEmitter completableEmitter) throws Exception {
                try {
                    logger.info("Trying to prepare default assets for bowl.");
                    remote360Storage.copyAssetFolder(vin, eventId, assetId);
                    completableEmitter.onComplete();
                    logger.info("Preparation completed for default assets from bowl.");
                } catch (IllegalArgumentException | IOException | RuntimeIssueException e) {
                    completableEmitter
                            .onError(new RuntimeIssueException("Could not copy default Assets for Remote360"));
                }
            }
        }).subscribeOn(schedulers.backgroundScheduler());

    }

    @Override
    @SuppressLint("RxLeakedSubscription")
    public void reset() {
        // Both outcomes of the termination request end the subscriber's stream: completion
        // completes it and a failed request errors it. The emitter ignores these once it is
        // disposed.
        buildTerminationSignal().subscribe(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                emitComplete();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                emitError(throwable);
            }
        });

    }

    private io.reactivex.Completable buildTerminationSignal() {

        logger.debug("Trying to terminate Remote360 Service for vin: " + vin + " eventId: " + eventId);
        // A termination request is only possible once the start response has supplied an eventId.
        // Both its success and its error path clear pollingActive and eventId and hand the vin to
        // vinConsumer. The error still propagates to the caller.
        if (vin != null && eventId != null) {
            return remoteService.terminateRemote360Service(vin, eventId)
                    .subscribeOn(schedulers.backgroundScheduler())
                    .doOnComplete(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            logger.debug("Successfully terminated the Remote360 execution for vin: " + vin);
                            pollingActive = false;
                            eventId = null;
                            vinConsumer.accept(vin);
                        }
                    })
                    .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            logger.error("Couldn´t terminate the Remote360 Service for vin: " + vin + " and " +
                                    "eventId: " + eventId, throwable);
                            pollingActive = false;
                            eventId = null;
                            vinConsumer.accept(vin);
                        }
                    });
        }
        // Without vin or eventId, vinConsumer runs right away while the signal is being built, not
        // on subscription, and pollingActive is left unchanged.
        logger.debug("Did not send termination signal to backend because either vin or eventId were null. " +
                "Vin:" + vin + " eventId:" + eventId);

        try {
            vinConsumer.accept(vin);
        } catch (Exception e) {
            logger.error("onCompleteAction threw an error.", e);
        }

        return io.reactivex.Completable.complete();
    }

    @Override
    public Observable<Integer> getRemainingCount() {
        // Only positive lock times pass, e.g. values 0, 120, 0, 90 reach subscribers as 120 and
        // 90.
        return playProtectionLockTimeRelay.filter(new io.reactivex.functions.Predicate<Integer>() {
            @Override
            public boolean test(Integer integer) {
                return integer > 0;
            }
        });
    }


    private Single<ExecutionStatus> startExecution(final String selectedPublicKeyId,
                                              String encryptedPackageKey,
                                              long timeoutDuration) {

        // The two trailing arguments are passed as null. doOnError only logs through
        // notifyExecutionError; the error still reaches the consumer in getServiceResults.
        return remoteService
                .executeRemote360Service(vin,
                        selectedPublicKeyId,
                        encryptedPackageKey,
                        null,
                        null)
                .doOnSuccess(new io.reactivex.functions.Consumer<ExecutionStatus>() {
                    @Override
                    public void accept(ExecutionStatus packageKey) {
                        logger.info("Remote360 Execution started. Received status: {}", packageKey.getStatus());
                    }
                }).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable re) {
                        notifyExecutionError(re);
                    }
                });
    }


    @SuppressLint("RxLeakedSubscription")
    private void requestPlayProtectionLockTime() {
        // Fire and forget: a successful reply puts the lock seconds on the relay, and a failure is
        // only logged and never reaches the service subscriber.
        remoteService.getRemote360PlayProtectionLockTime(vin)
                .subscribe(new io.reactivex.functions.Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        onPlayProtectionLockTime(integer);
                    }

                    public void onPlayProtectionLockTime(Integer timeInSeconds) {
                        playProtectionLockTimeRelay.accept(timeInSeconds);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        onError(e);
                    }

                    public void onError(Throwable e) {
                        logger.error("An error occurred while requesting the play protection lock time for the vin " +
                                vin, e);
                    }
                });
    }


    private void handleExecutionStatus(ExecutionStatus executionStatus, long timeoutDuration) {
        // pendingStatuses comes from the base class. Any other start status, or a repeat while
        // polling is active, is only logged and nothing is emitted to the subscriber.
        if (Arrays.asList(pendingStatuses).contains(executionStatus.getStatus()) && !pollingActive) {
            logger.info("executeRemote360() successful. Starting polling of Remote360Status");
            eventId = executionStatus.getEventId();
            startPolling(timeoutDuration);

        } else {
            logger.error("executeRemote360() returned with executionStatus: " + executionStatus.getStatus().toString()
                    + " not starting polling yet");
        }
    }


    private void startPolling(final long timeoutDuration) {

        // timeoutSeconds from the base class bounds the polling; the timeoutDuration argument is
        // used later only as the folder name.
        statusPollingSource = remoteExecutionClient.createProgressCondition(
                timeoutSeconds, finalExecutionStatuses);
        // Set before subscribing so that a status arriving during subscription already sees
        // polling as active.
        pollingActive = true;

        remoteService
                .pollRemote360Status(vin, eventId, statusPollingSource)
                .subscribe(new Observer<Remote360Status>() {

                    private Remote360Status status;

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Remote360Status remote360Status) {
                        onStatus(remote360Status);
                    }

                    public void onStatus(Remote360Status remote360Status) {
                        status = remote360Status;
                        // Updates with an empty status history are stored as the latest status but
                        // emit nothing, because handleStatusUpdate reads the last history entry.
                        if (status.getStatusHistory().length > 0) {
                            // Passing this observer lets handleStatusUpdate call onError on it for
                            // an ERROR state. That ends the stream before emitStatus runs, so the
                            // returned status is then dropped by the disposed emitter.
                            PictureServiceStatus newStatus = handleStatusUpdate(this, remote360Status);
                            emitStatus(newStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitError(e);
                        notifyExecutionError(e);
                        reset();
                    }

                    @Override
                    public void onComplete() {
                        // status holds the last update seen, which decides below whether a
                        // download is possible.
                        logger.debug("Polling of Remote360Status completed. Status is: " + status.getExecutionStatus());
                        // A finished poll without enough packages, or without an xml package, ends
                        // in a ServiceTypeException and a termination request.
                        if (isDownloadReady(status)) {
                            emitStatus(PictureServiceStatus.STARTING_DOWNLOAD);
                            try {
                                // The timeoutDuration is turned into a string and passed as the
                                // second argument when the execution folder is created. If
                                // creation fails, no packages are downloaded and an error is
                                // emitted.
                                remote360Storage.getExecutionFolder(vin, String.valueOf(timeoutDuration));
                                logger.debug("Successfully created folder for current running Remote360 execution. " +
                                        "Vin: " + vin + " and eventId: " + eventId);
                                downloadDataPackages(status);
                            } catch (RuntimeIssueException | IllegalArgumentException e) {
                                logger.error("Could not create folder for remote360 execution", e);
                                emitError(e);
                                pollingActive = false;
                            }
                        } else {
                            logger.debug("Remote360 service ExecutionStatus polling was aborted by the cancel function!");
                            logger.debug("Not all data packages available on the server. " + status
                                    .getAvailablePackages().length
                                    + " out of " + totalDataPackages + " available.");
                            emitError(new ServiceTypeException(RemoteServiceType.REMOTE360));
                            reset();
                            pollingActive = false;
                        }
                    }
                });

    }

    private boolean isDownloadReady(Remote360Status status) {
        // Ready means the package count lies within [minDataPackages, totalDataPackages] and at
        // least one filename ends in "xml". With bounds 5 and 6, four packages give false; five
        // packages including "meta.xml" give true; five video packages alone give false.
        if (status.getAvailablePackages().length >= minDataPackages &&
                status.getAvailablePackages().length <= totalDataPackages) {
            DataPackage[] availablePackages = status.getAvailablePackages();
            for (DataPackage availablePackage : availablePackages) {
                if (availablePackage.getFilename().endsWith("xml")) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    private PictureServiceStatus handleStatusUpdate(Observer<Remote360Status> publishSubject, Remote360Status status) {
        // The mapped status always comes from the newest history entry, whatever the execution
        // state is.
        int statusHistory = status.getStatusHistory()[status.getStatusHistory().length - 1].getStatusCode();
        PictureServiceStatus newStatus = RemoteServiceStatusUtils.fromErrorCode(statusHistory);
        logger.debug("Remote360Status update received. Status code: "
                + statusHistory + " = " + newStatus.toString());

        if (PictureServiceStatus.PLAY_PROTECTION_LOCK_OK == newStatus) {
            playProtectionLockTimeRelay.accept(0);
        }

        if (ExecutionState.ERROR == status.getExecutionStatus()) {
            logger.debug("The Remote360ExecutionStatus from the latest status update was an" +
                    " " +
                    "ERROR");
            VehicleError error = new VehicleError();
            StatusHistory[] statusHistories = status.getStatusHistory();
            // Entries are scanned oldest first, and the first one whose mapped status is in
            // errorStatuses sets the error body. If none match, the VehicleError carries only the
            // service type.
            for (StatusHistory statusHistory1 : statusHistories) {
                PictureServiceStatus pictureServiceStatus = RemoteServiceStatusUtils
                        .fromErrorCode(statusHistory1
                                .getStatusCode());
                if (errorStatuses.contains(pictureServiceStatus)) {
                    logger.debug("The Remote360ExecutionStatus from the latest status update contained the following" +
                            " error:" + pictureServiceStatus.toString());
                    error.setError(new ApiErrorResponse.ErrorBody(statusHistory1.getStatusCode(), "An error status code was send from the server: " + statusHistory1.getStatusCode() + " = " + RemoteServiceStatusUtils
                            .fromErrorCode(
                                    statusHistory1.getStatusCode()).toString()));
                    break;
                }
            }
            error.setServiceType(RemoteServiceType.REMOTE360);
            publishSubject.onError(error);
        }
        return newStatus;
    }

    @SuppressLint("RxLeakedSubscription")
    private void downloadDataPackages(final Remote360Status status) {
        // Completable.concat downloads the packages one after another in their listed order. The
        // first failure stops the remaining downloads and goes to the error consumer.
        List<io.reactivex.Completable> downloadCompletables = new ArrayList<>();
        for (DataPackage aPackage : status.getAvailablePackages()) {
            downloadCompletables
                    .add(downloadDataPackage(vin, eventId, aPackage));
        }
        io.reactivex.Completable.concat(downloadCompletables).subscribe(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                // The cache gets one entry per filename, so success needs one distinct filename
                // per package. For example, two packages both named "a.mp4" leave a size of 1
                // against a length of 2, which takes the error branch.
                if (remote360Storage.getDownloadCache().size() ==
                        (status.getAvailablePackages().length)) {
                    // The download cache lives in storage and is shared across runs, so it is
                    // cleared on every outcome before the next execution starts.
                    remote360Storage.clearDownloadCache();
                    emitStatus(PictureServiceStatus.FINISHED);
                    emitComplete();
                    reset();
                } else {
                    remote360Storage.clearDownloadCache();
                    emitError(new ServiceTypeException(RemoteServiceType.REMOTE360));
                    reset();
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                remote360Storage.clearDownloadCache();
                emitError(throwable);
                reset();
            }
        });

    }

    private io.reactivex.Completable downloadDataPackage(final String vin, final String eventId, final DataPackage dataPackage) {
        return remoteService
                .downloadRemote360DataPackage(vin, eventId, dataPackage.getPackageId())
                .timeout(timeoutSeconds, TimeUnit.SECONDS)
                .retry(3L)
                .flatMapCompletable(new io.reactivex.functions.Function<byte[], io.reactivex.CompletableSource>() {
                    @Override
                    public io.reactivex.CompletableSource apply(byte[] bytes) throws Exception {
                        return onPackageDownloaded(bytes);
                    }

                    public io.reactivex.CompletableSource onPackageDownloaded(byte[] byteArray) throws Exception {
                        logger.debug("Downloaded Remote360 DataPackage " + dataPackage.getFilename() + " for vin: "
                                + vin + " and eventId: " + eventId);
                        // The cache entry is added before saving, so a package that fails to
                        // decrypt still counts toward the completeness check. For example, with a
                        // total of 6 and 2 entries the log reports 4 remaining.
                        remote360Storage.getDownloadCache().put(dataPackage.getFilename(), byteArray);
                        saveDataPackage(dataPackage, byteArray);
                        logger.debug("DataPackage " + dataPackage.getFilename() +
                                " (id=" + dataPackage.getPackageId() + ") successfully " +
                                "downloaded. " + (totalDataPackages - remote360Storage.getDownloadCache()
                                .size()) + " packages remaining.");
                        return io.reactivex.Completable.complete();
                    }
                })
                .onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.CompletableSource>() {
                    @Override
                    public io.reactivex.CompletableSource apply(Throwable throwable) throws Exception {
                        return onDownloadError(throwable);
                    }

                    public io.reactivex.CompletableSource onDownloadError(Throwable throwable) throws Exception {
                        logger.error("Error received while downloading Remote360 DataPackage for vin: " + vin + " and " +
                                "eventId: " + eventId);
                        // An "Error"-prefixed marker goes into the cache, and the failure is
                        // rethrown with the package filename attached, which stops the concat
                        // chain.
                        remote360Storage.getDownloadCache().put("Error" + dataPackage.getFilename(), new byte[0]);
                        return (io.reactivex.Completable.error(
                                new DetailedException(throwable, dataPackage.getFilename())));
                    }


                });
    }

    private void saveDataPackage(DataPackage dataPackage, byte[] byteArray) {
        // Failures here are reported through emitError but not rethrown, so the download chain
        // carries on; after such an error the subscriber's stream has ended and later emits are
        // ignored.
        try {
            remote360Storage.saveDownloadedFile(byteArray,
                    toCameraPosition(dataPackage.getFilename()), vin);
            logger.debug("Successfully saved downloaded Remote360 file with vin: " + vin + " eventId: " + eventId + " " +
                    "package name: " + dataPackage.getFilename());
        } catch (RuntimeIssueException e) {
            logger.error("Could not decrypt and save Package with filename: " + dataPackage.getFilename() +
                    "of vin: " + vin + "and eventId: " + eventId);
            emitError(new DetailedException(e.getMessage()));
        } catch (RuntimeFailureException e) {
            logger.error("Error in Crypto-Library. Downloaded Package " + dataPackage.getFilename() + " not " +
                    "processed further." + e.getLocalizedMessage());
            emitError(new RuntimeFailureException(e.getMessage()));
        }
    }

    private String toCameraPosition(String fileName) {
        // Four fixed video filenames map to a camera direction. Any other name passes through
        // unchanged, e.g. "meta.xml" stays "meta.xml".
        switch (fileName) {
            case "fr.mp4":
                return CameraDirection.FRONT.toString();
            case "re.mp4":
                return CameraDirection.REAR.toString();
            case "ri.mp4":
                return CameraDirection.RIGHT.toString();
            case "le.mp4":
                return CameraDirection.LEFT.toString();
            default:
                return fileName;
        }
    }

    private void notifyExecutionError(Throwable throwable) {
        // Only these three error types are logged; any other throwable passes through without a
        // log line.
        if (throwable instanceof ServiceTypeHolderException) {
            logger.error("RemoteServiceRunningError while executing Remote360: " + ((ServiceTypeHolderException)
                    throwable).serviceType.name());
        } else if (throwable instanceof ServiceStatusException) {
            logger.error("RemoteServiceExeuctionError while executing Remote360: " + ((ServiceStatusException)
                    throwable)
                    .getServiceStatus().getStatus());
        } else if (throwable instanceof VehicleError) {
            logger.error("ExecuteRemoteServiceError while executing Remote360: " + RemoteServiceStatusUtils
                    .fromErrorCode(((VehicleError) throwable).getErrorCode()));
        }
    }

    private void emitError(Throwable throwable) {
        // The emitter counts as disposed after its first terminal event, so repeated onError or
        // onComplete calls from reset and the error paths are dropped. Before the first
        // subscription it is null and nothing is emitted.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }

    private void emitStatus(PictureServiceStatus newStatus) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onNext(newStatus);
        }
    }

    private void emitComplete() {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
