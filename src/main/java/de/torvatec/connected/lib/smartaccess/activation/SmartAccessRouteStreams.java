/*
 * Builds, once per instance, shared RxJava route streams that presenters merge into their screen
 * state: permission, NFC, NFC-not-supported, active-key and 'No DigitalKey Usage Possible' banner
 * states, plus error states. Most of the wiring happens in the constructor from two collaborators,
 * the SmartAccessService and the PreconditionHandler, and subclasses read the results through
 * protected getters. Failures from most sources are handed to a single errorRelay, and its items
 * come out of errorRoutes as SmartAccessErrorState. Streams read by several consumers use
 * replay(1).refCount(), so they share one upstream subscription and late subscribers get the
 * latest state at once.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.DigitalKeyStatus;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;

/**
 * Abstract composition of smart access routes to be reused for various presenter implementations.
 */
public abstract class SmartAccessRouteStreams {
    /**
     * Shared error sink. It is the Consumer passed to each RxUtilsKt.handleError call below, and
     * errorRoutes maps whatever it receives into error states. As a PublishRelay it never
     * completes or errors itself.
     */
    private final PublishRelay<Throwable> errorRelay;
    private final Observable<? extends SmartAccessState> combinedPermissionRoutes;
    private final Observable<? extends SmartAccessState> phoneStatePermissionRoutes;
    private final Observable<? extends SmartAccessState> phoneStatePermissionBannerVisibility;
    private final Observable<? extends SmartAccessState> phoneStatePermissionBannerRoutes;
    private final Observable<SmartAccessState> errorRoutes;
    private final Observable<SmartAccessState> mergedRoutes;
    private final Observable<SmartAccessState> noDigitalKeyUsagePossibleRoutes;
    private final Observable<? extends SmartAccessState> showBannerRoutes;
    private final Observable<SmartAccessState> noDigitalKeyUsagePossibleBanner;
    private final SmartAccessService accessService;
    private final PreconditionHandler preconditionHandler;
    private final Logger logger;

