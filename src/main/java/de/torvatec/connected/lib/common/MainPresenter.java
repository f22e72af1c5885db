/*
 * start() creates a fresh BehaviorRelay for view actions and wires four sources into it: forced
 * upgrades, the car-connection relay, logout reasons and software-update notifications. Their
 * subscriptions sit in the RxJava 1 CompositeSubscription; stop() clears it and deinit() ends it
 * for good. Logout calls go into the separate RxJava 2 CompositeDisposable, which neither of those
 * methods touches. start() must run before observeState(), because stateSubject stays null until
 * then. minimumVersion and the two relays are the state that these callbacks share with the view.
 * RxJava 2 sources are bridged into the RxJava 1 container through RxJavaInterop.
 */
package de.torvatec.connected.lib.common;

import de.torvatec.connected.lib.auth.service.AuthService;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.actions.RsuAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgrade;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.remote_software_update.model.RsuInAppNotification;
import de.torvatec.connected.lib.remote_software_update.services.RsuUpgradeService;

import kotlin.Unit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the main screen: turns forced-upgrade, car-connection, logout and software-update
 * events into RsuAction states for the view, and reports logout progress as LoadingState values.
 */
public class MainPresenter implements MainView {
    /**
     * Logs through the logger named "console".
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * Null until start() runs, and replaced by every start(). BehaviorRelay hands the latest
     * action to each new subscriber, so a view that subscribes late still gets the current state.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<RsuAction>                 stateSubject;
    /**
     * Stores the getUpgradeUrl() value of the latest ForcedUpgrade; it is null until one arrives.
     */
    private String                                 minimumVersion;
    /**
     * Created once and never replaced. Being a PublishRelay, it gives each subscriber only the
     * loading states emitted after it subscribed.
     */
    private com.jakewharton.rxrelay.PublishRelay<LoadingState>              loadingSubject = com.jakewharton.rxrelay.PublishRelay.create();
    private com.jakewharton.rxrelay.Relay<Boolean, Boolean>          connectivitySubject;
    private rx.subjects.Subject<ForcedUpgrade,ForcedUpgrade>   gatewayResponseSubject;
    private com.jakewharton.rxrelay2.Relay<Unit>                         initAction;
    private Observable<LogoutReason>               logoutReasonStream;

    private AuthService                            logoutUseCase;
    private Analytics                              eventTracker;
    /**
     * Holds the four source subscriptions made in start().
     */
    private CompositeSubscription                  subscriptions;
    /**
     * Holds only the logout calls, so an ongoing logout outlives stop() and deinit().
     */
    private CompositeDisposable                    disposables;

    private SchedulerProvider                      schedulerProvider;
    private RsuUpgradeService                      softwareUpdateService;

    public MainPresenter(com.jakewharton.rxrelay.Relay<Boolean, Boolean> subject, rx.subjects.Subject<ForcedUpgrade,ForcedUpgrade> upgradeSubject, com.jakewharton.rxrelay2.Relay<Unit> action,
                         Observable<LogoutReason> logoutStream, AuthService logout, Analytics tracker, CompositeSubscription subscriptions, CompositeDisposable disposables, SchedulerProvider scheduler,
                         RsuUpgradeService upgradeService) {
        this.connectivitySubject = subject;
        this.gatewayResponseSubject = upgradeSubject;
        this.initAction = action;
        this.logoutReasonStream = logoutStream;
        this.logoutUseCase = logout;
        this.eventTracker = tracker;
        this.subscriptions = subscriptions;
        this.disposables = disposables;
        this.schedulerProvider = scheduler;
        this.softwareUpdateService = upgradeService;
    }

    /**
     * The minimum version the user needs to install.
     */
    @Override
    public String getMinimumVersion() {
        return this.minimumVersion;
    }

    /**
     * Observes the RsuAction in order to open the relevant view.
     * @return an observable for the current view state
     */
    @Override
    public rx.Observable<RsuAction> observeState() {
        // Binds to the relay that exists when it is called; after a later start(), views must call
        // it again to see new actions. Delivery moves to the main thread whatever thread emitted.
        return this.stateSubject.observeOn(this.schedulerProvider.mainThread());
    }

    /**
     * Observes the loading state of the remote logout.
     * @return an observable for the current loading state
     */
    @Override
    public rx.Observable<LoadingState> observeLoading() {
        // Exposes the relay read-only, so callers cannot push loading states.
        return this.loadingSubject.asObservable();
    }

    @Override
    public void retryUpdate() {
        // A retry is only a clear() on the update service; any new update flow comes from that
        // service.
        this.softwareUpdateService.clear();
    }

    @Override
    public void init() {
        // Only pushes Unit into the injected relay; any reaction happens wherever that relay is
        // subscribed.
        this.initAction.accept(Unit.INSTANCE);
    }

    @Override
    public void start() {
        // Each start() records one foreground event, so repeated start/stop cycles track it
        // repeatedly.
        this.eventTracker.track(AnalyticsEvent.APPLICATION_FOREGROUND);
        // The previous relay is dropped here, so subscribers still attached to it get nothing from
        // the new sources.
        this.stateSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
        this.subscribeForcedUpgrade();
        this.subscribeNetworkState();
        this.subscribeLogout();
        this.subscribeSoftwareUpdate();
    }

    @Override
    public void stop() {
        // clear() unsubscribes all sources but keeps the container, so a later start() can add to
        // it again.
        this.subscriptions.clear();
    }

    @Override
    public void deinit() {
        // unsubscribe() ends the container for good: in RxJava 1, anything added afterwards is
        // unsubscribed at once.
        this.subscriptions.unsubscribe();
    }

