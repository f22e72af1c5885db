/*
 * Holds the shared input and output plumbing of the key activation screens. User actions arrive as
 * relay events, subclasses add their own route streams to routeSources and set
 * prepareDeviceStream, and observeScreens merges all of that with the inherited permission, merged
 * and error routes into one SmartAccessState stream. Continue, install and activation requests and
 * a retry request all start prepareDeviceStream, which a subclass builds with
 * handlePreparationResult from a preparation Completable and the slot result. routeSources must be
 * filled before observeScreens is called, since the list is copied then; prepareDeviceStream is
 * instead read on each request.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import java.util.ArrayList;
import java.util.List;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus;
import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;
import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.view_models.ISmartAccessMasterActivationViewModel;
import de.torvatec.connected.lib.smartaccess.view_models.ISmartAccessSlaveActivationViewModel;
import de.torvatec.connected.lib.smartaccess.view_models.ISmartAccessSwappingActivationViewModel;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * Base of the activation screens (own key, received key, moved key): the installation of the key
 * on this phone and the states around it.
 */
public abstract class AbstractActivationPresenter extends SmartAccessRouteStreams implements BaseScreenPresenter,
        ISmartAccessMasterActivationViewModel, ISmartAccessSlaveActivationViewModel, ISmartAccessSwappingActivationViewModel {

    private final Analytics analyticsSender;
    /**
     * Publish relays only reach current subscribers: a request made while nobody observes
     * observeScreens is dropped.
     */
    private final PublishRelay<Unit> confirmStartInstallationRelay = PublishRelay.create();
    private final PublishRelay<Unit> retryInstallationButtonRelay = PublishRelay.create();
    private final PublishRelay<Throwable> dataLoadingErrorRelay = PublishRelay.create();
    /**
     * Behavior relays replay their latest value, so a screen that subscribes late still gets the
     * current initialization flag and widget status.
     */
    private final BehaviorRelay<Boolean> initializationIndicatorRelay = BehaviorRelay.create();
    private final BehaviorRelay<ActivationWidgetStatus> widgetStatusRelay = BehaviorRelay.create();
    private final PublishRelay<Unit> showConfirmationDialogClickRelay = PublishRelay.create();
    /**
     * Live list handed to subclasses through getRouteSources; observeScreens copies it, so sources
     * added afterwards are not part of an already built stream.
     */
    private final List<Observable<? extends SmartAccessState>> routeSources = new ArrayList<>();
    /**
     * Empty until a subclass calls setPrepareDeviceStream, so install and retry requests emit no
     * routes before that.
     */
    private Observable<SmartAccessActivationRoute> prepareDeviceStream = Observable.empty();

    public AbstractActivationPresenter(Analytics analyticsSender, PreconditionHandler preconditionHandler,
                                       SmartAccessService smartAccessService) {
        super(smartAccessService, preconditionHandler);
        this.analyticsSender = analyticsSender;
    }

    protected final Analytics getAnalyticsSender() {
        return analyticsSender;
    }

    protected final PublishRelay<Unit> getConfirmStartInstallationRelay() {
        return confirmStartInstallationRelay;
    }

    protected final PublishRelay<Unit> getRetryInstallationButtonRelay() {
        return retryInstallationButtonRelay;
    }

    protected final PublishRelay<Throwable> getDataLoadingErrorRelay() {
        return dataLoadingErrorRelay;
    }

    protected final BehaviorRelay<Boolean> getInitializationIndicatorRelay() {
        return initializationIndicatorRelay;
    }

    protected final BehaviorRelay<ActivationWidgetStatus> getWidgetStatusRelay() {
        return widgetStatusRelay;
    }

    protected final List<Observable<? extends SmartAccessState>> getRouteSources() {
        return routeSources;
    }

    protected final PublishRelay<Unit> getShowConfirmationDialogClickRelay() {
        return showConfirmationDialogClickRelay;
    }

    /**
     * Whether NFC is switched on.
     */
    protected final Observable<Boolean> getEnabledStream() {
        return getPreconditionHandler().observeNfcState();
    }

    /**
     * Whether the phone state permission is granted.
     */
    protected final Observable<Boolean> getVisibleStream() {
        return getPreconditionHandler().observePhoneStatePermission();
    }

    /**
     * The install button is hidden while the no digital key usage banner shows, NFC is off or the
     * phone state permission is missing.
     */
    protected final boolean isRouteAvailable(SmartAccessState bannerRoute, boolean nfcEnabled, boolean permissionGranted) {
        return bannerRoute.isNoDigitalKeyUsagePossibleBannerShown() || !nfcEnabled || !permissionGranted;
    }

    /**
     * The widget's preparation status for the status of the device being activated (null: none yet).
     */
    protected final PreparationStatus mapToPreparationStatus(Device.DeviceStatus deviceStatus) {
        // A missing device status gets the same result as CREATED.
        if (deviceStatus == null) {
            return PreparationStatus.DEALER_AUTHORIZATION_COMPLETE;
        }
        switch (deviceStatus) {
            case CREATED:
                return PreparationStatus.DEALER_AUTHORIZATION_COMPLETE;
            case WAIT_FOR_ACCEPT:
                return PreparationStatus.WAITING_FOR_INVITATION_ACCEPT;
            case WAIT_FOR_KEY_INSTALLATION:
                return PreparationStatus.DEVICE_PREPARATION_IN_PROGRESS;
            case WAIT_FOR_PERMISSION_ACTIVATION:
                return PreparationStatus.DEVICE_PREPARATION_COMPLETE;
            case PREPARATION_ERROR:
                return PreparationStatus.DEVICE_PREPARATION_FAILED;
            default:
                return PreparationStatus.UNKNOWN;
        }
    }

    /**
     * Sets the routes of one installation; they run on each install or retry request.
     */
    protected final void setPrepareDeviceStream(Observable<SmartAccessActivationRoute> prepareDeviceStream) {
        this.prepareDeviceStream = prepareDeviceStream;
    }

    /**
     * Runs the preparation of the device and ends with the installed slot: the widget shows the
     * installation in progress, then either the finished activation or the failure.
     *
     * @param onPrepared run after a successful preparation, may be null
     */
    protected final Observable<SmartAccessActivationRoute> handlePreparationResult(
            Completable preparation, final ActivationWidgetStatus.ActivationType activationType, final Action onPrepared,
            final Consumer<ActivationWidgetStatus> statusConsumer, Observable<? extends Result<UserSlot>> slotResults) {
        // startWith emits DEVICE_PREPARATION_IN_PROGRESS first; only then is preparation
        // subscribed and the consumer given (activationType, false). After completion just the
        // first slot result counts: a Success becomes DEVICE_PREPARATION_COMPLETE, anything else
        // is cast to Result.Error and its throwable goes into ShowDevicePreparationFailedRoute.
        // onErrorReturn comes last, so failures of the preparation, of the slot stream or of that
        // cast also end in the failed route, after which the stream completes. Example:
        // preparation completes and slotResults emits a Success, giving IN_PROGRESS then COMPLETE.
        return preparation
                .doOnSubscribe(disposable -> statusConsumer.accept(new ActivationWidgetStatus(activationType, false)))
                .doOnComplete(() -> {
                    // onPrepared runs only once preparation has completed, before the slot results
                    // are subscribed.
                    if (onPrepared != null) {
                        onPrepared.run();
                    }
                })
                .andThen(slotResults.take(1))
                .map(result -> result instanceof Result.Success
                        ? (SmartAccessActivationRoute) new SmartAccessActivationRoute.ShowWidgetStatusRoute(PreparationStatus.DEVICE_PREPARATION_COMPLETE)
                        : new SmartAccessActivationRoute.ShowDevicePreparationFailedRoute(((Result.Error<UserSlot>) result).getThrowable()))
                .startWith(new SmartAccessActivationRoute.ShowWidgetStatusRoute(PreparationStatus.DEVICE_PREPARATION_IN_PROGRESS))
                .onErrorReturn(SmartAccessActivationRoute.ShowDevicePreparationFailedRoute::new);
    }

    /**
     * The Kotlin default-argument form: a null status consumer means the widget status relay.
     */
    public static Observable<SmartAccessActivationRoute> handlePreparationResult$default(
            AbstractActivationPresenter presenter, Completable preparation, ActivationWidgetStatus.ActivationType activationType,
            Action onPrepared, Consumer<ActivationWidgetStatus> statusConsumer, Observable<? extends Result<UserSlot>> slotResults,
            int mask, Object marker) {
        // Passing the BehaviorRelay as consumer makes the (activationType, false) status the
        // relay's latest value, so later subscribers see it too.
        return presenter.handlePreparationResult(preparation, activationType, onPrepared,
                statusConsumer != null ? statusConsumer : presenter.widgetStatusRelay, slotResults);
    }

    @Override
    public Observable<SmartAccessState> observeScreens() {
        // Copied so the additions below never change routeSources; calling observeScreens twice
        // gives two independent merged streams over the same relays.
        List<Observable<? extends SmartAccessState>> sources = new ArrayList<>(routeSources);
        // switchMap restarts the preparation on each request and disposes a run still in progress;
        // the field is read per request, so the latest setPrepareDeviceStream value is used.
        // Example: a retry during an installation cancels it and emits the new run's IN_PROGRESS
        // route.
        sources.add(Observable.merge(confirmStartInstallationRelay, retryInstallationButtonRelay)
                .switchMap(unit -> prepareDeviceStream));
        sources.add(showConfirmationDialogClickRelay.map(unit -> SmartAccessActivationRoute.ShowActivationSpinnerRoute.instance));
        sources.add(initializationIndicatorRelay.map(SmartAccessActivationRoute.ShowInitializationIndicatorRoute::new));
        sources.add(dataLoadingErrorRelay.map(SmartAccessActivationRoute.ActivationDataLoadingErrorRoute::new));
        sources.add(getPhoneStatePermissionRoutes());
        sources.add(getMergedRoutes());
        sources.add(getErrorRoutes());
        // merge keeps all sources running side by side; an error from any one source ends the
        // whole screen stream.
        return Observable.merge(sources);
    }

    @Override
    public void refresh() {
        getPreconditionHandler().refresh();
    }

    @Override
    public void onContinueRequested() {
        // Continue, install and activation requests share one relay, so all three start the same
        // preparation run.
        confirmStartInstallationRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onInstallRequested() {
        confirmStartInstallationRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onActivationRequested() {
        confirmStartInstallationRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void onDevicePreparationRequested() {
        // The retry relay is merged with the confirm relay, so a retry behaves exactly like a
        // first request here.
        retryInstallationButtonRelay.accept(Unit.INSTANCE);
    }

    /**
     * The remaining callbacks do nothing in this class; they are not final, so a subclass can give
     * them behavior.
     */
    @Override
    public void onCloseRequested() {
    }

    @Override
    public void onErrorDismissed() {
    }

    @Override
    public void onAcceptInvitationRequested() {
    }

    @Override
    public void onDeclineInvitationRequested() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onInfoRequested() {
    }

    @Override
    public void onHelpRequested() {
    }

    @Override
    public void onSwapCancelled() {
    }
}
