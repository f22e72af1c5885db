/*
 * Drives a DeviceAgentService through one status relay. The service's state stream either marks
 * the status INITIALIZED or requests a retry. A delayed retry counter then resets the status or
 * marks it RETRY_FAILED_PERMANENTLY. Shared streams derived from that relay tell callers when the
 * agent is ready, initialized or given up. Commands that return Single or Completable wait for the
 * INITIALIZED status before calling the service, except fetchTransponderId when it already has a
 * cached id. A separate combined stream evaluates NFC, permission, feature-toggle and connectivity
 * checks.
 */
package de.torvatec.connected.lib.deviceagent;

import com.torvatec.deviceagent.DeviceAgentService;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.smartaccess.model.SecureElementIdsContainer;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.vehicleerrors.ApiMessageException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceAgentManagerImpl implements DeviceAgentManager {

    public static final Companion Companion = new Companion();

    private final Logger logger = LoggerFactory.getLogger("smart_access");

    private final SmartAccessFeatureToggleManager featureToggleManager;
    private final DeviceAgentService secureElementCommunicator;

    /**
     * Holds the two subscriptions made in the constructor and, when debug logging is on, the one
     * made by enableLogging.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Cached transponder id. The empty default means no id has been fetched yet;
     * fetchTransponderId checks for it and resetTransponderId restores it.
     */
    private final BehaviorRelay<String> transponderIdRelay = BehaviorRelay.createDefault("");
    /**
     * Receives a Unit whenever the service reports not ready or its state stream fails.
     * getRetryRelay also lets other code push one, and retryDecisions turns each Unit into a
     * decision.
     */
    private final PublishRelay<Unit> retryRelay;
    private final Observable<Boolean> retryDecisions;

    private final BehaviorRelay<InitializationStatus> initializationStatusRelay;
    private final Observable<Boolean> deviceAgentReady;
    private final Observable<Unit> deviceAgentInitialized;
    private final Observable<Unit> deviceAgentFailedPermanently;
    private final Observable<Boolean> preconditionsMet;
    private final Observable<String> transponderIdObservable;

    /**
     * Counts delayed retry requests since the service last reported ready. It is incremented in
     * retryDecisions and reset to 0 in subscribeToInitialization.
     */
    private int retryCount = 0;

    public DeviceAgentManagerImpl(SessionController permissionService, SmartAccessFeatureToggleManager featureToggleManager, DeviceAgentService secureElementCommunicator, ConnectivityStatus nfcInformationProvider) {
        this.featureToggleManager = featureToggleManager;
        this.secureElementCommunicator = secureElementCommunicator;

        // Both relays are assigned before the derived streams and subscriptions below reach them
        // through getInitializationStatus and getRetryRelay.
        PublishRelay<Unit> relay = PublishRelay.create();
        this.retryRelay = relay;
        // Each retry request is delayed; after five attempts the initialization is given up.
        retryDecisions = relay
                .delay(3L, TimeUnit.SECONDS)
                .map(it -> {
                    // Worked count: with no ready report in between, retry requests one to five
                    // give counts 1 to 5 and true, and the sixth gives 6 and false. Each decision
                    // arrives 3 seconds after its request, on the computation scheduler that delay
                    // uses by default.
                    retryCount++;
                    boolean shouldRetry = retryCount <= 5;
                    if (shouldRetry) {
                        logger.debug("Retrying DeviceAgent initialization: " + shouldRetry + ", # " + retryCount + " of 5");
                    } else {
                        logger.error("Max retries exceeded, Device Agent initialization failed permanently.");
                    }
                    return shouldRetry;
                });

        // Starts as NOT_INITIALIZED, so every subscriber to the streams derived from this relay
        // receives a status at once.
        BehaviorRelay<InitializationStatus> initial = BehaviorRelay.createDefault(InitializationStatus.NOT_INITIALIZED);
        this.initializationStatusRelay = initial;
        // Reduces the status to a boolean and drops repeats. For example, INITIALIZING followed by
        // NOT_INITIALIZED gives a single false.
        Observable<Boolean> initializedStatus =
                getInitializationStatus()
                        .map(it -> {
                            logger.debug("Current DeviceAgent initialization status: " + it);
                            return (it == InitializationStatus.INITIALIZED);
                        })
                        .distinctUntilChanged();
        // replay(1).refCount() shares one upstream subscription and hands the latest value to late
        // subscribers. When the last subscriber leaves, the upstream is disposed and is set up
        // again on the next subscription.
        Observable<Boolean> readyShared = RxUtilsKt.subscribeOnIO(initializedStatus)
                .replay(1)
                .refCount();
        deviceAgentReady = readyShared;

        // Emits a Unit for every INITIALIZED value pushed to the relay, with no deduplication, and
        // replays the last one to new subscribers. awaitDeviceAgentInitialized depends on this
        // stream.
        Observable<Unit> initializedShared = getInitializationStatus()
                .filter(IsInitializedPredicate.INSTANCE)
                .map(IgnoreStatusMapper2.INSTANCE)
                .doOnNext(unit -> logger.info("Emitting DeviceAgent initialized."))
                .replay(1)
                .refCount();
        deviceAgentInitialized = initializedShared;

        // Emits once the retry logic pushes RETRY_FAILED_PERMANENTLY, turning that status into a
        // plain failure signal. The replay lets later subscribers still receive it.
        Observable<Unit> failedShared = getInitializationStatus()
                .filter(IsRetryFailedPermanentlyPredicate.INSTANCE)
                .map(IgnoreStatusMapper.INSTANCE)
                .doOnNext(unit -> logger.error("Emitting DeviceAgent failed to initialize permanently."))
                .replay(1)
                .refCount();
        deviceAgentFailedPermanently = failedShared;

        // Re-evaluated only after both source streams have emitted once, and then whenever either
        // emits a new distinct value. The other four checks are read synchronously at that moment,
        // so a change in them alone produces no new value.
        Observable<Boolean> preconditions = Observable.combineLatest(
                nfcInformationProvider.connectivityChanges().distinctUntilChanged(),
                permissionService.observeState().distinctUntilChanged(),
                (BiFunction)new BiFunction() {
                    public Object apply(Object first, Object second) {
                        return this.combinePreconditions((Boolean)first, (Boolean)second);
                    }

                    public final boolean combinePreconditions(boolean nfcState, boolean permissionState) {
                        boolean deviceNfcState = DeviceAgentManagerImpl.this.isNfcEnabled();
                        boolean featureToggleState = featureToggleManager.isSmartAccessEnabled();
                        boolean phoneStateState = featureToggleManager.isSmartAccessEligible();
                        boolean connectivityStatus = nfcInformationProvider.isOnline();
                        DeviceAgentManagerImpl.this.logPreconditions(nfcState, permissionState, featureToggleState, deviceNfcState, connectivityStatus, phoneStateState);
                        // All six flags must be true. For example, NFC and permission true but
                        // isOnline false yields false.
                        return nfcState && permissionState && featureToggleState && deviceNfcState && phoneStateState && connectivityStatus;
                    }
                }
        ).replay(1).refCount();
        preconditionsMet = preconditions;

        // Starts listening to the service state and to retry decisions as soon as the object is
        // built.
        disposables.addAll(subscribeToInitialization(), subscribeToRetries());
        // distinctUntilChanged hides repeated stores of the same id. Because the relay holds its
        // latest value, a new subscriber first sees the empty string unless an id has already been
        // stored.
        Observable<String> idObservable = transponderIdRelay
                .onErrorReturn(EmptyStringOnError.INSTANCE)
                .distinctUntilChanged();
        transponderIdObservable = idObservable;
    }

    @Override
    public BehaviorRelay<InitializationStatus> getInitializationStatus() {
        return this.initializationStatusRelay;
    }

    @Override
    public Observable<Boolean> getDeviceAgentReady() {
        return deviceAgentReady;
    }

    @Override
    public Observable<Unit> getDeviceAgentInitialized() {
        return deviceAgentInitialized;
    }

    @Override
    public Observable<Unit> getDeviceAgentFailedPermanently() {
        return deviceAgentFailedPermanently;
    }

    /**
     * Succeeds with the first Unit from deviceAgentInitialized. Because the status relay keeps its
     * current value, this succeeds at once when the status is already INITIALIZED; otherwise it
     * stays pending until that status is pushed.
     */
    private Single<Unit> awaitDeviceAgentInitialized() {
        return getDeviceAgentInitialized().take(1L).singleOrError();
    }

    @Override
    public Observable<Boolean> observePreconditionsMet() {
        return preconditionsMet;
    }

    /**
     * Logs the first three flags in one debug line. Each of the other three is logged at debug
     * when true and at warn when false.
     */
    private void logPreconditions(boolean nfcState, boolean permissionState, boolean featureToggleState, boolean deviceNfcState, boolean connectivityStatus, boolean phoneStateState) {
        logger.debug("Checking for SmartAccess Preconditions."
                + " is NFC enabled: " + nfcState
                + ", is PSP given: " + permissionState
                + ", FeatureToggle enabled: " + featureToggleState
        );
        if (phoneStateState) {
            logger.debug("EligibilityCheck: " + phoneStateState);
        } else {
            logger.warn("FeatureToggle true and enabled: " + phoneStateState);
        }

        if (connectivityStatus) {
            logger.debug("deviceSupportsNfc: " + connectivityStatus);
        } else {
            logger.warn("Device is not compatible because NFC is not supported.");
        }

        if (deviceNfcState) {
            logger.debug("SKMS Library available: " + deviceNfcState);
        } else {
            logger.warn("Device is not compatible because openmobileAPI library is not available on this device.");
        }
    }

    /**
     * Applies each retry decision to the status relay. True resets it to NOT_INITIALIZED; false
     * sets RETRY_FAILED_PERMANENTLY, which deviceAgentFailedPermanently then emits. Under the Rx
     * contract, an error only gets logged and ends this subscription.
     */
    private Disposable subscribeToRetries() {
        return retryDecisions.subscribe(
                shouldRetry -> {
                    if (shouldRetry) {
                        logger.info("Retry DeviceAgent initialization\u2026, first re-setting initialization status\u2026");
                        getInitializationStatus().accept(InitializationStatus.NOT_INITIALIZED);
                    } else {
                        logger.info("Retrying to initialize the DeviceAgent failed permanently.");
                        getInitializationStatus().accept(InitializationStatus.RETRY_FAILED_PERMANENTLY);
                    }
                },
                error -> logger.error("Error on subscribing to DeviceAgent retry mechanism\u2026", error));
    }

    @Override
    public Observable<String> getTransponderId() {
        return transponderIdObservable;
    }

    /**
     * Waits for INITIALIZED, then returns the service's isSupported answer.
     */
    @Override
    public Single<Boolean> checkAppletStatus() {
        Single<Unit> initialized = awaitDeviceAgentInitialized();
        return initialized.flatMap(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return secureElementCommunicator.isSupported();
        });
    }

    @Override
    public void resetTransponderId() {
        logger.debug("Resetting locally stored applet transponderId to an empty string");
        transponderIdRelay.accept("");
    }

    /**
     * Returns the cached id when it is non-empty. Otherwise it waits for INITIALIZED, asks the
     * service's getAgentVersion and stores the answer in the relay, so later calls reuse it.
     * Example: after resetTransponderId the relay holds an empty string, so the next call queries
     * the service again.
     */
    public Single<String> fetchTransponderId() {
        String currentTransponderId = (String) transponderIdRelay.getValue();
        Intrinsics.checkExpressionValueIsNotNull(currentTransponderId, "currentTransponderId");
        Single<String> result;
        if (((CharSequence) currentTransponderId).length() == 0 ? true : false) {
            result = awaitDeviceAgentInitialized()
                    .flatMap(it -> {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return secureElementCommunicator.getAgentVersion()
                                .doOnSuccess(new Consumer() {
                                    public void accept(Object value) {
                                        this.storeTransponderId((String)value);
                                    }

                                    public final void storeTransponderId(String transponderId) {
                                        transponderIdRelay.accept(transponderId);
                                        logger.debug("TransponderId of applet is " + transponderId);

                                    }
                                });
                    });
        } else {
            result = Single.just(currentTransponderId);
        }
        return result;
    }

    /**
     * Waits for INITIALIZED, then runs isInitialized when active is true or isDeviceReady when it
     * is false. Both go through retryOnFailure, so a false answer becomes an ApiMessageException
     * and is retried.
     */
    @Override
    public Single<Boolean> setAppletStatus(boolean active) {
        Single<Unit> initialized = awaitDeviceAgentInitialized();
        return initialized.flatMap(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return active ? retryOnFailure(secureElementCommunicator.isInitialized())
                    : retryOnFailure(secureElementCommunicator.isDeviceReady());
        });
    }

    /**
     * Listens to the service's ready state. True resets the retry count and marks INITIALIZED;
     * false, or an error, sends a retry request. Under the Rx contract an error also ends this
     * subscription, so it sees no later state.
     */
    private Disposable subscribeToInitialization() {
        return secureElementCommunicator.observeState()
                .subscribe(isReady -> {
                    Intrinsics.checkExpressionValueIsNotNull(isReady, "isReady");
                    if (isReady) {
                        // Resetting here gives each new run of failures the full five retries.
                        retryCount = 0;
                        getInitializationStatus().accept(InitializationStatus.INITIALIZED);
                        logger.info("Successfully initialized BMWSecureElementLibrary / DeviceAgent.");
                    } else {
                        logger.warn("DeviceAgent not initialized\u2026 trying to retry initialization\u2026");
                        getRetryRelay().accept(Unit.INSTANCE);
                    }
                }, error -> {
                    logger.warn("Error while listening to secure element service initialization", error);
                    getRetryRelay().accept(Unit.INSTANCE);
                });
    }

    /**
     * Waits for INITIALIZED, then fetches the device id from the service and logs it on success.
     * Errors pass through doOnSuccess untouched.
     */
    @Override
    public Single<String> getSecureElementId() {
        Single<Unit> initialized = awaitDeviceAgentInitialized();
        return initialized.flatMap(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return secureElementCommunicator.getDeviceId()
                    .doOnSuccess(new Consumer() {
                        public void accept(Object value) {
                            this.logSecureElementId((String)value);
                        }

                        public final void logSecureElementId(String it) {
                            logger.debug("SecureElementId is " + it);

                        }
                    });
        });
    }

    /**
     * Public access to the retry relay. Any Unit accepted here goes through the same 3-second
     * delay and counter as a not-ready report.
     */
    public final PublishRelay<Unit> getRetryRelay() {
        return this.retryRelay;
    }

    /**
     * Waits for INITIALIZED, then returns the service's isVehicleReady answer.
     */
    @Override
    public Single<Boolean> isAppletInstalled() {
        Single<Unit> initialized = awaitDeviceAgentInitialized();
        return initialized.flatMap(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return secureElementCommunicator.isVehicleReady();
        });
    }

    @Override
    public Observable<Boolean> observeReadyForUse() {
        // flatMapSingle forwards the error from the false branch and so ends the whole stream.
        // With the default NOT_INITIALIZED status the first value is false, so subscribing before
        // initialization yields this error at once.
        Observable<Boolean> readyForUse = getDeviceAgentReady().flatMapSingle(isReady -> {
            Intrinsics.checkParameterIsNotNull(isReady, "isReady");
            Single<Boolean> result;
            if (isReady) {
                result = secureElementCommunicator.isAgentRunning();
            } else {
                result = Single.error(new Throwable("DeviceAgent not ready for use"));
                Intrinsics.checkExpressionValueIsNotNull(result, "Single.error(Throwable(\"\u2026gent not ready for use\"))");
            }
            return result;
        });
        return readyForUse;
    }

    // Turns a false command result into an error and retries up to three times on ApiMessageException.
    private Single<Boolean> retryOnFailure(Single<Boolean> command) {
        // RxJava passes the predicate a count that starts at 1 for the first failure. Counts 1 and
        // 2 resubscribe and count 3 gives up, so command is subscribed at most three times. Any
        // error that is not an ApiMessageException fails on its first occurrence.
        return command
                .map(CommandResultValidator.INSTANCE)
                .retry(new BiPredicate<Integer, Throwable>() {
                    @Override
                    public final boolean test(Integer retryAttempt, Throwable error) {
                        Intrinsics.checkParameterIsNotNull(error, "error");
                        // Logged for every error the predicate sees, including the last one and
                        // errors that are not retried.
                        logger.warn("Command failed to be executed. Retry #" + retryAttempt + " out of 3");
                        return Intrinsics.compare(retryAttempt.intValue(), 3) < 0 && error instanceof ApiMessageException;

                    }
                });
    }

    /**
     * Returns the service's isActive value. The preconditions combiner reads it on each
     * evaluation.
     */
    public boolean isNfcEnabled() {
        return this.secureElementCommunicator.isActive();

    }

    @Override
    public void stopScriptPolling() {
        // Acts only when the current status is INITIALIZED. In any other status it logs an error
        // and returns without calling the service or throwing.
        if (this.getInitializationStatus().getValue() == InitializationStatus.INITIALIZED) {
            logger.debug("Stopping script polling from TSM");
            secureElementCommunicator.stopListening();
        } else {
            logger.error("Couldn't stop script polling,"
                    + " current deviceAgentInitializationStatus == "
                    + this.getInitializationStatus().getValue()
            );
        }
    }

    @Override
    public void startScriptPolling() {
        // Same status guard as stopScriptPolling: the service is called only when the status is
        // INITIALIZED, and otherwise an error is logged.
        if (this.getInitializationStatus().getValue() == InitializationStatus.INITIALIZED) {
            logger.debug("Starting script polling from TSM");
            secureElementCommunicator.startListening();
        } else {
            logger.error("Couldn't start script polling,"
                    + " current deviceAgentInitializationStatus == "
                    + this.getInitializationStatus().getValue()
            );
        }
    }

    @Override
    public Completable storeVehicleDataPackage(byte[] apduDataPackage) {
        // A null array is rejected here, at call time, before any waiting starts. The Completable
        // then waits for INITIALIZED and completes when sendVehicleDataCommand does.
        Intrinsics.checkParameterIsNotNull(apduDataPackage, "apduDataPackage");
        Completable result = awaitDeviceAgentInitialized().flatMapCompletable(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return secureElementCommunicator.sendVehicleDataCommand(apduDataPackage)
                    .doOnComplete(new Action() {
                        public final void run() {
                            logger.debug("Successfully stored VehicleDataPackage in SecureElement");

                        }
                    });
        });
        return result;
    }

    @Override
    public Single<String> sendApduTan(byte[] apduTan) {
        // Rejects a null array at call time, then waits for INITIALIZED and returns the service's
        // sendApduTan answer.
        Intrinsics.checkParameterIsNotNull(apduTan, "apduTan");
        Single<Unit> initialized = awaitDeviceAgentInitialized();
        return initialized.flatMap(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return secureElementCommunicator.sendApduTan(apduTan);
        });
    }

    @Override
    public Single<SecureElementIdsContainer> getSmartAccessInfo() {
        // Waits for INITIALIZED, then requests the secure element id and the transponder id. Each
        // is wrapped by RxUtilsKt.handleErrorForString with its own message, and the two are
        // zipped with the secure element id first. The zip succeeds only when both wrapped Singles
        // succeed.
        Single<Unit> initialized = awaitDeviceAgentInitialized();

        return initialized.flatMap(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Single<String> secureElementId = getSecureElementId();
            Logger errorLogger = logger;
            Intrinsics.checkExpressionValueIsNotNull(errorLogger, "logger");
            Single<String> seIdHandled = RxUtilsKt.handleErrorForString(secureElementId,
                    "Something went wrong, when trying to get the SecureElementId", errorLogger);
            Single<String> transponderId = fetchTransponderId();
            errorLogger = logger;
            Intrinsics.checkExpressionValueIsNotNull(errorLogger, "logger");
            return seIdHandled.zipWith(
                            RxUtilsKt.handleErrorForString(transponderId,
                                    "Something went wrong, when trying to get the AppletTransponderId",
                                    errorLogger),
                    SmartAccessInfoCombiner.INSTANCE);
        });
    }

    @Override
    public void initialize() {
        // Marks the status INITIALIZING, enables service logging when the debug flag is set, then
        // calls the service's release. INITIALIZED or a retry follows only from what the service's
        // observeState stream later emits.
        logger.info("Starting initialization of Secure Element library.");
        getInitializationStatus().accept(InitializationStatus.INITIALIZING);
        enableLogging();
        secureElementCommunicator.release();
    }

    private void enableLogging() {
        // Only when the app's isDebugRequestExternalWritableStorage flag is set does it call the
        // service's initialize(true). The outcome is only logged, and the subscription is kept in
        // disposables.
        boolean debugLoggingEnabled = ConnectedApp.Companion.getInstance().isDebugRequestExternalWritableStorage();
        if (!debugLoggingEnabled) {
            logger.debug("No logging for DeviceAgent!");
        } else {
            Disposable disposable = secureElementCommunicator.initialize(true)
                    .subscribe(new Consumer() {
                        public void accept(Object value) {
                            this.logEnabled((Unit)value);
                        }

                        public final void logEnabled(Unit unit) {
                            logger.debug("DeviceAgent logging was successfully enabled.");
                        }
                    }, new Consumer() {
                        public void accept(Object value) {
                            this.logEnableError((Throwable)value);
                        }

                        public final void logEnableError(Throwable it) {
                            logger.error("DeviceAgent logging could not be enabled. ", it);
                        }
                    });
            disposables.add(disposable);
        }
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
