/*
 * Exposes smart access as reactive streams and commands built on the secure element proxy, the
 * smart access repository and local storage. The constructor builds its shared streams once:
 * activation status, key count and key usability. Each of these combines readiness and
 * initialization signals from the proxy with the repository's container stream. It then calls
 * addSubscriptions, which starts long-lived subscriptions kept in one CompositeDisposable for the
 * startup data-package update, contactless activation, login refresh, device-agent initialization
 * and eligibility check. Activation status comes from comparing the ids read from the secure
 * element with the backend and swap ids carried by the container. Storage caches compatibility,
 * key count and the usable-key flag, and those cached values are used when a container arrives
 * with errors.
 */
package de.torvatec.connected.lib.smartaccess.services;

import com.torvatec.deviceagent.exception.DeviceAgentNotInitializedException;
import com.brilavio.deviceagent.SecureElementNotFoundException;
import com.brilavio.deviceagent.SkmsAgentException;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import de.torvatec.connected.lib.common.base64.Base64Decoder;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.deviceagent.InitializationStatus;
import de.torvatec.connected.lib.vehicleerrors.MessageException;
import de.torvatec.connected.lib.vehicleerrors.NoVehicleDataPackagesAvailableException;
import de.torvatec.connected.lib.notifications.push.event.PushEventType;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.smartaccess.access.AccessChecker;
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;
import de.torvatec.connected.lib.smartaccess.model.DigitalKeyStatus;
import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.SecureElementIdsContainer;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessContainer;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.model.VehicleDataPackage;
import de.torvatec.connected.lib.smartaccess.repository.SmartAccessRepository;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Smart access service backed by the secure element proxy, the smart access request repository and local storage.
 */
public final class SmartAccessServiceImpl3 implements SmartAccessService {

    /**
     * Source of the local secure element id, the id pair from getSmartAccessInfo, applet state,
     * readiness streams and the writes of APDU TANs and data packages. Every command that needs
     * the device id starts from getSecureElementId or getSmartAccessInfo on this object.
     */
    private final DeviceAgentManager secureElementProxy;

    /**
     * Turns the base64 strings received from the repository or caller (APDU TAN, APDU data
     * package) into bytes before they are handed to the secure element.
     */
    private final Base64Decoder base64EncoderDecoder;

    /**
     * Supplies the container, slot and vehicle streams and performs every backend request made
     * here. Its getSmartAccessContainer stream is the input of most derived observables built in
     * the constructor.
     */
    private final SmartAccessRepository smartAccessRequestRepository;

    /**
     * Only its loginEvents stream is used, by the login refresh subscription and by the applet
     * check that runs after each login.
     */
    private final Session2 eventsProvider;

    /**
     * Consulted only in checkDigitalKeyPresence, where hasActiveUserSlot lets a valid container
     * without an active permission still count as holding a usable slot.
     */
    private final AccessChecker smartAccessExpiryDateHelper;

    /**
     * Persistent store for compatibility, the contactless-activation flag, the cached key count,
     * the cached usable-key flag and the read-phone-state preference. Reads happen on each call,
     * so values written by one flow are seen by the next read in another.
     */
    private final SmartAccessStorage smartAccessStorage;

    /**
     * Toggles are queried every time a rule or mapper runs, not once at construction. An exception
     * is updateVehicleDataPackagesOnAppStart, which reads the smart access toggle only while the
     * constructor runs.
     */
    private final SmartAccessFeatureToggleManager smartAccessFeatureToggleManager;

    /**
     * Started, scheduled, canceled or reset by the commands, by the notification handler and by
     * the login and contactless subscriptions.
     */
    private final SmartAccessJobServiceScheduler smartAccessJobServiceScheduler;

    /**
     * Used once, to track the permission-activated event in handleNotification.
     */
    private final Analytics analyticsSender;

    private final Logger logger = LoggerFactory.getLogger("smart_access");

    /**
     * Holds every subscription started during construction, both those returned to
     * addSubscriptions and those added directly by the startup update and contactless activation.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Emissions of this stream mean the device agent is initialized. Every flow here that needs an
     * initialized agent flatMaps on it through observePhoneState.
     */
    private final Observable<Unit> deviceAgentInitialized;

    /**
     * Readiness of the device agent as booleans. deviceActivationStatusState switches on each
     * value.
     */
    private final Observable<Boolean> deviceAgentReady;

    private final Observable<SmartAccessContainer> containerObservable;

    /**
     * Emits Unit when the accumulated usability result passes its filter. The stream is shared and
     * replayed through replay(1).refCount().
     */
    private final Observable<Unit> digitalKeyUsable;

    /**
     * Latest container chosen from the NFC, permission, readiness and container streams. It drives
     * the activation-status lookup.
     */
    private final Observable<SmartAccessContainer> preconditionsObservable;

    /**
     * Shared activation status derived from preconditionsObservable. It stays connected after the
     * first subscriber and replays the last status.
     */
    private final Observable<DigitalKeyStatus> deviceActivationStatusObservable;

    /**
     * Count of vehicles and user slots, taken from the container or, on error, from storage, with
     * repeated values dropped.
     */
    private final Observable<Integer> numberOfDigitalKeys;

    /**
     * Activation status gated by device-agent readiness. observeKeys returns it.
     */
    private final Observable<DigitalKeyStatus> deviceActivationStatusState;