    public SmartAccessRouteStreams(@NotNull SmartAccessService smartAccessService,
                                   @NotNull PreconditionHandler smartAccessPreconditionHandler) {
        Intrinsics.checkParameterIsNotNull(smartAccessService, "smartAccessService");
        Intrinsics.checkParameterIsNotNull(smartAccessPreconditionHandler, "smartAccessPreconditionHandler");
        accessService = smartAccessService;
        preconditionHandler = smartAccessPreconditionHandler;


        PublishRelay<Throwable> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create()");
        errorRelay = relay;

        // Each item here is a PhoneStatePermissionBannerShownState; the casts in
        // PermissionBannerHiddenCombiner and toNfcNotSupportedRoute depend on that.
        Observable permissionRoutes = preconditionHandler.observePhoneStatePermission().map(PermissionToBannerRouteMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(permissionRoutes, "smartAccessPreconditionH\u2026ionGranted)\n            }");
        // This stream feeds three consumers: the NFC combineLatest, the NFC-not-supported map and
        // mergedRoutes directly. replay(1).refCount() lets them share one permission subscription
        // and hands a late subscriber the latest banner state. After the last subscriber disposes,
        // the next one subscribes upstream again.
        Observable visibility = RxUtilsKt.handleError(permissionRoutes, (Consumer) errorRelay).replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(visibility, "smartAccessPreconditionH\u2026    .replay(1).refCount()");
        phoneStatePermissionBannerVisibility = visibility;

        // helper routes which display state of phone state permission and nfc
        Observable combinedSource = Observable.combineLatest(
                (ObservableSource) RxUtilsKt.handleError(preconditionHandler.observeNfcState(), (Consumer) errorRelay),
                (ObservableSource) RxUtilsKt.handleError(phoneStatePermissionBannerVisibility, (Consumer) errorRelay),
                (BiFunction) PermissionBannerHiddenCombiner.INSTANCE).map((Function) new Function() {

            /**
             * The Nfc banner is only shown if Nfc is disabled, the permission banner is not to be shown
             * and the local precondition is fulfilled.
             *
             * @param showBanner whether Nfc is disabled and the permission banner is hidden
             * @return Nfc banner state
             */
            @NotNull
            public final SmartAccessState.NfcBannerShownState toNfcBannerRoute(@NotNull Boolean showBanner) {
                Intrinsics.checkParameterIsNotNull(showBanner, "it");

                // The local precondition is read on each emission, not observed, so a change to it
                // shows up only when the NFC state or the banner visibility emits again. For
                // example, NFC off with no permission banner gives showBanner true, which becomes
                // NfcBannerShownState(true) only while the precondition holds.
                return (preconditionHandler.isLocalPreconditionFulfilled()) ?
                        new SmartAccessState.NfcBannerShownState(showBanner.booleanValue())
                        : new SmartAccessState.NfcBannerShownState(false);
            }

            @Override
            public final Object apply(Object obj) {
                return toNfcBannerRoute((Boolean) obj);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(combinedSource, "Observable.combineLatest\u2026          }\n            }");
        // combineLatest emits nothing until both the NFC state and the banner visibility have
        // emitted once, then re-evaluates on every change of either; the result is shared and
        // replays its latest state.
        Observable combinedShared = RxUtilsKt.handleError(combinedSource, (Consumer) errorRelay).replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(combinedShared, "Observable.combineLatest\u2026    .replay(1).refCount()");
        combinedPermissionRoutes = combinedShared;

        //follow up routes regarding the shown phone state banner
        Observable bannerSource = phoneStatePermissionBannerVisibility.map((Function) new Function() {

            /**
             * The NFC not supported banner can only be shown if the phone state permission banner
             * is not to be shown. Also the phone state permission banner and the NFC not supported
             * banner will never be shown at the same time.
             */
            @NotNull
            public final SmartAccessState.NfcNotSupportedBannerShownState toNfcNotSupportedRoute(@NotNull SmartAccessState route) {
                Intrinsics.checkParameterIsNotNull(route, "route");

                // The cast holds because this stream carries only
                // PhoneStatePermissionBannerShownState items. For example, a hidden permission
                // banner with the local precondition not fulfilled gives
                // NfcNotSupportedBannerShownState(true).
                if (((SmartAccessState.PhoneStatePermissionBannerShownState) route).getPermissionBannerShown()) {
                    return new SmartAccessState.NfcNotSupportedBannerShownState(false);
                } else {
                    return (new SmartAccessState.NfcNotSupportedBannerShownState(
                            !preconditionHandler.isLocalPreconditionFulfilled()));
                }
            }

            @Override
            public final Object apply(Object smartAccessState) {
                return toNfcNotSupportedRoute((SmartAccessState) smartAccessState);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(bannerSource, "phoneStatePermissionBann\u2026          }\n            }");
        // replay(1) lets a subscriber that joins after the last permission change still receive
        // the current NFC-not-supported state at once.
        Observable bannerShared = RxUtilsKt.handleError(bannerSource, (Consumer) errorRelay).replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(bannerShared, "phoneStatePermissionBann\u2026    .replay(1).refCount()");
        phoneStatePermissionBannerRoutes = bannerShared;

        Observable noUsageSource = accessService.observeKeys().map((Function) new Function() {

            /**
             * Maps the digital key status to the 'No DigitalKey Usage Possible' banner route.
             *
             * @param status The digital key status.
             */
            @NotNull
            public final SmartAccessState toNoUsageRoute(@NotNull DigitalKeyStatus status) {
                Intrinsics.checkParameterIsNotNull(status, "status");
                // Logged at info level for every key status, not only for changes; consecutive
                // equal results are dropped later by distinctUntilChanged in
                // createNoDigitalKeyUsagePossibleBanner.
                getLogger().info("Showing 'No DigitalKey Usage Possible' banner: " + status.isNotUsableForSmartAccess());
                return (new SmartAccessState.NoDigitalKeyUsagePossibleBannerShownState(status.isNotUsableForSmartAccess()));
            }

            @Override
            public final Object apply(Object digitalKeyStatus) {
                return toNoUsageRoute((DigitalKeyStatus) digitalKeyStatus);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(noUsageSource, "smartAccessService.devic\u2026AccessRoute\n            }");
        // Sharing matters here: each call to createNoDigitalKeyUsagePossibleBanner combines with
        // this stream, and refCount keeps them on one key subscription that replays the last
        // status.
        Observable noUsageShared = RxUtilsKt.handleError(noUsageSource, (Consumer) errorRelay).replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(noUsageShared, "smartAccessService.devic\u2026    .replay(1).refCount()");
        noDigitalKeyUsagePossibleRoutes = noUsageShared;

        // Routes for the no active digital key banner.
        Observable showBannerSource = Observable.combineLatest(
                (ObservableSource) accessService.areSmartAccessPreconditionsFulfilled(),
                (ObservableSource) accessService.observeServiceStatus(),
                (BiFunction) ShowBannerCombiner.INSTANCE).map(ShowBannerToRouteMapper.INSTANCE);
        // For example, preconditions fulfilled true with service status false give
        // NoActiveDigitalKeyBannerShownState(true), and any other pair gives false. This stream is
        // neither passed to handleError nor shared, so an error from either service stream reaches
        // mergedRoutes subscribers as an error, and each subscription subscribes to both service
        // streams again.
        Intrinsics.checkExpressionValueIsNotNull(showBannerSource, "Observable.combineLatest\u2026ShowBanner)\n            }");
        showBannerRoutes = showBannerSource;

        // 'No DigitalKey Usage Possible' banner routes for the default stream.
        noDigitalKeyUsagePossibleBanner = createNoDigitalKeyUsagePossibleBanner$default(this, null, 1, null);

        // Assigned after noDigitalKeyUsagePossibleBanner is built, but the mapping functions call
        // getLogger only when items flow, and that requires a subscription after construction.
        Logger logger = LoggerFactory.getLogger("smart_access");
        Intrinsics.checkExpressionValueIsNotNull(logger, "LoggerFactory.getLogger(\u2026nfig.SMART_ACCESS_LOGGER)");
        this.logger = logger;

        // Each Throwable pushed into errorRelay becomes a SmartAccessErrorState item, so
        // subscribers receive failures as ordinary states.
        Observable errorSource = errorRelay.map((Function) ErrorToFailureMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(errorSource, "errorOccurredRelay.map { SmartAccessError(it) }");
        errorRoutes = errorSource;

        // merge forwards items from all four sources as they arrive and errors as soon as any
        // source errors. noDigitalKeyUsagePossibleBanner, errorRoutes and
        // phoneStatePermissionRoutes stay out of it and are exposed through their own getters.
        Observable mergedSource = Observable.merge(
                (ObservableSource) combinedPermissionRoutes,
                (ObservableSource) phoneStatePermissionBannerRoutes,
                (ObservableSource) showBannerRoutes,
                (ObservableSource) phoneStatePermissionBannerVisibility);
        Intrinsics.checkExpressionValueIsNotNull(mergedSource, "Observable.merge(\n      \u2026annerVisibility\n        )");
        mergedRoutes = mergedSource;

        // This is a second, separate subscription to observePhoneStatePermission, without
        // handleError. The don't-ask-again flag is read from the service on each permission
        // emission, so a change to that flag alone emits nothing.
        Observable phoneStateSource = preconditionHandler.observePhoneStatePermission().map((Function) new Function() {

            /**
             * Maps the phone state permission to a PhoneStatePermissionState.
             *
             * @param isPhoneStatePermissionGranted Phone.state permission state
             */
            @NotNull
            public final SmartAccessState.PhoneStatePermissionState toPhoneStateRoute(
                    @NotNull Boolean isPhoneStatePermissionGranted) {
                Intrinsics.checkParameterIsNotNull(isPhoneStatePermissionGranted, "isPhoneStatePermissionGranted");
                return new SmartAccessState.PhoneStatePermissionState(isPhoneStatePermissionGranted, accessService.isReadPhoneStatePermissionDontAskAgainChecked());
            }

            @Override
            public final Object apply(Object obj) {
                return toPhoneStateRoute((Boolean) obj);
            }
        }).replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(phoneStateSource, "smartAccessPreconditionH\u2026   }.replay(1).refCount()");
        phoneStatePermissionRoutes = phoneStateSource;
    }

    protected final SmartAccessService getAccessService() {
        return accessService;
    }

    protected final PreconditionHandler getPreconditionHandler() {
        return preconditionHandler;
    }

    /**
     * Routes for the banner informing the user that no digital key usage is possible.
     */
    public Observable<SmartAccessState> getNoDigitalKeyUsagePossibleBanner() {
        return noDigitalKeyUsagePossibleBanner;
    }

    protected final Logger getLogger() {
        return logger;
    }

    /**
     * Fed only by errorRelay, so it never completes on its own.
     */
    protected final Observable<SmartAccessState> getErrorRoutes() {
        return errorRoutes;
    }

    protected final Observable<SmartAccessState> getMergedRoutes() {
        return mergedRoutes;
    }

    protected final Observable<? extends SmartAccessState> getPhoneStatePermissionRoutes() {
        return phoneStatePermissionRoutes;
    }

    /**
     * Supplies the default for the stream argument. When bit 1 of mask is set, the given stream is
     * ignored and Observable.just(Unit) is used instead; the constructor, for example, passes null
     * with mask 1. A non-null marker is rejected with UnsupportedOperationException before
     * anything is built.
     */
    public static Observable createNoDigitalKeyUsagePossibleBanner$default(SmartAccessRouteStreams routeStreams, Observable givenVehicleOrUserSlotStream, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createNoDigitalKeyUsagePossibleBanner");
        } else {
            if ((mask & 1) != 0) {
                givenVehicleOrUserSlotStream = Observable.just(Unit.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(givenVehicleOrUserSlotStream, "Observable.just(Unit)");
            }

            return routeStreams.createNoDigitalKeyUsagePossibleBanner(givenVehicleOrUserSlotStream);

        }
    }

    /**
     * Build and provide the routes for the 'No DigitalKey Usage Possible' banner.
     * The banner is hidden while the device of the given vehicle or user slot is in the
     * WAIT_FOR_KEY_INSTALLATION state.
     *
     * @param givenVehicleOrUserSlotStream Contains the vehicle or the UserSlot which is currently
     *                                     being displayed.
     * @return Banner status routes.
     */
    @NotNull
    protected final Observable<SmartAccessState> createNoDigitalKeyUsagePossibleBanner(@NotNull Observable<? extends Object> givenVehicleOrUserSlotStream) {
        Intrinsics.checkParameterIsNotNull(givenVehicleOrUserSlotStream, "givenVehicleOrUserSlotStream");
        // Nothing is emitted until both the key route stream and the given stream have produced an
        // item. After that, a change on either side re-runs the combination with the latest value
        // of the other.
        Observable routes = Observable.combineLatest((ObservableSource) noDigitalKeyUsagePossibleRoutes, (ObservableSource) givenVehicleOrUserSlotStream, (BiFunction) new BiFunction() {

            @NotNull
            public final SmartAccessState combineBannerRoute(@NotNull SmartAccessState noDigitalKeyUsagePossibleRoute, @NotNull Object vehicleOrUserSlotStream) {
                Intrinsics.checkParameterIsNotNull(noDigitalKeyUsagePossibleRoute, "noDigitalKeyUsagePossibleRoute");
                Intrinsics.checkParameterIsNotNull(vehicleOrUserSlotStream, "vehicleOrUserSlotStream");

                Device.DeviceStatus deviceStatus = null;
                // get the user slot from the vehicle or object itself
                UserSlot userSlot = null;
                // A vehicle contributes its master slot and a UserSlot is used directly. Any other
                // object, or a slot without a current device, leaves deviceStatus null, so the
                // route is never overridden.
                if (vehicleOrUserSlotStream instanceof SmartAccessVehicle) {
                    userSlot = ((SmartAccessVehicle) vehicleOrUserSlotStream).getMasterSlot();
                } else if (vehicleOrUserSlotStream instanceof UserSlot) {
                    userSlot = (UserSlot) vehicleOrUserSlotStream;
                }
                Device device = (userSlot == null) ? null : userSlot.getCurrentDevice();
                if (device != null) {
                    deviceStatus = device.getDeviceStatus();
                }

                getLogger().debug("DeviceStatus on determining NoDigitalKeyUsagePossible status: " + deviceStatus);

                // hide the banner while waiting for the key installation
                if (noDigitalKeyUsagePossibleRoute.isNoDigitalKeyUsagePossibleBannerShown() && (deviceStatus == Device.DeviceStatus.WAIT_FOR_KEY_INSTALLATION)) {
                    // For example, a key status that is not usable gives a shown banner, but while
                    // the displayed device is in WAIT_FOR_KEY_INSTALLATION, a new hidden state is
                    // returned in its place and the incoming route object is left as it was.
                    getLogger().info("Overriding NoDigitalKeyUsagePossibleBanner status, not showing banner due to transition state");
                    noDigitalKeyUsagePossibleRoute = (new SmartAccessState.NoDigitalKeyUsagePossibleBannerShownState(false));
                } else {
                    getLogger().debug("Returning not modified " + noDigitalKeyUsagePossibleRoute);
                }

                return noDigitalKeyUsagePossibleRoute;
            }

            @Override
            public final Object apply(Object noDigitalKeyUsagePossibleRoute, Object vehicleOrUserSlotStream) {
                return combineBannerRoute((SmartAccessState) noDigitalKeyUsagePossibleRoute, vehicleOrUserSlotStream);
            }
        }).distinctUntilChanged();
        // distinctUntilChanged compares each result with the previous one by equals, so slot or
        // status emissions that produce an equal state are not forwarded.
        Intrinsics.checkExpressionValueIsNotNull(routes, "combineLatest(\n         \u2026}).distinctUntilChanged()");
        return routes;
    }
}
