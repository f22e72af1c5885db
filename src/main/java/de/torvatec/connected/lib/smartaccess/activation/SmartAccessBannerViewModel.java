/*
 * Builds the route streams behind the smart access banner for one user slot, chosen by the slot id
 * passed to the constructor. A single replayed stream of key activation updates for that slot
 * feeds everything: vehicle image routes, the combined slot details and banner state, and the slot
 * each click-driven route reads. Click relays from the base view model trigger the unlock, device
 * swap and remove-own-key flows, and each flow resolves against the latest slot. The purchase
 * relay acts as a loading flag, raised when work starts and lowered when a slot, an error or
 * termination arrives.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.smartaccess.access.AccessChecker;
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;
import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessWrapperKt;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.SmartAccessError;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import java.io.File;
import java.util.Arrays;
import kotlin.Unit;

public final class SmartAccessBannerViewModel extends BaseSADetailsVM {
    private boolean active;
    private final Analytics analyticsSender;

    /**
     * Root of every other stream here; because of the replay, later subscribers get the last slot
     * straight away.
     */
    private final Observable<UserSlot> slaveSlotStream;
    private final Observable<File> vehicleImageFiles;
    private final Observable<SmartAccessRoute> vehicleImageRoutes;
    private final Observable<SmartAccessState> noDigitalKeyUsagePossibleBanner;
    private final Observable<? extends SmartAccessRoute> combinedStatus;

    public SmartAccessBannerViewModel(
            SmartAccessService smartAccessService,
            VehicleImageProvider vehicleImageService,
            AccessChecker smartAccessExpiryDateHelper,
            SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
            PreconditionHandler smartAccessPreconditionHandler,
            LoginState userProfile, Analytics analyticsSender, String userSlotId) {
        super(smartAccessService, smartAccessFeatureToggleManager, analyticsSender, smartAccessPreconditionHandler, smartAccessExpiryDateHelper, userProfile);

        this.analyticsSender = analyticsSender;
        // Shared so that every route works on the same latest slot emission.
        this.slaveSlotStream = SmartAccessWrapperKt.unwrapAndHandleErrors(smartAccessService.observeKeyActivation(userSlotId), getDataLoadingErrorRelay())
                .replay(1)
                .refCount();

        // Each slot emission starts a new image lookup by VIN. flatMap does not cancel earlier
        // lookups, so repeated slot updates can each produce a file.
        this.vehicleImageFiles = slaveSlotStream
                .flatMap(userSlot -> vehicleImageService.getVehicleImage(userSlot.getVin()).toObservable());

        // A failed lookup becomes one image error route, after which onErrorReturn completes this
        // stream.
        this.vehicleImageRoutes = vehicleImageFiles
                .map(FileToRouteMapper.INSTANCE)
                .onErrorReturn(ErrorRouteMapper.INSTANCE);

        // Must be set before combinedStatus and the route sources are built, because both read it
        // through getNoDigitalKeyUsagePossibleBanner and would otherwise receive null.
        this.noDigitalKeyUsagePossibleBanner = createNoDigitalKeyUsagePossibleBanner(slaveSlotStream);
        // Emits shared slot details once both the slot and the banner state have emitted, then
        // again on each later emission of either. Subscribing raises the loading flag and every
        // slot lowers it. A slot whose current device waits for acceptance is also passed to the
        // received invitation relay. Termination lowers the flag as well.
        this.combinedStatus = Observable
                .combineLatest(
                        slaveSlotStream
                            .doOnSubscribe(showLoading -> getPurchaseRelay().accept(true))
                            .doOnNext(slot -> {
                                if (slot.getCurrentDevice() != null && slot.getCurrentDevice().getDeviceStatus() == Device.DeviceStatus.WAIT_FOR_ACCEPT) {
                                    getReceivedInvitationRelay().accept(slot);
                                }
                                getPurchaseRelay().accept(false);
                            }),
                    getNoDigitalKeyUsagePossibleBanner(),
                    SlotStatusCombiner.INSTANCE)
                .doOnTerminate(() -> getPurchaseRelay().accept(false));

        // createOwnerRoute is called here and reads the slot stream and banner fields, so both
        // must already be assigned at this point.
        getRouteSources().addAll(
                Arrays.asList(
                        combinedStatus,
                        vehicleImageRoutes,
                        createOwnerRoute(),
                        getNoDigitalKeyUsagePossibleBanner()
                )
        );
        initRoutes();
    }

    @Override
    public boolean isNewKeyFlow() {
        return active;
    }

    @Override
    public Observable<SmartAccessState> getNoDigitalKeyUsagePossibleBanner() {
        return noDigitalKeyUsagePossibleBanner;
    }

    /**
     * Each emergency-period trigger reads one slot and maps it to the emergency-period screen.
     * Because of the replay, take(1) answers at once when a slot has already loaded. Errors become
     * a SmartAccessError inside the per-trigger stream, so the trigger relay stays subscribed.
     */
    @Override
    protected Observable<SmartAccessState> createUnlockRoute() {
        return getEmergencyPeriodRelay()
                .flatMap( it ->
                        slaveSlotStream
                                .take(1)
                                .map(SlaveSlotRouteMapper.INSTANCE)
                                .onErrorReturn(SlaveErrorMapper.INSTANCE)
                );
    }

    /**
     * On each swap click, COMPATIBLE leads to the device-swapping screen for the current slot, and
     * any other compatibility state leads to the not-compatible screen carrying that state. Errors
     * in either step become a SmartAccessError within that click's stream only.
     */
    @Override
    protected Observable<SmartAccessState> createSharedRoute() {
        return getSwapDeviceClickRelay()
                .flatMap(new Function<Unit, ObservableSource<? extends SmartAccessState>>() {
                    @Override
                    public ObservableSource<? extends SmartAccessState> apply(Unit it) {
                        return getDeviceCompatibilityState()
                                .flatMap(new Function<CompatibilityState, ObservableSource<? extends SmartAccessState>>() {
                                    @Override
                                    public ObservableSource<? extends SmartAccessState> apply(CompatibilityState isCompatible) {
                                        return isCompatible == CompatibilityState.COMPATIBLE ?
                                                slaveSlotStream.take(1).map(OwnSlotRouteMapper.INSTANCE) :
                                                Observable.just(
                                                        new SmartAccessRoute.ShowDeviceNotCompatibleScreenRoute(isCompatible, false, false));
                                    }
                                })
                                .onErrorReturn(OwnSlotErrorMapper.INSTANCE);
                    }
                });
    }

    /**
     * Each slot with an expiry date becomes a slot route built from its model, its expiry date and
     * its current device status, with a null status when no device is set. An error ends the
     * stream with one SmartAccessError.
     */
    @Override
    protected Observable<SmartAccessState> createKeyRoute() {
        return observeSlotsWithExpiryDate()
                .map(new Function<UserSlot, SmartAccessState>() {
                    @Override
                    public SmartAccessState apply(UserSlot userSlot) {
                        return createSlotRoute(userSlot.getModel(),
                                userSlot.getExpiryDate(),
                                userSlot.getCurrentDevice() != null ? userSlot.getCurrentDevice().getDeviceStatus() : null);
                    }
                })
                .onErrorReturn(SlotErrorMapper.INSTANCE);
    }

    /**
     * A remove click pairs with the latest slot and is dropped if no slot has emitted yet. The
     * loading flag is raised and the key is loaded by slot id. The loaded value is ignored: the
     * latest slot and banner state build the success route, which is tracked. On error, the
     * message (or an empty string when it is null) is tracked, the flag is lowered, the error is
     * logged and a SmartAccessError is emitted.
     */
    @Override
    protected Observable<SmartAccessState> createOwnerRoute() {
        return getRemoveOwnKeyRelay()
                .withLatestFrom(slaveSlotStream, LatestSlotSelector.INSTANCE)
                .flatMapSingle(new Function<UserSlot, SingleSource<UserSlot>>() {
                    @Override
                    public SingleSource<UserSlot> apply(UserSlot latestSlot) {
                        getPurchaseRelay().accept(true);
                        return getAccessService().loadKey(latestSlot.getUserSlotId());
                    }
                })
                .withLatestFrom(slaveSlotStream, getNoDigitalKeyUsagePossibleBanner(), new Function3<UserSlot, UserSlot, SmartAccessState, SmartAccessState>() {
                    @Override
                    public SmartAccessState apply(UserSlot ignored, UserSlot latestSlot, SmartAccessState latestBannerStatus) {
                        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REMOVE_OWN_KEY_COMPLETED_SUCCESS);
                        return new SmartAccessRoute.SlotDeactivationSuccessRoute(latestSlot, latestBannerStatus.isNoDigitalKeyUsagePossibleBannerShown());
                    }
                })
                .onErrorReturn(new Function<Throwable, SmartAccessError>() {
                    @Override
                    public SmartAccessError apply(Throwable error) {
                        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REMOVE_OWN_KEY_COMPLETED_ERROR, new Pair<ParamKey, String>(ParamKey.ERROR, error.getMessage() != null ? error.getMessage() : ""));
                        getPurchaseRelay().accept(false);
                        getLogger().error("Error while deactivating own slave slot", error);
                        return new SmartAccessError(error);
                    }
                });
    }

    /**
     * Slots with a null expiry date are dropped, so createKeyRoute only sees slots that have one.
     */
    private Observable<UserSlot> observeSlotsWithExpiryDate() {
        return slaveSlotStream.filter(HasExpiryDatePredicate.INSTANCE);
    }
}