    /**
     * The NFC provider and the permission service are not stored. They are used only to build
     * preconditionsObservable. All other dependencies are assigned first because the derived
     * streams below read these fields.
     */
    public SmartAccessServiceImpl3(DeviceAgentManager secureElementProxy,
                                   Base64Decoder base64EncoderDecoder,
                                   ConnectivityStatus nfcInformationProvider,
                                   SmartAccessRepository smartAccessRequestRepository,
                                   Session2 eventsProvider,
                                   AccessChecker smartAccessExpiryDateHelper,
                                   SmartAccessStorage smartAccessStorage,
                                   SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
                                   SmartAccessJobServiceScheduler smartAccessJobServiceScheduler,
                                   Analytics analyticsSender,
                                   SessionController permissionService) {
        this.secureElementProxy = secureElementProxy;
        this.base64EncoderDecoder = base64EncoderDecoder;
        this.smartAccessRequestRepository = smartAccessRequestRepository;
        this.eventsProvider = eventsProvider;
        this.smartAccessExpiryDateHelper = smartAccessExpiryDateHelper;
        this.smartAccessStorage = smartAccessStorage;
        this.smartAccessFeatureToggleManager = smartAccessFeatureToggleManager;
        this.smartAccessJobServiceScheduler = smartAccessJobServiceScheduler;
        this.analyticsSender = analyticsSender;

        // The three source streams must be assigned before the derived ones.
        // preconditionsObservable calls observeLocation eagerly, so containerObservable has to be
        // set by then or combineLatest would receive null.
        deviceAgentInitialized = secureElementProxy.getDeviceAgentInitialized();
        deviceAgentReady = secureElementProxy.getDeviceAgentReady();
        containerObservable = smartAccessRequestRepository.getSmartAccessContainer();
        // Each usability boolean goes through ContainerFromBoolean, is accumulated by scan with
        // CombineContainers, is filtered by ShouldEmitContainer and is then mapped by
        // DiscardContainer. replay(1).refCount() shares one upstream subscription among all
        // observers and hands the last value to late subscribers. It also drops the upstream when
        // the last observer unsubscribes and reconnects on the next subscription.
        digitalKeyUsable = observeServiceStatus()
                .map(ContainerFromBoolean.INSTANCE)
                .scan(CombineContainers.INSTANCE)
                .filter(ShouldEmitContainer.INSTANCE)
                .map(DiscardContainer.INSTANCE)
                .replay(1)
                .refCount();
        // combineLatest emits only after all four sources have emitted at least once.
        // distinctUntilChanged on the NFC, permission and ready-for-use streams stops equal
        // repeated values from causing a new status lookup. Every container emission still
        // triggers a lookup.
        preconditionsObservable = Observable.combineLatest(
                nfcInformationProvider.connectivityChanges().distinctUntilChanged(),
                permissionService.observeState().distinctUntilChanged(),
                secureElementProxy.observeReadyForUse().distinctUntilChanged(),
                observeLocation(),
                ContainerSelector.INSTANCE
        );
        // switchMapSingle drops the pending lookup when a newer container arrives, so only the
        // latest container's result is emitted. replay(1).autoConnect(1) connects upstream on the
        // first subscriber and never disconnects. Later subscribers get the last status
        // immediately.
        deviceActivationStatusObservable = preconditionsObservable
                .switchMapSingle(new Function<SmartAccessContainer, Single<DigitalKeyStatus>>() {
                    @Override
                    public Single<DigitalKeyStatus> apply(SmartAccessContainer t) {
                        return determineDeviceActivationStatus(t);
                    }

                    // Backend and swap ids are captured from the container before the secure
                    // element is read. The log line and the resolver therefore use the same
                    // snapshot, and null ids have already become empty strings.
                    public final Single<DigitalKeyStatus> determineDeviceActivationStatus(SmartAccessContainer smartAccessContainer) {
                        final SecureElementIdsContainer backendIds = getBackendSeIds(smartAccessContainer);
                        final SecureElementIdsContainer swapIds = getSwapSeIds(smartAccessContainer);
                        logger.debug("Determining current deviceActivationStatus: backendSeId=" + backendIds.getSeId() + ", backendTransponderId=" + backendIds.getTransponderId() + ", swapSeId=" + swapIds.getSeId() + ", swapTransponderId=" + swapIds.getTransponderId());

                        // The local ids are read from the secure element again for every
                        // container, then compared with the captured backend and swap ids by
                        // resolveDeviceActivationStatus.
                        return secureElementProxy.getSmartAccessInfo().map(new Function<SecureElementIdsContainer, DigitalKeyStatus>() {
                            @Override
                            public DigitalKeyStatus apply(SecureElementIdsContainer t) {
                                return toActivationStatus(t);
                            }

                            public final DigitalKeyStatus toActivationStatus(SecureElementIdsContainer secureElementIdsContainer) {
                                return resolveDeviceActivationStatus(secureElementIdsContainer, backendIds, swapIds);
                            }
                        }).onErrorReturn(new Function<Throwable, DigitalKeyStatus>() {
                            @Override
                            public DigitalKeyStatus apply(Throwable t) {
                                logger.error("Error happened in determining deviceActivationStatus", t);
                                return DigitalKeyStatus.INVALID;
                            }
                        });
                    }
                })
                .onErrorReturn(new Function<Throwable, DigitalKeyStatus>() {
                    @Override
                    public DigitalKeyStatus apply(Throwable t) {
                        return toErrorStatus(t);
                    }

                    public final DigitalKeyStatus toErrorStatus(Throwable it) {
                        logger.error("Error happened in determining deviceActivationStatus", it);
                        return DigitalKeyStatus.INVALID;
                    }
                })
                .replay(1)
                .autoConnect(1);
        // The mapping is not shared: each subscriber runs it separately, so each subscriber also
        // writes the count to storage. distinctUntilChanged then suppresses repeats, so for
        // example counts 2, 2, 3 emit 2 and 3.
        numberOfDigitalKeys = observeLocation()
                .map(new Function<SmartAccessContainer, Integer>() {
                    @Override
                    public Integer apply(SmartAccessContainer t) {
                        return toNumberOfVehicles(t);
                    }

                    public final int toNumberOfVehicles(SmartAccessContainer newContainer) {
                        final int vehiclesAndSlots;

                        // The cache is used only when the container has an error and its count is
                        // zero or less. An errored container reporting 3 still emits and stores 3.
                        // A valid container reporting 0 stores and emits 0, replacing any cached
                        // value.
                        if (!newContainer.isErrorFree() && newContainer.getVehicleAndSlotCount() <= 0) {
                            logger.warn("Can not determine number of vehicles and slots from newContainer; there was an exception. Using cache.");
                            vehiclesAndSlots = smartAccessStorage.getNumberOfVehiclesAndUserSlots();
                        } else {
                            logger.info("Number of vehicles and/or slots = " + newContainer.getVehicleAndSlotCount());
                            smartAccessStorage.setNumberOfVehiclesAndUserSlots(newContainer.getVehicleAndSlotCount());
                            vehiclesAndSlots = newContainer.getVehicleAndSlotCount();
                        }

                        return vehiclesAndSlots;
                    }
                })
                .distinctUntilChanged();
        // switchMap keeps only the newest inner flow. After ready=true, a later false cancels the
        // status flow started earlier and emits INVALID.
        deviceActivationStatusState = observeExpressMode()
                .switchMap(new Function<Boolean, Observable<DigitalKeyStatus>>() {
                    @Override
                    public Observable<DigitalKeyStatus> apply(Boolean t) {
                        return toStatusFlow(t);
                    }

                    // When ready is true, each initialized emission subscribes again to the shared
                    // status stream and receives its replayed latest status at once. Later
                    // statuses then pass through as they arrive.
                    public final Observable<DigitalKeyStatus> toStatusFlow(Boolean isDeviceAgentReadyForUse) {
                        final Observable<DigitalKeyStatus> statusFlow;
                        if (isDeviceAgentReadyForUse) {
                            statusFlow = observePhoneState().flatMap(new Function<Unit, Observable<DigitalKeyStatus>>() {
                                @Override
                                public Observable<DigitalKeyStatus> apply(Unit t) {
                                    return toHasStatus(t);
                                }

                                public final Observable<DigitalKeyStatus> toHasStatus(Unit it) {
                                    return deviceActivationStatusObservable;
                                }
                            });
                        } else {
                            logger.warn("DeviceAgent not ready for use\u2026 returning INVALID as deviceActivationStatus");
                            // The false branch emits INVALID once and completes. The outer
                            // switchMap keeps waiting for the next readiness value.
                            statusFlow = Observable.just(DigitalKeyStatus.INVALID);
                        }
                        return statusFlow;
                    }
                });

        logger.info("Initializing SmartAccess Service.");
        // Runs last because the subscriptions started here read the derived streams and fields
        // assigned above.
        addSubscriptions();
    }

    @Override
    public Observable<Unit> observePhoneState() {
        return this.deviceAgentInitialized;
    }

    @Override
    public Observable<Boolean> observeExpressMode() {
        return this.deviceAgentReady;
    }

    @Override
    public Observable<SmartAccessContainer> observeLocation() {
        return this.containerObservable;
    }

    @Override
    public Observable<Unit> observeNfcUpdates() {
        return this.digitalKeyUsable;
    }

    @Override
    public Observable<Integer> observeDeviceCount() {
        return numberOfDigitalKeys;
    }

    @Override
    public Observable<DigitalKeyStatus> observeKeys() {
        return deviceActivationStatusState;
    }

    public CompatibilityState getCompatibilityState() {
        // Reads storage on every call. A value written by checkDeviceEligibility or resetStatus is
        // visible on the next read.
        return smartAccessStorage.getDeviceCompatibility();
    }

    public void setCompatibilityState(CompatibilityState value) {
        smartAccessStorage.setDeviceCompatibility(value);
    }

    @Override
    public boolean isReadPhoneStatePermissionDontAskAgainChecked() {
        return smartAccessStorage.isReadPhoneStatePermissionDontAskAgainChecked();
    }

    @Override
    public void clearKeys() {
        secureElementProxy.resetTransponderId();
    }

