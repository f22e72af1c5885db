/*
 * Drives the smart access details screen by turning user actions into a single stream of
 * SmartAccessState values for the view. Controller callbacks record analytics events and push
 * values into PublishRelays. The constructor maps some relays to routes such as confirmation
 * dialogs, the loading indicator and error routes, and gathers every route observable in the
 * mutable list routeSources. Subclasses append their own routes through initRoutes, which consults
 * the feature toggles, and routes() merges the whole list and logs each notification. Flows that
 * need a slot id store it in pendingUserSlotId before showing the confirmation dialog, so the
 * confirming step can read it later.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import java.util.Date;
import java.util.List;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.account.state.ConnectedDriveCountryKt;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.smartaccess.access.AccessChecker;
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;
import de.torvatec.connected.lib.smartaccess.model.Country;
import de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus;
import de.torvatec.connected.lib.smartaccess.model.DigitalKeyStatus;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public abstract class BaseSADetailsVM extends SmartAccessRouteStreams implements SmartAccessController {
    /**
     * Read only in initRoutes, so the toggle values at that moment decide which subclass routes
     * join the merge; later toggle changes have no effect.
     */
    private final SmartAccessFeatureToggleManager featureToggleManager;
    /**
     * Resolves the access state for a slot; used only by createSlotRoute.
     */
    private final AccessChecker expiryDateHelper;
    private final Analytics analyticsSender;
    private final LoginState userProfile;

    /**
     * Holds the slot id from the most recent onDeactivateSlaveSlotClicked or
     * onRevokeInvitationClicked call. Each call overwrites it, so only the latest pending action
     * is remembered, and it stays null until one of them runs.
     */
    private String pendingUserSlotId;

    /**
     * Input relays that the controller callbacks feed. A PublishRelay hands each value only to
     * observers subscribed at that moment, so a click made before the stream is subscribed is lost
     * rather than replayed. Relays that are not mapped in this class are exposed through the
     * getters below for subclasses to turn into routes.
     */
    private final PublishRelay<Unit> removeOwnKeyRelay = PublishRelay.create();
    private final PublishRelay<Unit> removeSharedKeyRelay = PublishRelay.create();
    private final PublishRelay<Unit> deactivateSlaveSlotRelay = PublishRelay.create();
    private final PublishRelay<UserSlot> sharedSlotDeactivateRelay = PublishRelay.create();
    private final PublishRelay<String> slotIdRelay = PublishRelay.create();
    private final PublishRelay<Unit> shareKeyRelay = PublishRelay.create();
    private final PublishRelay<Unit> shareKeyCancelRelay = PublishRelay.create();
    private final PublishRelay<Unit> revokeInvitationRelay = PublishRelay.create();
    private final PublishRelay<Throwable> dataLoadingErrorRelay = PublishRelay.create();
    private final PublishRelay<Boolean> purchaseRelay = PublishRelay.create();
    private final PublishRelay<UserSlot> userSlotDeactivateRelay = PublishRelay.create();
    private final PublishRelay<UserSlot> receivedInvitationRelay = PublishRelay.create();
    private final PublishRelay<String> ownerNameRelay = PublishRelay.create();
    private final PublishRelay<Unit> purchaseNowRelay = PublishRelay.create();
    private final PublishRelay<Unit> purchaseDialogRelay = PublishRelay.create();

    /**
     * Relays that the constructor maps one-to-one into dialog routes. Each one is private and only
     * fed by the callbacks in this class.
     */
    private final PublishRelay<Boolean> reactivateMasterRelay = PublishRelay.create();
    private final PublishRelay<Boolean> reactivateSlaveRelay = PublishRelay.create();
    private final PublishRelay<Unit> deactivateOwnMasterRelay = PublishRelay.create();
    private final PublishRelay<Unit> deactivateOwnSlaveRelay = PublishRelay.create();
    private final PublishRelay<Unit> deactivateSlaveSlotConfirmRelay = PublishRelay.create();
    private final PublishRelay<Unit> revokeInvitationConfirmRelay = PublishRelay.create();
    private final PublishRelay<Unit> emergencyPeriodRelay = PublishRelay.create();
    private final PublishRelay<Unit> swapDeviceClickRelay = PublishRelay.create();
    private final PublishRelay<Unit> extensionRelay = PublishRelay.create();

    /**
     * Derived route streams, built once in the constructor and placed in routeSources.
     */
    private final Observable<SmartAccessRoute> deactivateOwnMasterRoute;
    private final Observable<SmartAccessRoute> deactivateOwnSlaveRoute;
    private final Observable<SmartAccessRoute> reactivateMasterRoute;
    private final Observable<SmartAccessRoute> reactivateSlaveRoute;
    private final Observable<SmartAccessRoute> deactivateSlaveSlotRoute;
    private final Observable<SmartAccessRoute> revokeInvitationRoute;
    private final Observable<SmartAccessRoute.ShowDetailsLoadingIndicatorRoute> loadingIndicatorRoute;

    private final Observable<SmartAccessRoute> receivedInvitationRoute;
    private final Observable<SmartAccessRoute> dataLoadingErrorRoute;

    /**
     * Mutable list, so initRoutes and subclasses can add sources after construction. Only entries
     * present when the merged stream is subscribed take part in it.
     */
    private final List<Observable<? extends SmartAccessState>> routeSources;

    /**
     * Plain accessors exposing the input relays to subclasses. Several relays are returned under a
     * second name further down, so both names refer to the same instance.
     */
    protected final PublishRelay<Unit> getRemoveOwnKeyRelay() {
        return removeOwnKeyRelay;
    }

    protected final PublishRelay<Unit> getRemoveSharedKeyRelay() {
        return removeSharedKeyRelay;
    }

    protected final PublishRelay<Unit> getDeactivateSlaveSlotRelay() {
        return deactivateSlaveSlotRelay;
    }

    protected final PublishRelay<UserSlot> getSharedSlotDeactivateRelay() {
        return sharedSlotDeactivateRelay;
    }

    protected final PublishRelay<String> getSlotIdRelay() {
        return slotIdRelay;
    }

    protected final PublishRelay<Unit> getShareKeyRelay() {
        return shareKeyRelay;
    }

    protected final PublishRelay<Unit> getShareKeyCancelRelay() {
        return shareKeyCancelRelay;
    }

    protected final PublishRelay<Unit> getRevokeInvitationRelay() {
        return revokeInvitationRelay;
    }

    protected final PublishRelay<Throwable> getDataLoadingErrorRelay() {
        return dataLoadingErrorRelay;
    }

    protected final PublishRelay<Boolean> getPurchaseRelay() {
        return purchaseRelay;
    }

    protected final PublishRelay<UserSlot> getUserSlotDeactivateRelay() {
        return userSlotDeactivateRelay;
    }

    protected final PublishRelay<UserSlot> getReceivedInvitationRelay() {
        return receivedInvitationRelay;
    }

    protected final PublishRelay<String> getOwnerNameRelay() {
        return ownerNameRelay;
    }

    protected final PublishRelay<Unit> getPurchaseNowRelay() {
        return purchaseNowRelay;
    }

    protected final PublishRelay<Unit> getPurchaseDialogRelay() {
        return purchaseDialogRelay;
    }

    protected final PublishRelay<Unit> getEmergencyPeriodRelay() {
        return emergencyPeriodRelay;
    }

    protected final PublishRelay<Unit> getSwapDeviceClickRelay() {
        return swapDeviceClickRelay;
    }

    /**
     * Nothing in this class emits on this relay; any values come from code that obtains it through
     * this getter.
     */
    protected final PublishRelay<Unit> getGetExtensionRelay() {
        return extensionRelay;
    }

    /**
     * The relays below are the ones the controller methods feed, under the names the detail
     * view models read them by.
     */
    protected final PublishRelay<Unit> getBuyServicePackageClickedRelay() {
        // Same instance as getPurchaseDialogRelay, which onPurchaseNowClicked feeds.
        return purchaseDialogRelay;
    }

    protected final PublishRelay<Unit> getConfirmSlotDeactivationClickRelay() {
        // Same instance as getRemoveOwnKeyRelay, which onRemoveOwnKeyClicked feeds after tracking
        // the click.
        return removeOwnKeyRelay;
    }

    protected final PublishRelay<Unit> getConfirmSlaveSlotDeactivationClickRelay() {
        return removeSharedKeyRelay;
    }

    protected final PublishRelay<Unit> getConfirmRevokeInvitationClickRelay() {
        // Same instance as getRevokeInvitationRelay; onRevokeInvitationCanceled is the callback
        // here that emits on it.
        return revokeInvitationRelay;
    }

    protected final PublishRelay<Unit> getInviteFriendRelay() {
        return shareKeyRelay;
    }

    protected final PublishRelay<String> getSendReminderRelay() {
        return ownerNameRelay;
    }

    protected final PublishRelay<String> getOpenSendTanRelay() {
        return slotIdRelay;
    }

    protected final PublishRelay<UserSlot> getActivateOrReactivatePermanentClickRelay() {
        // Fed by onReactivateUserSlotClicked when the slot's device is in neither the
        // pre-deactivation nor the emergency-mode state.
        return userSlotDeactivateRelay;
    }

    protected final PublishRelay<UserSlot> getReactivateSafeShareKeyClickRelay() {
        // Fed by onDeactivateSharedSlotClicked when the shared slot's device is in neither the
        // pre-deactivation nor the emergency-mode state.
        return sharedSlotDeactivateRelay;
    }

    protected final void setPendingUserSlotId(String pendingUserSlotId) {
        this.pendingUserSlotId = pendingUserSlotId;
    }

    protected final String getPendingUserSlotId() {
        return this.pendingUserSlotId;
    }

    /**
     * Returns the live list, not a copy, so additions made through it affect any later
     * subscription to routes().
     */
    protected final List<Observable<? extends SmartAccessState>> getRouteSources() {
        return this.routeSources;
    }

    /**
     * Stateless, so a single shared INSTANCE serves every subscription.
     */
    private static final class StatusToSwappingRouteMapper implements Function<DigitalKeyStatus, SmartAccessState> {
        static final StatusToSwappingRouteMapper INSTANCE = new StatusToSwappingRouteMapper();

        @Override
        public SmartAccessState apply(final DigitalKeyStatus keyStatus) {

            // Only these two statuses show the swapping banner; every other status hides it, so
            // the view is still told when the status leaves them.
            if (keyStatus == DigitalKeyStatus.SWAPPING_POSSIBLE
                    || keyStatus == DigitalKeyStatus.SWAPPING_IN_PROGRESS) {

                return new SmartAccessRoute.ShowDeviceSwappingBannerRoute(true);

            } else {

                return new SmartAccessRoute.ShowDeviceSwappingBannerRoute(false);
            }
        }
    }

    /**
     * Used with onErrorReturn, so a failure of the key status stream reaches the view as an error
     * route instead of terminating the merged stream.
     */
    private static final class DeviceStatusErrorMapper implements Function<Throwable, SmartAccessState> {
        static final DeviceStatusErrorMapper INSTANCE = new DeviceStatusErrorMapper();

        @Override
        public SmartAccessState apply(final Throwable throwable) {
            return new SmartAccessRoute.SmartAccessDetailsDataLoadingErrorRoute(throwable);
        }
    }

    /**
     * Every emission gets its own dialog route object; the Unit payload is passed through
     * unchanged.
     */
    private static final class DeactivateOwnMasterSlotDialogMapper implements Function<Unit, SmartAccessRoute> {
        static final DeactivateOwnMasterSlotDialogMapper INSTANCE = new DeactivateOwnMasterSlotDialogMapper();

        @Override
        public SmartAccessRoute apply(final Unit unit) {
            return new SmartAccessRoute.ShowDeactivateOwnMasterSlotConfirmationDialog(unit);
        }
    }

    private static final class DeactivateOwnSlaveSlotDialogMapper implements Function<Unit, SmartAccessRoute> {
        static final DeactivateOwnSlaveSlotDialogMapper INSTANCE = new DeactivateOwnSlaveSlotDialogMapper();

        @Override
        public SmartAccessRoute apply(final Unit unit) {
            return new SmartAccessRoute.ShowDeactivateOwnSlaveSlotConfirmationDialog(unit);
        }
    }

    private static final class DeactivateSlaveSlotDialogMapper implements Function<Unit, SmartAccessRoute> {
        static final DeactivateSlaveSlotDialogMapper INSTANCE = new DeactivateSlaveSlotDialogMapper();

        @Override
        public SmartAccessRoute apply(final Unit unit) {
            return new SmartAccessRoute.ShowDeactivateSlaveSlotConfirmationDialog(unit);
        }
    }

    /**
     * The Boolean payload becomes the dialog's emergency-mode flag. The callbacks in this class
     * always emit true on these relays.
     */
    private static final class ReactivateMasterUserSlotDialogMapper implements Function<Boolean, SmartAccessRoute> {
        static final ReactivateMasterUserSlotDialogMapper INSTANCE = new ReactivateMasterUserSlotDialogMapper();

        @Override
        public SmartAccessRoute apply(final Boolean haveToDeactivateEmergencyMode) {
            return new SmartAccessRoute.ShowReactivateMasterUserSlotToEmergencyModeDialog(haveToDeactivateEmergencyMode);
        }
    }

    private static final class ReactivateSlaveUserSlotDialogMapper implements Function<Boolean, SmartAccessRoute> {
        static final ReactivateSlaveUserSlotDialogMapper INSTANCE = new ReactivateSlaveUserSlotDialogMapper();

        @Override
        public SmartAccessRoute apply(final Boolean haveToDeactivateEmergencyMode) {
            return new SmartAccessRoute.ShowReactivateSlaveUserSlotToEmergencyModeDialog(haveToDeactivateEmergencyMode);
        }
    }

    private static final class RevokeInvitationDialogMapper implements Function<Unit, SmartAccessRoute> {
        static final RevokeInvitationDialogMapper INSTANCE = new RevokeInvitationDialogMapper();

        @Override
        public SmartAccessRoute apply(final Unit unit) {
            return new SmartAccessRoute.ShowRevokeInvitationConfirmationDialog(unit);
        }
    }

    /**
     * Wraps the Boolean from purchaseRelay, so true shows the indicator and false hides it.
     */
    private static final class LoadingIndicatorMapper implements Function<Boolean, SmartAccessRoute.ShowDetailsLoadingIndicatorRoute> {
        static final LoadingIndicatorMapper INSTANCE = new LoadingIndicatorMapper();

        @Override
        public SmartAccessRoute.ShowDetailsLoadingIndicatorRoute apply(final Boolean visible) {
            return new SmartAccessRoute.ShowDetailsLoadingIndicatorRoute(visible);
        }
    }

    public BaseSADetailsVM(
            final SmartAccessService smartAccessService,
            final SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
            final Analytics analyticsSender,
            final PreconditionHandler smartAccessPreconditionHandler,
            final AccessChecker smartAccessExpiryDateHelper,
            final LoginState userProfile) {
        // The superclass receives the service and precondition handler. getAccessService and the
        // route getters used below come from it.
        super(smartAccessService, smartAccessPreconditionHandler);

        this.featureToggleManager = smartAccessFeatureToggleManager;
        this.analyticsSender = analyticsSender;
        this.expiryDateHelper = smartAccessExpiryDateHelper;
        this.userProfile = userProfile;

        // Each of these maps is a cold wrapper around its relay. Nothing is subscribed until the
        // merged stream built in routes() is subscribed.
        this.deactivateOwnMasterRoute = this.deactivateOwnMasterRelay.map(DeactivateOwnMasterSlotDialogMapper.INSTANCE);
        this.deactivateOwnSlaveRoute = this.deactivateOwnSlaveRelay.map(DeactivateOwnSlaveSlotDialogMapper.INSTANCE);

        this.reactivateMasterRoute = this.reactivateMasterRelay.map(ReactivateMasterUserSlotDialogMapper.INSTANCE);
        this.reactivateSlaveRoute = this.reactivateSlaveRelay.map(ReactivateSlaveUserSlotDialogMapper.INSTANCE);

        this.deactivateSlaveSlotRoute = this.deactivateSlaveSlotConfirmRelay.map(DeactivateSlaveSlotDialogMapper.INSTANCE);
        this.revokeInvitationRoute = this.revokeInvitationConfirmRelay.map(RevokeInvitationDialogMapper.INSTANCE);

        // flatMap starts a new inner stream for every received invitation and does not cancel the
        // earlier ones. Each inner stream zips the device count with the compatibility state.
        this.receivedInvitationRoute = this.receivedInvitationRelay.flatMap(new Function<UserSlot, Observable<SmartAccessRoute>>() {
            @Override
            public Observable<SmartAccessRoute> apply(final UserSlot userSlot) {

                // zip pairs the n-th count with the n-th compatibility state, so a route appears
                // only once both streams have emitted.
                final Observable<Integer> observeDeviceCount = smartAccessService.observeDeviceCount();
                final BiFunction<Integer, CompatibilityState, SmartAccessRoute> combineRoute =
                        new BiFunction<Integer, CompatibilityState, SmartAccessRoute>() {
                            @Override
                            public SmartAccessRoute apply(final Integer deviceCount,
                                                final CompatibilityState deviceCompatibilityState) {
                                // Example: a count of 2 with COMPATIBLE gives
                                // ShowActivationScreenRoute(slot, true). A count of 1 with any
                                // other state gives ShowDeviceNotCompatibleScreenRoute(state,
                                // true, false).
                                final boolean isKeyPairingMoreThanOne = deviceCount > 1;

                                final SmartAccessRoute route;
                                // Every state except COMPATIBLE falls to the default branch and
                                // leads to the not-compatible screen.
                                switch (deviceCompatibilityState) {
                                    case COMPATIBLE:
                                        route = new SmartAccessRoute.ShowActivationScreenRoute(userSlot, isKeyPairingMoreThanOne);
                                        break;
                                    default:
                                        route = new SmartAccessRoute.ShowDeviceNotCompatibleScreenRoute(
                                                deviceCompatibilityState,
                                                true,
                                                isKeyPairingMoreThanOne
                                        );
                                        break;
                                }

                                return route;
                            }
                        };

                return Observable.zip(observeDeviceCount, getDeviceCompatibilityState(), combineRoute);
            }
        });

        // Subclasses signal purchase progress by emitting true or false on purchaseRelay through
        // getPurchaseRelay.
        this.loadingIndicatorRoute = this.purchaseRelay.map(LoadingIndicatorMapper.INSTANCE);
        // Errors travel as ordinary values through the relay, because a PublishRelay cannot signal
        // onError. A load failure therefore becomes a route without ending the merged stream.
        this.dataLoadingErrorRoute = this.dataLoadingErrorRelay.map(new Function<Throwable, SmartAccessRoute>() {
            @Override
            public SmartAccessRoute apply(final Throwable throwable) {
                return new SmartAccessRoute.SmartAccessDetailsDataLoadingErrorRoute(throwable);
            }
        });

        // The sources from the superclass are listed last. The key, unlock, device status and
        // shared routes are not here; initRoutes adds them afterwards.
        this.routeSources = CollectionsKt.mutableListOf(
                this.receivedInvitationRoute,
                this.deactivateOwnMasterRoute,
                this.deactivateOwnSlaveRoute,
                this.deactivateSlaveSlotRoute,
                this.revokeInvitationRoute,
                this.reactivateMasterRoute,
                this.reactivateSlaveRoute,
                this.loadingIndicatorRoute,
                this.dataLoadingErrorRoute,
                getPhoneStatePermissionRoutes(),
                getMergedRoutes(),
                getErrorRoutes()
        );
    }

    /**
     * Subclass hooks for the individual route streams. Only createKeyRoute, createUnlockRoute and
     * createSharedRoute are invoked in this class, from initRoutes.
     */
    protected abstract Observable<? extends SmartAccessState> createOwnerRoute();

    protected abstract Observable<? extends SmartAccessState> createKeyRoute();

    protected abstract Observable<? extends SmartAccessState> createSharedRoute();

    protected abstract Observable<? extends SmartAccessState> createUnlockRoute();

    /**
     * Passed to the access checker on every createSlotRoute call, so it can be read many times and
     * should return a stable answer.
     */
    public abstract boolean isNewKeyFlow();

    /**
     * Emits new values for the current smart access state.
     */
    @Override
    public Observable<SmartAccessState> routes() {
        // merge iterates routeSources when the stream is subscribed. initRoutes and any other
        // additions must therefore happen before subscription, or those sources are left out.
        final Observable<SmartAccessState> routes = RxUtilsKt.observeOnMain(Observable.merge(this.routeSources))
            .doOnEach(new Consumer<Notification<SmartAccessState>>() {
                @Override
                public void accept(final Notification<SmartAccessState> it) {
                    final SmartAccessState value = it.getValue();
                    // Logs the value for onNext and the throwable for onError. A completion
                    // notification carries neither, so it is logged as "null".
                    getLogger().debug("NextRoute in BaseSADetailsVM " + (value == null ? it.getError() : value));
                }
            });

        return routes;
    }

    @Override
    public void onRemoveOwnKeyClicked() {
        // The click is tracked before the relay emits, so analytics records it even if nothing is
        // subscribed to the relay.
        this.analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REMOVE_OWN_KEY_CLICKED);
        this.removeOwnKeyRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onRemoveOwnKeyCanceled() {
        // Cancelling only records the analytics event; no relay emits, so no route follows.
        this.analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REMOVE_OWN_KEY_CANCELED);
    }

    @Override
    public void onRemoveSharedKeyClicked() {
        getLogger().info("User pressed: Confirm deactivation of SlaveSlot.");
        this.analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REMOVE_SHARED_KEY_CLICKED);
        this.removeSharedKeyRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onRemoveSharedKeyCanceled() {
        this.analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REMOVE_SHARED_KEY_CANCELED);
    }

    @Override
    public void onShareKeyCanceled() {
        // Emits on deactivateSlaveSlotRelay, which subclasses read through
        // getDeactivateSlaveSlotRelay.
        this.deactivateSlaveSlotRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onShareKeyRecipientCanceled() {
        // Nothing in this class maps shareKeyCancelRelay, and no getter returns it.
        this.shareKeyCancelRelay.accept(Unit.INSTANCE);

    }

    @Override
    public void onRevokeInvitationCanceled() {
        this.revokeInvitationRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onShareKeyClicked() {
        this.analyticsSender.track(AnalyticsEvent.SMART_ACCESS_SHARE_A_KEY);
        this.shareKeyRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onUserSlotClicked(final UserSlot userSlot) {

        // The slot type alone picks the dialog: MASTER slots get the own-master confirmation, and
        // every other type gets the own-slave one.
        if (userSlot.getSlotType() == UserSlot.SlotType.MASTER) {
            this.deactivateOwnMasterRelay.accept(Unit.INSTANCE);

        } else {
            this.deactivateOwnSlaveRelay.accept(Unit.INSTANCE);
        }
    }

    @Override
    public void onDeactivateSlaveSlotClicked(final String userSlotId) {

        getLogger().info("User pressed: Deactivate / Remove Friend SlaveSlot");

        // The id must be stored before the relay emits, so that whatever handles the confirmation
        // dialog reads this slot and not an earlier one.
        this.pendingUserSlotId = userSlotId;
        this.deactivateSlaveSlotConfirmRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onPurchaseNowClicked() {

        this.analyticsSender.track(AnalyticsEvent.SMART_ACCESS_PURCHASE_NOW);
        this.purchaseDialogRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onRevokeInvitationClicked(final String pendingUserSlotId) {

        // The parameter shadows the field; this.pendingUserSlotId is the field, stored before the
        // revoke confirmation dialog route is emitted.
        this.pendingUserSlotId = pendingUserSlotId;
        this.revokeInvitationConfirmRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onOwnerNameChanged(final String ownerName) {

        this.ownerNameRelay.accept(ownerName);
    }

    @Override
    public void onSlotIdSelected(final String slotId) {

        this.slotIdRelay.accept(slotId);
    }

    @Override
    public void onPurchaseDialogDismissed() {

        // Dismissing the purchase dialog emits on purchaseNowRelay, which is distinct from the
        // purchaseDialogRelay that onPurchaseNowClicked feeds.
        this.purchaseNowRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onReactivateUserSlotClicked(final UserSlot userSlot) {

        // A slot with no current device yields a null status, which matches neither special status
        // and takes the else branch.
        final DeviceStatus deviceStatus = userSlot.getCurrentDevice() == null
                ? null
                : userSlot.getCurrentDevice().getDeviceStatus();
        // For a device in pre-deactivation or emergency mode, the reactivate dialog opens with its
        // flag set to true. Otherwise the slot itself is emitted on userSlotDeactivateRelay, which
        // is also exposed as getActivateOrReactivatePermanentClickRelay.
        if (deviceStatus == DeviceStatus.PERMISSION_PRE_DEACTIVATION
                || deviceStatus == DeviceStatus.PERMISSION_EMERGENCY_MODE_ACTIVATED) {

            if (userSlot.getSlotType() == UserSlot.SlotType.MASTER) {
                this.reactivateMasterRelay.accept(true);

            } else {
                this.reactivateSlaveRelay.accept(true);
            }

        } else {
            this.userSlotDeactivateRelay.accept(userSlot);
        }
    }

    @Override
    public void onDeactivateSharedSlotClicked(final UserSlot sharedSlot) {

        // As in onReactivateUserSlotClicked, but the slot type is not checked: a shared slot in
        // one of the two statuses always gets the slave reactivate dialog.
        final DeviceStatus deviceStatus = sharedSlot.getCurrentDevice() == null
                ? null
                : sharedSlot.getCurrentDevice().getDeviceStatus();
        if (deviceStatus == DeviceStatus.PERMISSION_PRE_DEACTIVATION
                || deviceStatus == DeviceStatus.PERMISSION_EMERGENCY_MODE_ACTIVATED) {

            this.reactivateSlaveRelay.accept(true);

        } else {
            sharedSlotDeactivateRelay.accept(sharedSlot);
        }
    }

    @Override
    public boolean canDeactivateUserSlot(final UserSlot userSlot, final boolean showEnsureEmergencyModeReminder) {

        // A missing device gives a null status, which is in none of the four listed statuses, so
        // the result is false.
        final DeviceStatus deviceStatus = userSlot.getCurrentDevice() == null
                ? null
                : userSlot.getCurrentDevice().getDeviceStatus();
        final boolean result;
        // True requires all three: a MASTER slot, no pending emergency-mode reminder, and one of
        // the four listed statuses. A non-master slot therefore never qualifies.
        if (userSlot.getSlotType() == UserSlot.SlotType.MASTER
                && !showEnsureEmergencyModeReminder
                && (deviceStatus == DeviceStatus.PERMISSION_DEACTIVATED
                    || deviceStatus == DeviceStatus.PERMISSION_PRE_DEACTIVATION
                    || deviceStatus == DeviceStatus.PERMISSION_EMERGENCY_MODE_ACTIVATED
                    || deviceStatus == DeviceStatus.PREPARATION_ERROR)) {

            result = true;

        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean canReactivateUserSlot(final UserSlot userSlot, final boolean showEnsureEmergencyModeReminder) {

        // A missing device gives a null status, which differs from all four listed statuses, so
        // the result depends only on the reminder flag.
        final DeviceStatus deviceStatus = userSlot.getCurrentDevice() == null
                ? null
                : userSlot.getCurrentDevice().getDeviceStatus();
        final boolean result;
        // Checks the same four statuses as canDeactivateUserSlot, negated. For a MASTER slot with
        // the reminder off, exactly one of the two methods returns true; with the reminder on,
        // both return false.
        if (deviceStatus != DeviceStatus.PERMISSION_DEACTIVATED
                && deviceStatus != DeviceStatus.PERMISSION_PRE_DEACTIVATION
                && deviceStatus != DeviceStatus.PERMISSION_EMERGENCY_MODE_ACTIVATED
                && deviceStatus != DeviceStatus.PREPARATION_ERROR
                && !showEnsureEmergencyModeReminder) {

            result = true;

        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean isUserNotInSupportedRegion() {
        // Takes the profile's country from getSafeConnectedDriveCountry and checks whether the
        // supported-country list contains it. The result is negated so that true means
        // unsupported.
        final boolean isInSupportedRegion = Country.Companion.getSupportedCountries()
                .contains(ConnectedDriveCountryKt.getSafeConnectedDriveCountry(this.userProfile));

        return !isInSupportedRegion;
    }

    protected final Observable<CompatibilityState> getDeviceCompatibilityState() {
        // Also zipped per received invitation above, so every call returns a fresh observable from
        // the service.
        return getAccessService().observeDeviceCompatibility();
    }

    private Observable<SmartAccessState> deviceStatusRoutes() {
        // Each key status maps to a banner route. onErrorReturn emits one error route and then
        // completes, so after a failure no further banner updates arrive from this stream.
        return
                this.getAccessService().observeKeys()
                        .map(BaseSADetailsVM.StatusToSwappingRouteMapper.INSTANCE)
                        .onErrorReturn(BaseSADetailsVM.DeviceStatusErrorMapper.INSTANCE);
    }

    protected final SmartAccessState createSlotRoute(
            final String vin,
            final Date expiryDate,
            final DeviceStatus deviceStatus) {

        // Adds the subclass's isNewKeyFlow answer to the caller's arguments and returns whatever
        // the access checker resolves.
        return this.expiryDateHelper.resolveAccessState(vin, expiryDate, deviceStatus, isNewKeyFlow());
    }

    /**
     * The create methods are subclass overrides, so call this from the subclass once its own
     * fields are set, and before routes() is subscribed. Calling it twice adds every source a
     * second time.
     */
    protected final void initRoutes() {
        addSmartAccessRoutes();
        addSharedRoutes();
    }

    private void addSmartAccessRoutes() {
        // The unlock route joins only when the feature toggle is enabled; the key route is added
        // in every case.
        if (this.featureToggleManager.isEnabled()) {
            this.routeSources.add(createUnlockRoute());
        }

        this.routeSources.add(createKeyRoute());
    }

    private void addSharedRoutes() {

        if (this.featureToggleManager.isSwappingEnabled()) {
            // The device status banner stream and the shared route are added together, or neither
            // is, depending on the swapping toggle.
            this.routeSources.addAll(CollectionsKt.listOf(deviceStatusRoutes(), createSharedRoute()));
        }
    }
}