    /**
     * Subscribes for the forced upgrade check.
     */
    private void subscribeForcedUpgrade() {
        this.subscriptions.add(
                this.gatewayResponseSubject.subscribe(
                        new Action1<ForcedUpgrade>() {
                            @Override
                            public void call(ForcedUpgrade response) {
                                onForcedUpgrade(response);
                            }
                            public void onForcedUpgrade(ForcedUpgrade response){
                                // The version is stored before the start action is emitted, so an
                                // observer that reacts to that action reads the new value.
                                minimumVersion = response.getUpgradeUrl();
                                stateSubject.call(RsuAction.RsuStartAction.INSTANCE);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onForcedUpgradeError(throwable);
                            }
                            public void onForcedUpgradeError(Throwable throwable){
                                logger.warn("onError forced upgrade", throwable);
                            }
                        }
                )
        );
    }

    /**
     * Subscribes for the car connection (the component's one relay, which BaseA4AApplication fills as
     * a4aSafetyScreenShow): true while the app is on the car's display.
     */
    private void subscribeNetworkState() {
        this.subscriptions.add(
                this.connectivitySubject.distinctUntilChanged().subscribe(
                        new Action1<Boolean>() {
                            @Override
                            public void call(Boolean state) {
                                onConnectivityChanged(state);
                            }
                            public void onConnectivityChanged(Boolean state){
                                // The car plugged in (true) maps to the error action, which shows the
                                // safety notice, and false to cancel; an unboxing null here would throw.
                                if (state) {
                                    stateSubject.call(RsuAction.RsuErrorAction.INSTANCE);
                                }
                                else {
                                    stateSubject.call(RsuAction.RsuCancelAction.INSTANCE);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onConnectivityError(throwable);
                            }
                            public void onConnectivityError(Throwable throwable){
                                // A failed car-connection stream is treated the same as a false
                                // value.
                                stateSubject.call(RsuAction.RsuCancelAction.INSTANCE);
                            }
                        }
                )
        );
    }

    /**
     * Subscribes for logout requests.
     */
    private void subscribeLogout() {
        this.subscriptions.add(
                hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(this.logoutReasonStream, BackpressureStrategy.LATEST).subscribe(
                        new Action1<LogoutReason>() {
                            @Override
                            public void call(LogoutReason reason) {
                                onLogoutReason(reason);
                            }
                            public void onLogoutReason(LogoutReason reason){
                                // USER_UNAUTHORIZED takes the quiet path without loading states;
                                // every other reason shows loading during the remote logout.
                                if (reason == LogoutReason.USER_UNAUTHORIZED) {
                                    performLogout(reason);
                                }
                                else {
                                    performRemoteLogout(reason);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onLogoutError(throwable);
                            }
                            public void onLogoutError(Throwable throwable){
                                // After an error the stream is finished, so no more logout reasons
                                // arrive until the next start() subscribes again.
                                logger.error("Unable to get logout request", throwable);
                            }
                        }
                )
        );
    }

    /**
     * Observes the software update notification.
     */
    private void subscribeSoftwareUpdate() {
        // Held in the subscriptions container, so stop() ends this subscription and start() adds it again.
        this.subscriptions.add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Subscription(
                this.softwareUpdateService.observeUpgradeState().subscribe(
                        new Consumer<RsuInAppNotification>() {
                            @Override
                            public void accept(RsuInAppNotification notification) {
                                onRsuNotification(notification);
                            }
                            public void onRsuNotification(RsuInAppNotification notification){
                                // Each notification becomes a new download-complete action that
                                // carries it.
                                stateSubject.call(new RsuAction.RsuDownloadCompleteAction(notification));
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                onRsuError(t);
                            }
                            public void onRsuError(Throwable throwable) throws Exception{
                                logger.error("Error showing the RSU notification", throwable);
                            }
                        }
                )
        ));
    }

    /**
     * Performs the logout operation without showing a loading state.
     * @param reason the type of logout requested
     */
    private void performLogout(LogoutReason reason) {
        // Neither path uses observeOn here, so the dismiss action is emitted on whatever thread
        // logout completes; observeState still delivers it on the main thread.
        this.disposables.add(
                this.logoutUseCase.logout(reason).subscribe(
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                stateSubject.call(RsuAction.RsuDismissAction.INSTANCE);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                onLogoutError(t);
                            }
                            // The failure is dropped: no action is emitted and the view state
                            // stays as it was.
                            public void onLogoutError(Throwable throwable) throws Exception{
                                // errors are ignored here
                            }
                        }
                )
        );
    }

    /**
     * Emits INIT_LOADING first. On success it emits LOADING_COMPLETED and then a dismiss action.
     * On failure it emits LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE and no state action.
     */
    private void performRemoteLogout(LogoutReason reason) {
        // Emitted before subscribing, so observers see loading begin even if the logout completes
        // at once.
        this.loadingSubject.call(LoadingState.INIT_LOADING);
        this.disposables.add(
                this.logoutUseCase.logout(reason).observeOn(this.schedulerProvider.uiScheduler())
                        .subscribe(
                                new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // Loading completes before the dismiss action, so the view
                                        // stops its loading display before it reacts to the
                                        // dismissal.
                                        loadingSubject.call(LoadingState.LOADING_COMPLETED);
                                        stateSubject.call(RsuAction.RsuDismissAction.INSTANCE);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable t) throws Exception {
                                        onRemoteLogoutError(t);
                                    }
                                    public void onRemoteLogoutError(Throwable throwable) throws Exception{
                                        loadingSubject.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                                    }
                                }
                        )
        );
    }
}