    @Override
    public Completable saveKey(final UserSlot userSlot) {
        Completable completable = secureElementProxy.getSecureElementId()
                .flatMapCompletable(new Function<String, CompletableSource>() {
                    @Override
                    public CompletableSource apply(String t) {
                        return toSaveCompletable(t);
                    }

                    public final Completable toSaveCompletable(String seId) {
                        return smartAccessRequestRepository.updateUserSlot(userSlot, seId);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        smartAccessJobServiceScheduler.start();
                    }
                });
        return RxUtilsKt.subscribeOnIO(completable);
    }

    @Override
    public Single<Boolean> checkSecureElementSupport() {
        return this.secureElementProxy.checkAppletStatus();
    }

    @Override
    public Observable<Boolean> areSmartAccessPreconditionsFulfilled() {
        return this.secureElementProxy.observePreconditionsMet();
    }

    @Override
    public Single<UserSlot> loadKey(String userSlotId) {
        return this.smartAccessRequestRepository.fetchUserSlot(userSlotId);
    }

    @Override
    public Observable<String> getKeyName(final String apduTan) {
        Observable<String> observable = this.areSmartAccessPreconditionsFulfilled()
                .flatMap(new Function<Boolean, Observable<String>>() {
                    @Override
                    public Observable<String> apply(Boolean t) {
                        return toInstallFlow(t);
                    }

                    public final Observable<String> toInstallFlow(Boolean fulfilled) {
                        return fulfilled ?
                                observePhoneState().flatMapSingle(new Function<Unit, Single<String>>() {
                                    @Override
                                    public Single<String> apply(Unit t) {
                                        return toAppletSingle(t);
                                    }

                                    public final Single<String> toAppletSingle(Unit it) {
                                        return secureElementProxy.isAppletInstalled()
                                                .flatMap(new Function<Boolean, Single<String>>() {
                                                    @Override
                                                    public Single<String> apply(Boolean t) {
                                                        return toSendSingle(t);
                                                    }

                                                    public final Single<String> toSendSingle(Boolean isAppletInstalled) {
                                                        final Single<String> sendSingle;
                                                        // Decoding happens only at this point, after the
                                                        // applet check succeeds. A missing applet yields an
                                                        // error without the TAN being decoded or sent.
                                                        if (isAppletInstalled) {
                                                            byte[] bs = base64EncoderDecoder.decode(apduTan);
                                                            sendSingle = secureElementProxy.sendApduTan(bs);
                                                        } else {
                                                            sendSingle = Single.error(new Throwable("No applet installed on device."));
                                                        }
                                                        return sendSingle;
                                                    }
                                                });
                                    }
                                }) : Observable.<String>error(new Throwable("DeviceAgent not ready for use"));
                    }
                });
        return observable;
    }

    @Override
    public void resetService() {
        smartAccessRequestRepository.refresh();
    }

