/*
 * Drives preconditioning for one set of arguments by choosing one of three remote service
 * executors from the mode and turning that executor's streams into UI relays. init() combines the
 * executor's four support and activation flags into start-button visibility and subscribes to its
 * service status, mapping each status to a notification relay; deinit() clears those
 * subscriptions. A start tap either asks for the disclaimer first or requests execution right
 * away, and setPendingStart() defers a start to the next start() call. The executor is resolved
 * lazily on first use and then kept for the presenter's lifetime. Every public stream except
 * getNextIntent() is wrapped by RxUtilsKt.observeOnMain.
 */
package de.torvatec.connected.lib.preconditioning.presentation;

import de.torvatec.connected.lib.actions.PreconAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningMode;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import de.torvatec.connected.lib.ae.state.ServiceState;
import de.torvatec.connected.lib.remote_services.events.RemoteServiceErrorViewState;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PreconditioningPresenterImpl implements PreconditioningPresenter {

    /**
     * Analytics.
     */
    private final Analytics analyticsSender;

    /**
     * Its mode picks the executor and analytics events, and its remoteEngineStart flag chooses
     * between showing the disclaimer and starting at once.
     */
    private final PreconditioningArguments preconditioningArguments;

    private final RemoteServiceExecutor heatExecutor;

    private final RemoteServiceExecutor airConditionExecutor;

    private final RemoteServiceExecutor ventilateExecutor;

    /**
     * Holds the visibility and status subscriptions; deinit() clears it instead of disposing it,
     * so a later init() can add new subscriptions to it.
     */
    private final CompositeDisposable disposables;

    public PreconditioningPresenterImpl(Analytics analyticsSender, PreconditioningArguments preconditioningArguments, RemoteServiceExecutor heatRemoteServiceExecutor,
                                        RemoteServiceExecutor airConditionRemoteServiceExecutor, RemoteServiceExecutor ventilateRemoteServiceExecutor, CompositeDisposable disposables) {
        this.analyticsSender = analyticsSender;
        this.preconditioningArguments = preconditioningArguments;
        this.heatExecutor = heatRemoteServiceExecutor;
        this.airConditionExecutor = airConditionRemoteServiceExecutor;
        this.ventilateExecutor = ventilateRemoteServiceExecutor;
        this.disposables = disposables;
    }

    /**
     * Navigation events; a PublishRelay does not replay, so SHOW_DISCLAIMER or
     * START_PRECON_SERVICE emitted while nothing is subscribed is lost.
     */
    private PublishRelay<PreconAction> nextIntentRelay = PublishRelay.create();

    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Holds the executor picked by ExecutorResolver, computed on the first
     * getRemoteServiceExecutor() call and reused after that.
     */
    private final Lazy remoteServiceExecutor;

    private final PublishRelay<Unit> hideAllNotificationsRelay = PublishRelay.create();

    private final PublishRelay<Unit> displayNetworkUnavailableRelay = PublishRelay.create();

    private final PublishRelay<Unit> successSnackbarRelay = PublishRelay.create();

    private final PublishRelay<RemoteServiceErrorViewState> failureSnackbarRelay = PublishRelay.create();

    /**
     * A BehaviorRelay keeps the last visibility, so a view that subscribes later still gets the
     * current state; it starts empty, so nothing is emitted until the combined flags or an error
     * arrive.
     */
    private final BehaviorRelay<Boolean> startButtonVisibleRelay = BehaviorRelay.create();

    /**
     * Carries false on Idle, and the anotherService value on ServiceAlreadyRunning.
     */
    private final PublishRelay<Boolean> progressSnackbarRelay = PublishRelay.create();

    /**
     * Set by setPendingStart() and consumed by the next start(), which runs one start and then
     * resets it.
     */
    private boolean pendingStart;

    public static final Companion Companion = new Companion();

    @Override public PreconditioningArguments getArguments() {
        return preconditioningArguments;
    }

    @Override public void init() {
        subscribeRemoteServices();
    }

    /**
     * Clears only the subscriptions; the resolved executor and pendingStart are kept.
     */
    @Override public void deinit() {
        disposables.clear();
    }

    /**
     * The status is refreshed on every start, before any deferred start runs.
     */
    @Override public void start() {
        getRemoteServiceExecutor().refreshStatus();

        if (pendingStart) {
            startPreconditioningForMode();
            pendingStart = false;
        }
    }

    @Override public void stop() {
    }

    @Override
    public void onStartClicked() {
        // getRemoteEngineStart() acts as a flag here: when true the disclaimer is shown first, otherwise the
        // service starts at once.
        if (getArguments().getRemoteEngineStart()) {
            // On this branch only the generic button event is tracked; the mode-specific tap event
            // belongs to the immediate path.
            trackStartTapped();
            nextIntentRelay.accept(PreconAction.SHOW_DISCLAIMER);
        } else {
            trackNowTapped();
            // This branch is reached only when remoteEngineStart is false, so
            // startPreconditioningForMode passes now=false and the plain PRECON_* events are used.
            startPreconditioningForMode();
        }
    }

    /**
     * Nothing runs here; the start happens on the next start() call.
     */
    @Override
    public void setPendingStart() {
        this.pendingStart = true;
    }

    @Override
    public Observable<PreconAction> getNextIntent() {
        return nextIntentRelay;
    }

    @Override
    public Observable<Boolean> getStartButtonVisible() {
        return RxUtilsKt.observeOnMain(startButtonVisibleRelay);
    }

    @Override
    public Observable<Unit> getSuccessSnackbarVisible() {
        return RxUtilsKt.observeOnMain(successSnackbarRelay);
    }

    @Override
    public Observable<RemoteServiceErrorViewState> getFailureSnackbarVisible() {
        return RxUtilsKt.observeOnMain(failureSnackbarRelay);
    }

    @Override
    public Observable<Boolean> getProgressSnackbarVisible() {
        return RxUtilsKt.observeOnMain(progressSnackbarRelay);
    }

    @Override
    public Observable<Unit> getHideAllNotifications() {
        return RxUtilsKt.observeOnMain(hideAllNotificationsRelay);
    }

    @Override
    public Observable<Unit> getDisplayNetworkUnavailable() {
        return RxUtilsKt.observeOnMain(displayNetworkUnavailableRelay);
    }

    /**
     * DistinctStatusFilter makes distinctUntilChanged drop a status equal to the previous one,
     * except failures and Stopped, which may repeat. Each status that passes first hides every
     * notification and then shows at most one.
     */
    private void subscribeServiceStatus(final Observable<ServiceState> serviceStatus) {
        disposables.add(serviceStatus
                .distinctUntilChanged(DistinctStatusFilter.INSTANCE)

                .subscribe(
                        new Consumer() {
                            public void accept(Object object) {
                                handleServiceStatus((ServiceState) object);
                            }

                            final void handleServiceStatus(ServiceState serviceState) {
                                // Hiding first leaves only the notification chosen below; any
                                // state other than the five handled here just hides everything.
                                hideAllNotificationsRelay.accept(Unit.INSTANCE);

                                if (Intrinsics.areEqual(serviceState, ServiceState.Idle.INSTANCE)) {
                                    progressSnackbarRelay.accept(false);
                                } else if (Intrinsics.areEqual(serviceState, ServiceState.Completed.INSTANCE)) {
                                    successSnackbarRelay.accept(Unit.INSTANCE);
                                } else if (Intrinsics.areEqual(serviceState, ServiceState.Stopped.INSTANCE)) {
                                    displayNetworkUnavailableRelay.accept(Unit.INSTANCE);
                                } else if (serviceState instanceof ServiceState.ServiceExecutionFailure) {
                                    failureSnackbarRelay.accept(new RemoteServiceErrorViewState(((ServiceState.ServiceExecutionFailure) serviceState).getMessage(), false, null));
                                } else if (serviceState instanceof ServiceState.ServiceAlreadyRunning) {
                                    // Progress shows the executor's anotherService value instead
                                    // of a fixed true.
                                    progressSnackbarRelay.accept(((ServiceState.ServiceAlreadyRunning) serviceState).getAnotherService());
                                }
                            }
                        },
                        new Consumer() {
                            public void accept(Object object) {
                                handleStatusError((Throwable) object);
                            }

                            final void handleStatusError(Throwable throwable) {
                                // After onError the subscription has ended, so later statuses are
                                // not seen until init() subscribes again.
                                logger.error("Status Error:", throwable);
                                hideAllNotificationsRelay.accept(Unit.INSTANCE);
                            }
                        }
                ));
    }

    /**
     * combineLatest emits only once each of the four flag streams has emitted, and then on any
     * change. For example, true, true, false, true combines to false and hides the start button.
     */
    private void subscribeRemoteServices() {
        disposables.add(
                Observable.combineLatest(
                        getRemoteServiceExecutor().getRemoteServicesSupported(),
                        getRemoteServiceExecutor().getRemoteServicesActivated(),
                        getRemoteServiceExecutor().getRemoteServiceSupported(),
                        getRemoteServiceExecutor().getRemoteServiceActivated(),
                        AllTrueCombiner.INSTANCE
                )
                        .subscribe(
                                new Consumer<Boolean>() {
                                    public void accept(Boolean visibility) {
                                        updateStartButton(visibility);
                                    }

                                    final void updateStartButton(Boolean visibility) {
                                        startButtonVisibleRelay.accept(visibility);
                                    }
                                },
                                new Consumer() {
                                    public void accept(Object object) {
                                        handleRemoteServicesError((Throwable) object);
                                    }

                                    final void handleRemoteServicesError(Throwable it) {
                                        logger.error("Remote Services Error:", it);
                                        // An error in any flag stream hides the button and ends
                                        // the combined subscription.
                                        startButtonVisibleRelay.accept(false);
                                    }
                                }
                        )
        );

        subscribeServiceStatus(getRemoteServiceExecutor().observeServiceStatus());

        // Called last, after both subscriptions are in place, so any state it publishes reaches
        // them.
        getRemoteServiceExecutor().publishInitialState();
    }

    /**
     * now=true gives the PRECON_RES_* event and now=false the plain PRECON_* one; a mode matching
     * none of the three names gives null. For example, the ParkHeating name with now=false gives
     * PRECON_HEAT_NOW_SUCCESS.
     */
    private final AnalyticsEvent resolveSuccessEvent(String mode, boolean now) {

        AnalyticsEvent analyticsEvent = null;

        if (now) {
            if (Intrinsics.areEqual(mode, PreconditioningMode.Ventilation.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_RES_VENTILATE_NOW_SUCCESS;
            } else if (Intrinsics.areEqual(mode, PreconditioningMode.ParkHeating.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_RES_HEAT_NOW_SUCCESS;
            } else if (Intrinsics.areEqual(mode, PreconditioningMode.AirConditioning.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_RES_AIRCONDITION_NOW_SUCCESS;
            }
        } else {
            if (Intrinsics.areEqual(mode, PreconditioningMode.Ventilation.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_VENTILATE_NOW_SUCCESS;
            } else if (Intrinsics.areEqual(mode, PreconditioningMode.ParkHeating.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_HEAT_NOW_SUCCESS;
            } else if (Intrinsics.areEqual(mode, PreconditioningMode.AirConditioning.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_AIRCONDITION_NOW_SUCCESS;
            }
        }

        return analyticsEvent;

    }

    /**
     * Mirrors resolveSuccessEvent with the *_ERROR events, so both return null for exactly the
     * same modes.
     */
    private final AnalyticsEvent resolveErrorEvent(String mode, boolean now) {

        AnalyticsEvent analyticsEvent = null;

        if (now) {
            if (Intrinsics.areEqual(mode, PreconditioningMode.Ventilation.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_RES_VENTILATE_NOW_ERROR;
            } else if (Intrinsics.areEqual(mode, PreconditioningMode.ParkHeating.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_RES_HEAT_NOW_ERROR;
            } else if (Intrinsics.areEqual(mode, PreconditioningMode.AirConditioning.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_RES_AIRCONDITION_NOW_ERROR;
            }
        } else {
            if (Intrinsics.areEqual(mode, PreconditioningMode.Ventilation.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_VENTILATE_NOW_ERROR;
            } else if (Intrinsics.areEqual(mode, PreconditioningMode.ParkHeating.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_HEAT_NOW_ERROR;
            } else if (Intrinsics.areEqual(mode, PreconditioningMode.AirConditioning.instance.getName())) {
                analyticsEvent = AnalyticsEvent.PRECON_AIRCONDITION_NOW_ERROR;
            }
        }
        return analyticsEvent;

    }

    /**
     * Both events are non-null only for a known mode. Only then is the executor asked to run and
     * START_PRECON_SERVICE emitted; an unknown mode does nothing here, even though the resolver
     * still picks the air-conditioning executor for it.
     */
    private final void trackNowResult(String mode, boolean now) {

        final AnalyticsEvent successEvent = resolveSuccessEvent(mode, now);
        final AnalyticsEvent errorEvent = resolveErrorEvent(mode, now);
        if ((successEvent != null) && (errorEvent != null)) {
            // The error event is passed first and the success event second.
            getRemoteServiceExecutor().requestExecution(errorEvent, successEvent);
            nextIntentRelay.accept(PreconAction.START_PRECON_SERVICE);
        }

    }

    private final void trackStartTapped() {
        analyticsSender.track(AnalyticsEvent.START_PRECONDITIONING_BUTTON_TAPPED);
    }

    /**
     * An unknown mode only logs an error and tracks nothing.
     */
    private final void trackNowTapped() {

        final String mode = getArguments().getMode();

        if (Intrinsics.areEqual(mode, PreconditioningMode.Ventilation.instance.getName())) {
            analyticsSender.track(AnalyticsEvent.PRECON_VENTILATE_NOW_TAP);
        } else if (Intrinsics.areEqual(mode, PreconditioningMode.ParkHeating.instance.getName())) {
            analyticsSender.track(AnalyticsEvent.PRECON_HEAT_NOW_TAP);
        } else if (Intrinsics.areEqual(mode, PreconditioningMode.AirConditioning.instance.getName())) {
            analyticsSender.track(AnalyticsEvent.PRECON_AIRCONDITION_NOW_TAP);
        } else {
            logger.error("No Mode defined. Should not be here");
        }

    }

    private void startPreconditioningForMode() {

        final PreconditioningArguments arguments = getArguments();
        // The getRemoteEngineStart() flag is passed on as "now", which picks the PRECON_RES_* events when true
        // and the plain ones when false.
        trackNowResult(arguments.getMode(), arguments.getRemoteEngineStart());

    }

    /**
     * Empty holder with a private constructor; only the static Companion field creates an
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

    }

    /**
     * The first call runs ExecutorResolver, and later calls return the same executor.
     */
    private final RemoteServiceExecutor getRemoteServiceExecutor() {
        return (RemoteServiceExecutor) remoteServiceExecutor.getValue();
    }

    {
        // The initializer runs before the constructor body, but the lazy calls the resolver only
        // when first read, by which time preconditioningArguments is assigned. LazyKt.lazy uses
        // the synchronized mode, so concurrent first reads still resolve once.
        remoteServiceExecutor = LazyKt.lazy((Function0) new ExecutorResolver());

    }

    /**
     * Inner, non-static class, so it reads the enclosing presenter's arguments and its three
     * executors.
     */
    private final class ExecutorResolver extends Lambda implements Function0 {

        @Override
        public final RemoteServiceExecutor invoke() {
                return getExecutorForMode();
        }

        ExecutorResolver() {
            super(0);
        }

        // Air conditioning is also used when the mode is unknown.
        public final RemoteServiceExecutor getExecutorForMode() {
            String mode = getArguments().getMode();

            if (Intrinsics.areEqual(mode, PreconditioningMode.Ventilation.instance.getName())) {
                return ventilateExecutor;
            } else if (Intrinsics.areEqual(mode, PreconditioningMode.ParkHeating.instance.getName())) {
                return heatExecutor;
            } else if (Intrinsics.areEqual(mode, PreconditioningMode.AirConditioning.instance.getName())) {
                return airConditionExecutor;
            } else {
                return airConditionExecutor;
            }
        }
    }
}