    @Override
    public Completable disableKey() {
        Completable completable = this.secureElementProxy.getSmartAccessInfo()
                .flatMapCompletable(new Function<SecureElementIdsContainer, CompletableSource>() {
                    @Override
                    public CompletableSource apply(SecureElementIdsContainer t) {
                        return toUninstallCompletable(t);
                    }

                    public final CompletableSource toUninstallCompletable(
                            final SecureElementIdsContainer seIdsContainer
                    ) {

                        CompletableSource result;
                        // Both ids are required. For example an id pair with a non-empty seId and
                        // an empty transponderId returns the error below without any repository
                        // call.
                        if (seIdsContainer.getSeId().length() != 0 &&
                                seIdsContainer.getTransponderId().length() != 0) {
                            result = smartAccessRequestRepository.registerVehicle(seIdsContainer.getSeId(), seIdsContainer.getTransponderId())
                                    .doOnComplete(new Action() {
                                        public final void run() {
                                            logger.debug("Uninstall request successful");
                                            smartAccessJobServiceScheduler.scheduleJobWithData(seIdsContainer.getSeId(),
                                                    seIdsContainer.getTransponderId());
                                        }
                                    }).doOnError(new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable t) {
                                            logError(t);
                                        }

                                        public final void logError(Throwable e1) {
                                            smartAccessJobServiceScheduler.restoreDefault();
                                            logger.error("Stopped uninstalling because of", e1);
                                        }
                                    });
                        } else {
                            result = Completable.error(new Throwable("SeId or TransponderId not available"));
                        }
                        return result;
                    }
                });
        return completable;
    }

    @Override
    public Completable enableKey() {
        Single<String> seIdSingle = secureElementProxy.getSecureElementId();
        Logger log = logger;
        // The device id first passes through RxUtilsKt.handleErrorForString with a message and the
        // logger. An empty id produces an error without a request. A non-empty id calls
        // deleteUserSlot, and success schedules the job with that id only.
        Completable completable = RxUtilsKt.handleErrorForString(
                seIdSingle,
                "Something went wrong, when trying to get the SecureElementId",
                log
        ).flatMapCompletable(new Function<String, CompletableSource>() {
            @Override
            public CompletableSource apply(String t) {
                return toForceUninstallCompletable(t);
            }

            public final CompletableSource toForceUninstallCompletable(final String seId) {
                return seId.length() == 0 ?
                        Completable.error(new Throwable("SeId not available")) :
                        smartAccessRequestRepository.deleteUserSlot(seId).doOnComplete(new Action() {
                            public final void run() {
                                logger.debug("Force uninstall request successful");
                                smartAccessJobServiceScheduler.scheduleJob(seId);
                            }
                        }).doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) {
                                logError(t);
                            }

                            public final void logError(Throwable e1) {
                                smartAccessJobServiceScheduler.restoreDefault();
                                logger.error("Stopped force uninstalling because of", e1);
                            }
                        });

            }
        });
        return completable;
    }

    @Override
    public Single<Boolean> setExpressMode(boolean enabled) {
        // Passes the flag to the proxy's setAppletStatus and returns its boolean result.
        return this.secureElementProxy.setAppletStatus(enabled);
    }

    @Override
    public Completable setKeyEnabled(String userSlotId, boolean enabled) {
        // Forwards the slot id and flag to the repository's updateExpressMode.
        return smartAccessRequestRepository.updateExpressMode(userSlotId, enabled);
    }

    @Override
    public Observable<Result<List<UserSlot>>> observeKeyList() {
        return smartAccessRequestRepository.getAllSlaveSlots();
    }

    @Override
    public Observable<Result<UserSlot>> observeKeyActivation(final String userSlotId) {
        // zip pairs the n-th slave-slot emission with the n-th vehicle emission. If slots emit
        // three times and vehicles once, only one result appears until vehicles emit again. The
        // stream ends when either source completes.
        Observable<Result<UserSlot>> observable = Observable.zip(
                smartAccessRequestRepository.getAllSlaveSlots(),
                smartAccessRequestRepository.getAllSmartAccessVehicles(),
                new BiFunction<Result<List<UserSlot>>, Result<List<SmartAccessVehicle>>, Result<UserSlot>>() {
                    @Override
                    public Result<UserSlot> apply(Result<List<UserSlot>> t1, Result<List<SmartAccessVehicle>> t2) {
                        return toSlotResult(t1, t2);
                    }

                    public final Result<UserSlot> toSlotResult(
                            Result<List<UserSlot>> allSlaveSlots,
                            Result<List<SmartAccessVehicle>> allVehicles
                    ) {

                        return filterUserSlotById(allVehicles, userSlotId, allSlaveSlots);
                    }
                }
        );
        return observable;
    }

    @Override
    public Observable<Result<UserSlot>> observeKeyStatus(String userSlotId) {
        return this.smartAccessRequestRepository.observeUserSlot(userSlotId);
    }

    @Override
    public Observable<Result<SmartAccessVehicle>> observeKeyHistory(String vin) {
        return this.smartAccessRequestRepository.observeVehicle(vin);
    }

    @Override
    public Observable<Result<List<SmartAccessVehicle>>> observeVehicleList() {
        return this.smartAccessRequestRepository.getAllSmartAccessVehicles();
    }

    private boolean isDifferentDevice(String localSeId, String backendSeId) {
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so a null local
        // id and a null backend id count as the same device.
        boolean result = !Intrinsics.areEqual(localSeId, backendSeId);
        logger.debug("Comparing local and remote seIDs, isDifferentDevice = " + result + ")");
        return result;
    }

    /**
     * Compares the ids on this device with the backend and swap ids to derive the activation status.
     */
    private DigitalKeyStatus resolveDeviceActivationStatus(
            SecureElementIdsContainer local,
            SecureElementIdsContainer backend,
            SecureElementIdsContainer swap
    ) {
        // Branches are tried in order and the first match wins. Both transponder ids empty gives
        // NOT_YET_ACTIVATED. Equal ids "T1" and "T1" give ACTIVATED whatever the seIds are. A
        // local "" with backend "T1" on differing seIds gives SWAPPING_POSSIBLE when swapping is
        // enabled. With swapping disabled the same input skips both swap rules and the foreign-key
        // rule. It then reaches KEY_NOT_FOUND_ON_CURRENT_DEVICE if foreign keys are enabled, and
        // INVALID otherwise.
        DigitalKeyStatus status;

        logger.info("Determining current deviceActivationStatus");
        logger.debug("LocalTransponderId: " + local.getTransponderId() + " & BackendTransponderId: " + backend.getTransponderId());
        logger.debug("LocalSeId: " + local.getSeId() + " & BackendSeId: " + backend.getSeId());

        if (local.getTransponderId().length() == 0 && backend.getTransponderId().length() == 0) {
            status = DigitalKeyStatus.NOT_YET_ACTIVATED;
        } else if (Intrinsics.areEqual(local.getTransponderId(), backend.getTransponderId())) {
            status = DigitalKeyStatus.ACTIVATED;
        } else if (isSwappingPossible(local, backend)) {
            status = DigitalKeyStatus.SWAPPING_POSSIBLE;
        } else if (isSwappingInProgress(local, swap)) {
            status = DigitalKeyStatus.SWAPPING_IN_PROGRESS;
        } else if (isAnotherDigitalKeyPresent(local, backend)) {
            status = DigitalKeyStatus.ANOTHER_DIGITAL_KEY_PRESENT;
        } else if (isKeyNotFoundOnCurrentDevice(local, backend)) {
            status = DigitalKeyStatus.KEY_NOT_FOUND_ON_CURRENT_DEVICE;
        } else {
            status = DigitalKeyStatus.INVALID;
        }

        logger.debug("Current DeviceActivationStatus: " + status);
        return status;

    }

    private boolean isSwappingPossible(SecureElementIdsContainer local, SecureElementIdsContainer backend) {

        // The && chain short-circuits, so isDifferentDevice and its debug log run only when the
        // swapping toggle is on.
        boolean eligible = smartAccessFeatureToggleManager.isSwappingEnabled();
        boolean localEmpty = local.getTransponderId().length() == 0;
        boolean backendEmpty = backend.getTransponderId().length() == 0;

        return eligible &&
                isDifferentDevice(local.getSeId(), backend.getSeId()) &&
                localEmpty &&
                !backendEmpty;

    }

    private boolean isSwappingInProgress(SecureElementIdsContainer local, SecureElementIdsContainer swap) {
        // Requires the toggle and an exact match of both local ids with the swap ids. Swap ids
        // that were null in the container arrive as empty strings, so empty local ids can match
        // them.
        return smartAccessFeatureToggleManager.isSwappingEnabled() &&
                Intrinsics.areEqual(local.getSeId(), swap.getSeId()) &&
                Intrinsics.areEqual(local.getTransponderId(), swap.getTransponderId());

    }

    private boolean isAnotherDigitalKeyPresent(SecureElementIdsContainer local, SecureElementIdsContainer backend) {
        // An empty local transponder id always returns false, so this rule never applies to a
        // device without a local key.
        if (local.getTransponderId().length() > 0) {
            return smartAccessFeatureToggleManager.isForeignKeyEnabled() &&
                    (!Intrinsics.areEqual(backend.getTransponderId(), local.getTransponderId()));
        }
        return false;
    }

    private boolean isKeyNotFoundOnCurrentDevice(SecureElementIdsContainer local, SecureElementIdsContainer backend) {
        // Needs a backend transponder id, the foreign-key toggle and a different seId. Equal seIds
        // return false even when the transponder ids differ.
        if (backend.getTransponderId().length() > 0) {
            return smartAccessFeatureToggleManager.isForeignKeyEnabled() &&
                    (!Intrinsics.areEqual(local.getSeId(), backend.getSeId()));
        }
        return false;
    }

    @Override
    public Single<Boolean> isCurrentSeId(String seId) {
        // Reads the current device id and maps it through MatchesSeIdPredicate built from the
        // given id.
        Single<Boolean> single = this.secureElementProxy.getSecureElementId()
                .map(new MatchesSeIdPredicate(seId));
        return single;
    }

    @Override
    public Completable prepareDeviceForInstallation(final String servicePackageId) {
        // unlinkVehicle with the package id and device id must complete before andThen subscribes
        // to the status stream. A failed request ends the chain with that error and the status is
        // never read.
        Completable completable = secureElementProxy.getSecureElementId()
                .flatMapCompletable(new Function<String, CompletableSource>() {
                    @Override
                    public CompletableSource apply(String t) {
                        return toRegisterCompletable(t);
                    }

                    public final Completable toRegisterCompletable(String seId) {
                        logger.info("Preparing Device for installation...");
                        return smartAccessRequestRepository.unlinkVehicle(servicePackageId, seId);
                    }
                }).andThen(
                        observeKeys().take(1L)
                                .flatMapCompletable(new Function<DigitalKeyStatus, CompletableSource>() {
                                    @Override
                                    public CompletableSource apply(DigitalKeyStatus t) {
                                        return toInstallCompletable(t);
                                    }

                                    // The first status that observeKeys delivers decides the
                                    // outcome. Any value other than ACTIVATED starts the
                                    // scheduler. The Completable completes in both cases, but if
                                    // observeKeys never emits it never completes.
                                    public final Completable toInstallCompletable(DigitalKeyStatus deviceActivationStatus) {
                                        logger.info("Device Status: " + deviceActivationStatus + ", " +
                                                "skip install: " + (deviceActivationStatus == DigitalKeyStatus.ACTIVATED));

                                        if (deviceActivationStatus != DigitalKeyStatus.ACTIVATED) {
                                            logger.info("Trying to install applet...");
                                            smartAccessJobServiceScheduler.start();
                                        }

                                        return Completable.complete();
                                    }
                                })
                );
        return completable;
    }

    @Override
    public Completable createKey(String servicePackageId, String connectedDriveId, String slotName, boolean flag) {
        return this.smartAccessRequestRepository.createUserSlot(servicePackageId, connectedDriveId, slotName, flag);
    }

    @Override
    public Completable updateKey(String servicePackageId, String slotLoginName, String slotUserName, boolean flag) {
        return this.smartAccessRequestRepository.createUserSlot(servicePackageId, slotLoginName, slotUserName, flag);
    }

    @Override
    public Single<Boolean> isAppletInstalled() {
        return this.secureElementProxy.isAppletInstalled();
    }

    @Override
    public Observable<CompatibilityState> observeDeviceCompatibility() {
        // Observable.just reads storage once, when this method is called, and then completes. A
        // subscriber does not see later storage changes unless it calls this method again.
        return Observable.just(this.getCompatibilityState());
    }

    @Override
    public boolean isServiceFlagSet() {
        // Reads the contactless-service flag that enableServiceFlag sets and resetStatus clears.
        return this.smartAccessStorage.isContactlessServiceActivated();
    }

    @Override
    public boolean isSecondaryServiceFlagSet() {
        // Reads the setup-passed flag from storage. Nothing in this class writes it.
        return this.smartAccessStorage.isSetupDigitalKeyPassed();
    }

    @Override
    public void setFeatureEnabled(boolean isFeatureEnabled) {
        // Writes the same read-phone-state flag that isReadPhoneStatePermissionDontAskAgainChecked
        // reads back.
        this.smartAccessStorage.setReadPhoneStatePermissionDontAskAgainChecked(isFeatureEnabled);
    }

    @Override
    public void enableServiceFlag() {
        // The constructor checks this flag before deciding whether to start the contactless
        // activation subscription.
        this.smartAccessStorage.setContactlessServiceActivated(true);
    }

    @Override
    public Completable activateService() {
        // take(1) is needed because flatMapCompletable completes only when its source completes.
        // Without it, the Completable would wait on the long-lived preconditions stream. A false
        // first value completes at once with no update.
        Completable completable = this.areSmartAccessPreconditionsFulfilled().take(1)
                .flatMapCompletable(new Function<Boolean, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Boolean t) {
                        return toStartableCompletable(t);
                    }

                    public final Completable toStartableCompletable(Boolean isStartable) {
                        final Completable startable;
                        if (isStartable) {
                            // The current ready state, true or false, runs the applet check and
                            // package update. The parameter is not inspected.
                            startable = observeExpressMode().take(1).flatMapCompletable(new Function<Boolean, CompletableSource>() {
                                @Override
                                public CompletableSource apply(Boolean t) {
                                    return toAppletCompletable(t);
                                }

                                public final Completable toAppletCompletable(Boolean it) {
                                    return isAppletInstalled().flatMapCompletable(new Function<Boolean, CompletableSource>() {
                                        @Override
                                        public CompletableSource apply(Boolean t) {
                                            return toUpdateCompletable(t);
                                        }

                                        public final CompletableSource toUpdateCompletable(Boolean isAppletInstalled) {
                                            final CompletableSource result;
                                            if (isAppletInstalled) {
                                                result = secureElementProxy.getSecureElementId()
                                                        .flatMapCompletable(new Function<String, CompletableSource>() {
                                                            @Override
                                                            public CompletableSource apply(String t) {
                                                                return toStoreCompletable(t);
                                                            }

                                                            public final Completable toStoreCompletable(String seId) {
                                                                // Each data package from the repository for this
                                                                // device id has its base64 APDU payload decoded and
                                                                // written to the secure element. Any failure along
                                                                // the chain errors the returned Completable.
                                                                return smartAccessRequestRepository.fetchSlotState(seId)
                                                                        .flatMapCompletable(new Function<VehicleDataPackage, CompletableSource>() {
                                                                            @Override
                                                                            public CompletableSource apply(VehicleDataPackage t) {
                                                                                return toStoreDataPackage(t);
                                                                            }

                                                                            public final Completable toStoreDataPackage(VehicleDataPackage dataPackage) {
                                                                                logger.info("Successfully received a VehicleDataPackage from the server. Start saving in secure element.");
                                                                                byte[] bs = base64EncoderDecoder.decode(dataPackage.getApduDataPackage());
                                                                                return secureElementProxy.storeVehicleDataPackage(bs);
                                                                            }
                                                                        });
                                                            }
                                                        });
                                            } else {
                                                logger.warn("Update Vehicle Package failed. No applet installed.");
                                                // A MessageException is used here so that the
                                                // startup update handler logs the missing applet at
                                                // info level rather than as a warning.
                                                result = Completable.error(new MessageException("No applet installed on device."));
                                            }
                                            return result;
                                        }
                                    });
                                }
                            });
                        } else {
                            logger.info("Service requirements not met. Not able to update vehicle data packages.");
                            startable = Completable.complete();
                        }
                        return startable;
                    }
                });
        return completable;
    }

    @Override
    public void stopService() {
        // Script polling is stopped before the transponder id is reset, the same reset clearKeys
        // performs.
        this.secureElementProxy.stopScriptPolling();
        this.clearKeys();
    }

    @Override
    public void resetStatus() {
        // With compatibility back to NOT_DETERMINABLE, the eligibility subscription asks the
        // backend again on the next initialized emission. The cleared contactless flag is read by
        // isServiceFlagSet and on the next constructor run.
        this.smartAccessStorage.setDeviceCompatibility(CompatibilityState.NOT_DETERMINABLE);
        this.smartAccessStorage.setContactlessServiceActivated(false);
    }

    @Override
    public void handleNotification(PushEventType type) {
        logger.info("Handling notification updates for type: " + type.name());

        if (type != PushEventType.TEC_INVALIDATE_VEHICLE_DATA_PACKAGE_CACHE) {
            this.smartAccessRequestRepository.invalidateCaches(true);
        }

        // All six preparation and activation results cancel the job scheduler, whether they
        // concern this device or another one.
        if (type == PushEventType.DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION
                || type == PushEventType.DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION_OTHER_DEVICE
                || type == PushEventType.DEVICE_PREPARATION_FAILED
                || type == PushEventType.DEVICE_PREPARATION_FAILED_OTHER_DEVICE
                || type == PushEventType.DEVICE_PERMISSION_ACTIVATED
                || type == PushEventType.DEVICE_PERMISSION_ACTIVATED_OTHER_DEVICE) {

            // Only the same-device activation event is tracked in analytics, not its other-device
            // variant.
            if (type == PushEventType.DEVICE_PERMISSION_ACTIVATED) {
                analyticsSender.track(AnalyticsEvent.SMART_ACCESS_PERMISSION_ACTIVATED);
            }

            logger.info("Received " + type + " notification: Manually canceling installation job");
            smartAccessJobServiceScheduler.cancel();
        } else if (type == PushEventType.TEC_APPLET_DELETION_COMPLETED) {
            logger.info("Applet deletion completed notification received, " +
                    "manually canceling manual delete applet job");

            // Applet deletion resets the transponder id and then restores the scheduler default
            // instead of canceling it.
            clearKeys();
            smartAccessJobServiceScheduler.restoreDefault();
        }
    }

    @Override
    public Completable deactivateService() {
        // Gets the device id and calls deleteDigitalKey with it. Success starts the scheduler.
        // Failure logs at debug and cancels the scheduler, and the error still reaches the caller.
        Completable completable = secureElementProxy.getSecureElementId()
                .flatMapCompletable(new Function<String, CompletableSource>() {
                    @Override
                    public CompletableSource apply(String t) {
                        return toDeactivateCompletable(t);
                    }

                    public final Completable toDeactivateCompletable(String it) {
                        return smartAccessRequestRepository.deleteDigitalKey(it);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        smartAccessJobServiceScheduler.start();
                    }

                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        logError(t);
                    }

                    public final void logError(Throwable e1) {
                        logger.debug("Swapping failed", e1);
                        smartAccessJobServiceScheduler.cancel();
                    }
                });
        return RxUtilsKt.subscribeOnIO(completable);
    }

    @Override
    public Observable<String> observeStatusMessage() {
        // Returns the repository's selected-vehicle-id stream.
        return this.smartAccessRequestRepository.observeSelectedVehicleId();
    }

    @Override
    public Completable removeKey(String servicePackageId) {
        // Forwards the package id to the repository's resetSlot.
        return this.smartAccessRequestRepository.resetSlot(servicePackageId);
    }

    @Override
    public Observable<Boolean> observeExpressModeState() {
        // The toggle is read on every count emission. For example, with the toggle on, count 2
        // maps to true and 0 to false. With the toggle off every count maps to false and logs a
        // warning each time.
        Observable<Boolean> observable = observeDeviceCount()
                .map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer t) {
                        return toHasDigitalKeys(t);
                    }

                    public final boolean toHasDigitalKeys(Integer numberOfDigitalKeys) {
                        boolean hasKeys = false;
                        if (smartAccessFeatureToggleManager.isSmartAccessEnabled()) {
                            if (Intrinsics.compare(numberOfDigitalKeys, 0) > 0) {
                                hasKeys = true;
                            }
                        } else {
                            logger.warn("FeatureToggle for SmartAccess disabled, hiding DigitalKey menu item");
                        }
                        return hasKeys;
                    }
                });
        return observable;
    }

    @Override
    public Observable<Boolean> observeServiceStatus() {
        // switchMap drops the running presence check whenever the preconditions value changes. A
        // false value emits false at once, and a true value starts a fresh container-based check.
        Observable<Boolean> result = areSmartAccessPreconditionsFulfilled()
                .switchMap(new Function<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(Boolean t) {
                        return toContainerFlow(t);
                    }

                    public final Observable<Boolean> toContainerFlow(Boolean isNfcEnabledAndPhoneStatePermissionGranted) {
                        return isNfcEnabledAndPhoneStatePermissionGranted ? checkDigitalKeyPresence().map(IdentityBooleanFunction.INSTANCE)
                                : Observable.just(Boolean.valueOf(false));
                    }
                });

        return result;
    }

    private Observable<Boolean> checkDigitalKeyPresence() {
        // Containers go through flatMap, so checks started for earlier containers keep running.
        // Their results can interleave with those for newer containers.
        Observable<Boolean> observable = observeLocation()
                .flatMap(new Function<SmartAccessContainer, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(SmartAccessContainer t) {
                        return toPresenceFlow(t);
                    }

                    public final Observable<Boolean> toPresenceFlow(final SmartAccessContainer container) {
                        final Observable<Boolean> presence;

                        logger.debug(
                                "Checking the following container for a digital key." +
                                        " Containerstatus - valid: " + container.isErrorFree() + "; canUnlockOrStartAnyVehicle: " + container.hasActivePermission() + "." +
                                        " The container details:\n " + container + "\n" +
                                        "Master has active service package with state PERMISSION_DEACTIVATED: " + smartAccessExpiryDateHelper.hasActiveUserSlot(container)
                        );

                        // A container with errors does not recompute anything. It emits the
                        // usable-key flag that hasUsableDigitalKey last stored for a valid
                        // container.
                        if (container.isErrorFree()) {
                            // Either an active permission on the container or an active user slot
                            // found by the expiry helper is enough to continue to the applet
                            // check.
                            if (container.hasActivePermission() || smartAccessExpiryDateHelper.hasActiveUserSlot(container)) {
                                presence = observePhoneState().flatMap(new Function<Unit, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> apply(Unit t) {
                                        return toAppletPresence(t);
                                    }

                                    public final Observable<Boolean> toAppletPresence(Unit it) {
                                        logger.debug("DeviceAgent is initialized. Now checking for applet installation state...");

                                        return isAppletInstalled().flatMapObservable(new Function<Boolean, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> apply(Boolean t) {
                                                return toHasUsableKey(t);
                                            }

                                            public final Observable<Boolean> toHasUsableKey(Boolean isAppletInstalled) {
                                                Observable<Boolean> usable;
                                                logger.debug("Applet is installed? -> " + isAppletInstalled);

                                                if (isAppletInstalled) {
                                                    usable = hasUsableDigitalKey(container);
                                                } else {
                                                    usable = Observable.just(false);
                                                }
                                                return usable;
                                            }
                                        }).onErrorReturn(new Function<Throwable, Boolean>() {
                                            @Override
                                            public Boolean apply(Throwable t) {
                                                return toFalse(t);
                                            }

                                            public final boolean toFalse(Throwable it) {
                                                logger.error("Error checking if applet is installed: " + it);
                                                return false;
                                            }
                                        });
                                    }
                                });
                            } else {
                                logger.debug("No slots found in this account who are able to unlock or start the vehicle. No usable Digital Key mapped to this account.");
                                presence = Observable.just(false);
                            }
                        } else {
                            presence = Observable.just(smartAccessStorage.hasUsableDigitalKey());
                        }

                        return presence;
                    }
                });
        return observable;
    }

    /**
     * Checks the local secure element ids against the container and caches the result.
     */
    private Observable<Boolean> hasUsableDigitalKey(final SmartAccessContainer container) {
        // The Single read yields one id pair per call. Each evaluation writes its result to
        // storage, which becomes the fallback used for errored containers.
        Observable<Boolean> observable = this.secureElementProxy.getSmartAccessInfo()
                .toObservable()
                .map(new Function<SecureElementIdsContainer, Boolean>() {
                    @Override
                    public Boolean apply(SecureElementIdsContainer t) {
                        return toUsableFlag(t);
                    }

                    public final boolean toUsableFlag(SecureElementIdsContainer localIds) {
                        boolean usable = container.canUnlockOrStartVehicle(localIds);
                        smartAccessStorage.setHasUsableDigitalKey(usable);
                        logger.debug("Current container hasUsableDigitalKey? -> " + usable);
                        return usable;
                    }
                });
        return observable;
    }

    private void addSubscriptions() {
        // Everything here subscribes while the constructor runs. The startup update and
        // contactless activation add their own disposables before the other four are added
        // together.
        logger.info("Adding all subscriptions in SmartAccess Service.");

        updateVehicleDataPackagesOnAppStart();
        activateContactlessServiceIfNeeded();

        this.disposables.addAll(this.subscribeToUserLogin(), this.subscribeToLoginAndDeviceAgentInitialized(),
                this.subscribeToDeviceAgentInitialization(), this.subscribeToEligibilityCheck());
    }

    private Disposable subscribeToEligibilityCheck() {
        // For every initialized emission the stored state is checked. NOT_DETERMINABLE triggers
        // the backend check, whose success stores the result, so later emissions use the stored
        // value instead.
        return this.observePhoneState()
                .flatMap(new Function<Unit, Observable<CompatibilityState>>() {
                    @Override
                    public Observable<CompatibilityState> apply(Unit t) {
                        return toEligibility(t);
                    }

                    public final Observable<CompatibilityState> toEligibility(Unit it) {
                        Observable<CompatibilityState> eligibility;

                        if (getCompatibilityState() == CompatibilityState.NOT_DETERMINABLE) {
                            logger.info("Performing SmartAccess eligibility check with FG backend...");
                            // Errors that checkDeviceCompatibility does not map to
                            // NOT_DETERMINABLE reach the error consumer below. That ends this
                            // subscription, so no further initialized emissions are checked.
                            eligibility = checkDeviceCompatibility().toObservable();
                        } else {
                            logger.info("Determining SmartAccess eligibility check from storage.");
                            eligibility = Observable.just(getCompatibilityState());
                        }
                        return eligibility;
                    }

                })
                .subscribe(
                        new Consumer<CompatibilityState>() {
                            @Override
                            public void accept(CompatibilityState t) {
                                logResult(t);
                            }

                            public final void logResult(CompatibilityState state) {
                                logger.info("Checking eligibility of device for SmartAccess, result: "
                                        + state);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) {
                                logError(t);
                            }

                            public final void logError(Throwable e1) {
                                logger.error("Error on performing SmartAccess eligibility check", e1);
                            }
                        }
                );
    }

    private Disposable subscribeToLoginAndDeviceAgentInitialized() {
        // Only logs each emission. The actual work, the applet check and the restore-default flag,
        // happens as side effects inside observeLoginAndDeviceAgentInitialized.
        return observeLoginAndDeviceAgentInitialized()
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit t) {
                        logResult(t);
                    }

                    public final void logResult(Unit unit) {
                        logger.info("Subscribed to user login + device agent initialized.");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        logError(t);
                    }

                    public final void logError(Throwable e1) {
                        logger.error("Error in subscribing to user login + device agent initialized", e1);
                    }
                });
    }

    private Observable<Unit> observeLoginAndDeviceAgentInitialized() {
        // Each login event starts a separate initialized-stream subscription through flatMap.
        // After two logins, one initialized emission therefore runs the applet check twice.
        return eventsProvider.loginEvents()
                .flatMap(new Function<Unit, Observable<Unit>>() {
                    @Override
                    public Observable<Unit> apply(Unit t) {
                        return toLoginFlow(t);
                    }

                    public final Observable<Unit> toLoginFlow(Unit it) {
                        return observePhoneState().flatMapSingle(new Function<Unit, Single<Unit>>() {
                            @Override
                            public Single<Unit> apply(Unit t) {
                                return toAppletSingle(t);
                            }

                            public final Single<Unit> toAppletSingle(Unit unit) {
                                return isAppletInstalled().map(new Function<Boolean, Unit>() {
                                    @Override
                                    public Unit apply(Boolean t) {
                                        logInstalled(t);
                                        return Unit.INSTANCE;
                                    }

                                    public final void logInstalled(Boolean isAppletInstalled) {
                                        if (isAppletInstalled) {
                                            logger.info("Applet installed, executing NFC Lock 'Unlock Enabled'-Job once after login\u2026");
                                            // Only an installed applet sets the restore-default
                                            // flag. A missing applet leaves the scheduler
                                            // unchanged and still emits Unit.
                                            smartAccessJobServiceScheduler.setRestoreDefault(true);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
    }

    private Disposable subscribeToDeviceAgentInitialization() {
        // Compatibility here comes from a single read of storage taken at construction, so later
        // eligibility results do not change this decision. With no deduplication, initialize can
        // be called again whenever preconditions or the initialization status emit while the
        // conditions hold.
        return Observable.combineLatest(
                areSmartAccessPreconditionsFulfilled(),
                secureElementProxy.getInitializationStatus(),
                observeDeviceCompatibility(),
                new Function3<Boolean, InitializationStatus, CompatibilityState, Boolean>() {
                    @Override
                    public Boolean apply(Boolean t1, InitializationStatus t2, CompatibilityState t3) {
                        return canInitialize(t1, t2, t3);
                    }

                    public final boolean canInitialize(
                            boolean allEnabled,
                            InitializationStatus initializationStatus,
                            CompatibilityState compatibilityState
                    ) {
                        logger.debug("Checking DeviceAgent initialization preconditions:" +
                                " All enabled/allowed: " + allEnabled + "," +
                                " current DeviceAgent initialization status: " + initializationStatus +
                                "\n" +
                                "Current deviceCompatibilityState: " + compatibilityState);

                        // For example, true, NOT_INITIALIZED and NOT_DETERMINABLE start
                        // initialization. Any other compatibility value or initialization status,
                        // or false preconditions, do not.
                        return allEnabled &&
                                initializationStatus == InitializationStatus.NOT_INITIALIZED &&
                                (compatibilityState == CompatibilityState.COMPATIBLE || compatibilityState == CompatibilityState.NOT_DETERMINABLE);
                    }
                })
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean t) {
                                startInitialization(t);
                            }

                            public final void startInitialization(Boolean serviceReadyToStartInitialization) {
                                if (serviceReadyToStartInitialization) {
                                    logger.info("Trying to start to initialize DeviceAgent, preconditions fulfilled and DeviceAgent not initialized");
                                    secureElementProxy.initialize();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) {
                                logError(t);
                            }

                            public final void logError(Throwable e1) {
                                logger.error("DeviceAgent initialization failed", e1);
                            }
                        }
                );
    }

    private void activateContactlessServiceIfNeeded() {
        // Runs only during construction. Setting the contactless flag later does not cancel a
        // subscription that was already started.
        if (smartAccessStorage.isContactlessServiceActivated()) {
            logger.debug("Contactless Service was already activated.");
        } else {
            this.disposables.add(this.subscribeToContactlessServiceActivation());
        }
    }

    private Disposable subscribeToContactlessServiceActivation() {
        // take(1) ends the subscription after the first value that passes the filter. onJobStopped
        // therefore runs at most once per service instance, and the received value is not
        // inspected.
        final Disposable subscription = secureElementProxy.observePreconditionsMet()
                .filter(TruePredicate.INSTANCE)
                .take(1L)
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean t) {
                                startNfc(t);
                            }

                            public final void startNfc(Boolean fulfilled) {
                                smartAccessJobServiceScheduler.onJobStopped();

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) {
                                logError(t);
                            }

                            public final void logError(Throwable e1) {
                                logger.error("An error occurred while subscribing to NFC enabled and ReadPhoneState permission granted observable: " + e1.getMessage());
                            }
                        }
                );
        return subscription;
    }

    private Disposable subscribeToUserLogin() {
        // Each login refreshes the repository. An error on the login stream reaches the error
        // consumer and ends the subscription.
        return eventsProvider.loginEvents()
                .subscribe(
                new Consumer<Unit>() {
                    @Override
                    public void accept(Unit t) {
                        logLogin(t);
                    }

                    public final void logLogin(Unit unit) {
                        logger.info("User logged in, subscribed to SmartAccess Service.");
                        smartAccessRequestRepository.refresh();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        logError(t);
                    }

                    public final void logError(Throwable e1) {
                        logger.error("Unable to clear cache when user logged out", e1);
                    }
                });
    }

    @Override
    public Single<CompatibilityState> checkDeviceCompatibility() {
        // Errors from reading the device id and from the eligibility request both reach the
        // fallback. instanceof also matches subclasses of the five listed types.
        Single<CompatibilityState> single = secureElementProxy.getSecureElementId()
                .flatMap(new Function<String, Single<CompatibilityState>>() {
                    @Override
                    public Single<CompatibilityState> apply(String t) {
                        return checkEligibility(t);
                    }

                    public final Single<CompatibilityState> checkEligibility(String id) {
                        return checkDeviceEligibility(id);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends CompatibilityState>>() {
                    @Override
                    public SingleSource<? extends CompatibilityState> apply(Throwable t) {
                        return toFallback(t);
                    }

                    public final Single<? extends CompatibilityState> toFallback(Throwable exception) {
                        Single<? extends CompatibilityState> fallback;

                        logger.error("Exception when checking device compatibility", exception);

                        if (exception instanceof DeviceAgentNotInitializedException ||
                                exception instanceof IllegalStateException ||
                                exception instanceof SecureElementNotFoundException ||
                                exception instanceof SecurityException ||
                                exception instanceof SkmsAgentException) {
                            // The fallback value is not written to storage. The stored state stays
                            // as it was, and a later initialized emission asks again if it was
                            // NOT_DETERMINABLE.
                            fallback = Single.just(CompatibilityState.NOT_DETERMINABLE);
                        } else {
                            fallback = Single.<CompatibilityState>error(exception);
                        }
                        return fallback;
                    }
                });
        return single;
    }

    private Single<CompatibilityState> checkDeviceEligibility(String seId) {
        // The backend state is mapped by EligibilityToCompatibility and stored only on success. A
        // failed request is logged and leaves the stored compatibility unchanged.
        Single<CompatibilityState> single = this.smartAccessRequestRepository.fetchDigitalKeyState(seId)
                .map(EligibilityToCompatibility.INSTANCE)
                .doOnSuccess(new Consumer<CompatibilityState>() {
                    @Override
                    public void accept(CompatibilityState t) {
                        logEligibility(t);
                    }

                    public final void logEligibility(CompatibilityState isEligible) {
                        logger.info("Device is SmartAccess compatible according to FG: "
                                + isEligible);

                        setCompatibilityState(isEligible);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        logError(t);
                    }

                    public final void logError(Throwable e1) {
                        logger.error("Error when requesting eligibility from backend", e1);
                    }
                });
        return single;
    }

    private void updateVehicleDataPackagesOnAppStart() {
        // The toggle is read once, here in the constructor. If it is off, no startup update
        // subscription is created for this instance.
        if (!this.smartAccessFeatureToggleManager.isSmartAccessEnabled()) {
            return;
        }

        CompositeDisposable compositeDisposable = this.disposables;
        // flatMapCompletable completes only when the initialized stream completes, so the success
        // log below appears only then. Every initialized emission runs one update.
        Completable completable = observePhoneState()
                .flatMapCompletable(new Function<Unit, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Unit t) {
                        return toUpdateCompletable(t);
                    }

                    public final Completable toUpdateCompletable(Unit it) {
                        return checkCompatibilityAndUpdateVdp();
                    }
                });
        compositeDisposable.add(RxUtilsKt.observeOnMain(RxUtilsKt.subscribeOnIO(completable)).subscribe(
                new Action() {
                    @Override
                    public final void run() {
                        logger.info("Updated vehicle data packages on app start.");
                    }
                },

                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        logError(t);
                    }

                    public final void logError(Throwable throwable) {
                        // Any error ends this subscription, so later initialized emissions no
                        // longer trigger updates. MessageException and the no-packages exception
                        // are logged at info level, and all other errors as warnings.
                        if (throwable instanceof MessageException) {
                            logger.info(
                                    "Vehicle Data Packages not updated on app start." +
                                            " Reason: " + throwable.getMessage());
                        } else {
                            if (throwable instanceof NoVehicleDataPackagesAvailableException) {
                                logger.info(String.valueOf(throwable.getMessage()));
                            } else {
                                logger.warn(
                                        "Unable to update vehicle data packages on app start. " + throwable.getMessage());
                            }
                        }
                    }
                }));
    }

    private Completable checkCompatibilityAndUpdateVdp() {
        // Uses the stored compatibility as it is at this call. If IsCompatiblePredicate rejects
        // it, the Completable completes without calling activateService.
        Completable completable = this.observeDeviceCompatibility()
                .filter(IsCompatiblePredicate.INSTANCE)
                .flatMapCompletable(new Function<CompatibilityState, CompletableSource>() {
                    @Override
                    public CompletableSource apply(CompatibilityState t) {
                        return toUpdateCompletable(t);
                    }

                    public final Completable toUpdateCompletable(CompatibilityState it) {
                        return activateService();
                    }
                });
        return completable;
    }

    /**
     * Collects the user slots of all vehicles and the slave slots with the given id; exactly one match is a success.
     */
    private Result<UserSlot> filterUserSlotById(
            Result<List<SmartAccessVehicle>> allVehicles,
            String userSlotId,
            Result<List<UserSlot>> allSlaveSlots
    ) {
        // Passed to unwrapOrDefault as its error callback. It logs the wrapped error at warn level
        // and returns Unit, since the Kotlin Function1 interface needs a return value.
        final class VehicleWrapperErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                logError((Throwable) o1);
                return Unit.INSTANCE;
            }

            public final void logError(Throwable it) {
                logger.warn("SmartAccessVehicle list wrapper contains error while trying to filter for userSlotId. " + it);
            }

            VehicleWrapperErrorHandler() {
                super(1);
            }
        }

        // The vehicle list is taken from the Result, with an empty list given as default together
        // with the logging handler above.
        Iterable iterable = allVehicles.unwrapOrDefault(
                CollectionsKt.emptyList(), (Function1) new VehicleWrapperErrorHandler()
        );
        Collection destination = (Collection) (new ArrayList<Object>());
        // Each vehicle contributes its master slot followed by its shared slots. For example,
        // master M with shared S1 and S2 adds M, S1, S2 in that order.
        for (SmartAccessVehicle vehicle : (Iterable<SmartAccessVehicle>) iterable) {
            CollectionsKt.addAll(destination, (Iterable) CollectionsKt.plus((Collection) CollectionsKt.listOf(vehicle.getMasterSlot()), (Iterable) vehicle.getSharedSlots()));
        }

        Iterable vehicleSlots = (Iterable) ((List) destination);
        Collection matchingVehicleSlots = (Collection) (new ArrayList<Object>());
        for (Object element : vehicleSlots) {
            if (Intrinsics.areEqual(((UserSlot) element).getUserSlotId(), userSlotId)) {
                matchingVehicleSlots.add(element);
            }
        }
        List matchingList = (List) matchingVehicleSlots;

        final class UserSlotWrapperErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                logError((Throwable) o1);
                return Unit.INSTANCE;
            }

            public final void logError(Throwable it) {
                logger.warn("UserSlot list wrapper contains error while trying to filter for userSlotId. " + it);
            }

            UserSlotWrapperErrorHandler() {
                super(1);
            }
        }

        // The slave slots are unwrapped the same way, with an empty default and their own warning
        // handler.
        Iterable slaveSlots = allSlaveSlots.unwrapOrDefault(CollectionsKt.emptyList(), (Function1) new UserSlotWrapperErrorHandler());
        Collection matchingSlaveSlots = (Collection) (new ArrayList<Object>());
        for (Object element : slaveSlots) {
            if (Intrinsics.areEqual(((UserSlot) element).getUserSlotId(), userSlotId)) {
                matchingSlaveSlots.add(element);
            }
        }
        List resultList = (List) matchingSlaveSlots;

        // Vehicle matches come first, then slave matches. A Success needs exactly one element
        // overall. An id found both as a shared slot and in the slave list gives 2 and an Error,
        // and an unknown id gives 0 and an Error.
        List combinedList = CollectionsKt.plus((Collection) matchingList, (Iterable) resultList);
        return combinedList.size() == 1 ? (Result<UserSlot>) new Result.Success<UserSlot>((UserSlot) CollectionsKt.first(combinedList)) :
                (Result<UserSlot>) new Result.Error<UserSlot>((Throwable) (new IllegalStateException("Collection of UserSlots filtered by ID contains " + combinedList.size() + " elements which has to be exactly one.")));
    }

    /**
     * Maps the backend TransponderID and SeID of the container to a container of ids; missing values become empty.
     */
    private SecureElementIdsContainer getBackendSeIds(SmartAccessContainer container) {
        String vehicleSeId;
        String vehicleTransponderId;
        SecureElementIdsContainer result = new SecureElementIdsContainer(
                (vehicleSeId = container.getVehicleSeId()) == null ? "" : vehicleSeId,
                (vehicleTransponderId = container.getVehicleTransponderId()) == null ? "" : vehicleTransponderId
        );

        return result;
    }

    /**
     * Maps the swap TransponderID and SeID of the container to a container of ids; missing values become empty.
     */
    private SecureElementIdsContainer getSwapSeIds(SmartAccessContainer container) {
        String slotSeId;
        String slotTransponderId;
        SecureElementIdsContainer result = new SecureElementIdsContainer(
                (slotSeId = container.getSlotSeId()) == null ? "" : slotSeId,
                (slotTransponderId = container.getSlotTransponderId()) == null ? "" : slotTransponderId
        );
        return result;
    }

    /**
     * Immutable pair of a nullable Boolean and a primitive flag. The three-argument constructor
     * can force the nullable part to null.
     */
    static final class NullableFlag {
        private final Boolean nullableFlag;
        private final boolean flag;

        public NullableFlag(Boolean nullableFlagValue, boolean flagValue) {
            nullableFlag = nullableFlagValue;
            flag = flagValue;
        }

        /**
         * Uses null for the nullable flag when bit 0 of the mask is set.
         */
        public NullableFlag(Boolean nullableFlagValue, boolean flagValue, int mask) {
            // Only the lowest bit counts. For example, mask 1 or 3 stores null, while mask 0 or 2
            // stores the given value.
            this((mask & 1) != 0 ? (Boolean) null : nullableFlagValue, flagValue);
        }

        public final Boolean getNullableFlag() {
            return nullableFlag;
        }

        public final boolean getFlag() {
            return flag;
        }
    }
}
