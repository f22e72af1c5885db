/*
 * Runs remote software update work for the user's vehicles as an Android service: onStartCommand
 * handles the foreground start and stop intents and, on the first start of each instance,
 * subscribes to app foreground events, permission changes, a VIN fetch relay and the vehicle list.
 * For each newly seen eligible VIN it keeps three subscriptions: request updates that drive
 * download, cleanup and analytics by status; a finished-download watcher that starts the upload
 * controller; and a watcher that shows the download-complete notification. Request subscriptions
 * sit in a per-VIN store, and after a stop intent the service stops itself once that store reports
 * empty. Bound clients reach the same instance through LocalBinder and call the RsuController
 * methods, which delegate to the download manager, the upload controller and the request cache.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.rsu.RsuVehiclesKt;
import de.torvatec.connected.lib.common.lifecycle2.AppLifecycleState;
import de.torvatec.connected.lib.common.services.ScopedStore;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.remote_software_update.alarm.RsuAlarmManager;
import de.torvatec.connected.lib.remote_software_update.connection.RsuUploadController;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore;
import de.torvatec.connected.lib.remote_software_update.download.RsuDownloadManager;
import de.torvatec.connected.lib.remote_software_update.download.precheck.RsuPreconditionChecker;
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.TransferState;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.subjects.Subject;

/**
 * The RsuService is responsible for handling rsuRequests and other rsu related work.
 * It tracks rsuRequests for vehicles as long as the service is running.
 */
public final class RsuService extends Service implements RsuController {

    /**
     * Intent action that puts the service into the foreground with the RSU notification;
     * onStartCommand matches actions by exact string.
     */
    private static final String ACTION_RSU_FOREGROUND_SERVICE_START = "ACTION_RSU_FOREGROUND_SERVICE_START";
    /**
     * Intent action that begins shutdown. With EXTRAS_LOGOUT present it cancels everything and
     * stops at once; otherwise it waits until the request store is empty.
     */
    private static final String ACTION_RSU_FOREGROUND_SERVICE_STOP = "ACTION_RSU_FOREGROUND_SERVICE_STOP";
    /**
     * Only the presence of this extra is checked, via hasExtra; its value is never read.
     */
    private static final String EXTRAS_LOGOUT = "EXTRAS_LOGOUT";

    /**
     * These dependencies are public and non-final and are expected to be set by the inject call in
     * onCreate; the getters near the end of the class throw if one is still null.
     */
    public DefaultNotificationProvider rsuForegroundNotificationProvider;

    /**
     * Per-VIN request cache: observeRequest feeds the status handling, getRequest serves the fetch
     * relay and deleteRequest is what deleteChunksForVin runs.
     */
    public RsuRequestCache rsuRequestRepository;

    public RsuDownloadManager rsuDownloadManager;

    /**
     * One shared upload controller. It is started when a VIN's download passes
     * DownloadFinishedFilter and stopped on installation finish, on logout and in onDestroy.
     */
    public RsuUploadController rsuUploadManager;
    public RsuPreconditionChecker rsuPreconditionChecker;
    /**
     * Owns every long-lived subscription of the service and is disposed in onDestroy; by RxJava
     * rules anything added to a disposed composite is disposed immediately.
     */
    public CompositeDisposable disposables;
    /**
     * Store keyed by VIN that holds each VIN's request-update subscription. Removing a VIN after
     * expiry or installation finish can make observeEmpty report empty, which stops the service
     * after a stop intent.
     */
    public ScopedStore trackableService;
    public VehicleRepository vehicleListService;
    public RsuAlarmManager rsuAlarmManager;
    /**
     * Source of all stored requests; only the logout path reads it, to cancel each one's download.
     */
    public RsuStore rsuStorageFacade;
    public SessionController permissionsService;
    /**
     * Only its intro-seen flag is touched here, and only to reset it on logout.
     */
    public RsuSettings rsuSharedPreferencesWrapper;

    /**
     * Used here for the download-complete notification: startUpgrade(vin) runs when an
     * install-finished state arrives, and clear() runs on preparation completed or installation
     * finished.
     */
    public RsuUpgradeService rsuDownloadCompleteNotificationService;
    public Analytics analyticsSender;
    /**
     * RxJava 1 subject of app lifecycle states, bridged to RxJava 2 with RxJavaInterop in
     * observeAppBackgroundState.
     */
    public Subject<AppLifecycleState, AppLifecycleState> appBgStateTracker;
    /**
     * Guards the one-time subscription setup in onStartCommand so repeated start intents do not
     * subscribe twice; onDestroy resets it.
     */
    private boolean serviceStarted;
    /**
     * Relay of VINs whose requests should be fetched. As a PublishRelay it never errors or
     * completes, and any VIN pushed before fetchRsuRequests subscribes is lost.
     */
    private final PublishRelay<String> fetchRsuRequestUpdatesStream = PublishRelay.create();

    /**
     * Shared logger named "rsu"; the static getLogger bridge returns this same instance.
     */
    private final Logger logger = LoggerFactory.getLogger("rsu");

    /**
     * The binder is created on the first onBind and reused afterwards. Kotlin's default lazy
     * initializer is synchronized, so concurrent binds receive the same instance.
     */
    private final Lazy binder$delegate = LazyKt.lazy(new Function0<LocalBinder>() {
        @Override
        public final RsuService.LocalBinder invoke() {
            return new LocalBinder();
        }
    });

    private final LocalBinder getBinder() {
        return (LocalBinder) this.binder$delegate.getValue();
    }

    /**
     * VINs that already have their three per-VIN subscriptions. It is checked and filled in
     * onStartCommand so a re-emitted vehicle list does not subscribe a VIN twice; for example,
     * lists [A, B] and then [A, B, C] add subscriptions only for C. onDestroy clears it.
     */
    private final HashSet<String> activeVins = new HashSet<>();

    /**
     * Simple binder for Service, can be used when this Service is bind to a callee.
     */
    public final class LocalBinder extends Binder {
        /**
         * @return the instance of the RsuService.
         */
        public final RsuService getService() {
            // Returns the outer service itself, so bound clients call the RsuController methods on
            // the live instance and share its subscriptions and state.
            return RsuService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same LocalBinder. After stopSelf, the service stays alive while
        // bound clients remain and is destroyed only once they unbind.
        return getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before onStartCommand reads any of the public dependency
        // fields.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    /**
     * @param intent  may be null
     * @param flags   flags
     * @param startId startId
     * @return onStartCommand flags
     */
    @Override
    public synchronized int onStartCommand(Intent intent,
                                           int flags,
                                           int startId) {
        // Because the service returns START_STICKY, the system may restart it with a null intent;
        // in that case only the one-time setup below runs.
        if (intent != null) {
            logger.info("onStartCommand with intent action " + intent.getAction());

            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case ACTION_RSU_FOREGROUND_SERVICE_START: {
                        startForegroundNotification();
                        break;
                    }
                    case ACTION_RSU_FOREGROUND_SERVICE_STOP: {
                        // From API 26 on, startForeground is called on the stop path too. A
                        // service started through startForegroundService must enter the foreground
                        // promptly, so a stop intent also satisfies that before shutdown.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundNotification();
                        }
                        if (intent.hasExtra(EXTRAS_LOGOUT)) {

                            // reset the first-time-use state on logout
                            logger.debug("Will try to stop the service, we have the EXTRA from the logout trigger." +
                                    " Also resetting first time use notification");
                            // Clearing the RSU intro-seen flag on logout shows the intro again after the next login.
                            rsuSharedPreferencesWrapper.setRsuIntroSeen(false);
                            // Cancels the download of every stored request, then stops the upload
                            // and the service. This path does not wait for the request store to
                            // empty.
                            stopUploadsOnLogout();
                        } else {
                            // Each non-logout stop intent adds one more emptiness watcher, and the
                            // first time the store reports empty the service stops itself.
                            disposables.add(observeTrackableServiceEmpty());
                            logger.debug("Wait until all Rsu Requests proceeded to stop the service!");
                        }
                        break;
                    }
                }
            }
        }

        // This runs after the action handling in the same call, so a first intent that is a stop
        // action still sets up VIN tracking.
        if (!serviceStarted) {
            // Three app-wide subscriptions. Foreground events and permission changes both trigger
            // the auto-download check, and the relay subscription serves VIN fetches.
            disposables.addAll(
                    observeAppBackgroundState(),
                    observePermissionChanges(),
                    fetchRsuRequests()

            );

            // Subscribes to eligible VINs from the vehicle list. An error ends this subscription,
            // so VINs that appear later are not tracked by this instance.
            disposables.add(
                    observeRsuVins().subscribe(
                            new Consumer<String>() {
                                @Override
                                public final void accept(String it) {
                                    subscribeVin(it);
                                }

                                private void subscribeVin(String vin) {
                                    // Skips VINs already in activeVins. A VIN is added to the set
                                    // only after all three of its subscriptions have been created.
                                    if (!getActiveVins(RsuService.this).contains(vin)) {
                                        CompositeDisposable disposables = getDisposables();
                                        // Per VIN: the request subscription, taken from or put
                                        // into the trackable store; the download-finished watcher
                                        // that starts uploads; and the install-finished watcher
                                        // that shows the notification. All three go into
                                        // disposables so that onDestroy ends them.
                                        Disposable[] disposableArray = {subscribeTrackable(RsuService.this, vin),
                                                subscribeDownloadStatus(RsuService.this, vin),
                                                subscribeDownloadCompleteNotificationFor(RsuService.this, vin)};
                                        disposables.addAll(disposableArray);
                                        getActiveVins(RsuService.this).add(vin);
                                    }
                                }

                            },
                            new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable error) {
                                    handleError(error);
                                }

                                private void handleError(Throwable error) {
                                    // Only this fixed message is logged; the throwable itself is
                                    // dropped.
                                    logger.warn("Subscribing to rsuActivatedVehicles failed.");
                                }

                            }
                    )
            );

            // Set only after every subscription exists, so a later start intent skips the whole
            // block.
            serviceStarted = true;
            logger.info("RSU Service has just started.");
        }

        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent if no start is pending.
        return Service.START_STICKY;
    }

    /**
     * Observe the upload state
     */
    @Override
    public Observable<TransferState> observeUploadState() {
        // Delegates to the shared upload controller, so there is one upload state for all VINs,
        // unlike the per-VIN download state.
        return rsuUploadManager.getUploadState();
    }

    /**
     * Observe the download state
     */
    @Override
    public Observable<RsuDownloadState> observeDownloadState(String vin) {
        return rsuDownloadManager.observeDownloadState(vin);
    }

    /**
     * Starts the download
     */
    @Override
    public Completable startDownload(String vin) {
        // Makes the same call as the automatic path in startDownloadIfAllowed, but skips the
        // precondition check.
        return rsuDownloadManager.startDownload(vin, (RsuChunkInfo) null);
    }

    /**
     * Pauses the download
     */
    @Override
    public Completable pauseDownload(String vin) {
        // The download manager's pauseDownload dequeues the running chunks and reports PAUSED.
        return rsuDownloadManager.pauseDownload(vin);
    }

    /**
     * Resumes the download
     */
    @Override
    public Completable resumeDownload(String vin) {
        // The download manager's resumeDownload enqueues the next chunks again.
        return rsuDownloadManager.resumeDownload(vin);
    }

    /**
     * Cancels the download and deletes the chunks for the vin
     */
    @Override
    public Completable setUpdateEnabled(String vin, boolean b) {
        // The flag reaches the download manager as restartOnEnabled; for example,
        // setUpdateEnabled(vin, true) runs cancelDownload(vin, true), while the internal cleanup
        // paths always pass false.
        return cancelDownloadAndDeleteChunks(vin, b);
    }

    /**
     * Observe the rsu request for the vin
     */
    @Override
    public Observable<RsuRequest> observeUpdateRequest(String vin) {
        // Returns the same stream that the per-VIN status handling consumes, but without its
        // distinctUntilChanged.
        return rsuRequestRepository.observeRequest(vin);
    }

    /**
     * disposes all observers on destroy
     */
    @Override
    public void onDestroy() {
        // Tracking state is reset first so that a new start after recreation subscribes every VIN
        // and every app-wide stream again.
        activeVins.clear();
        serviceStarted = false;
        // Disposing the composite ends every per-VIN and app-wide subscription; the entries in the
        // trackable store are not touched here.
        disposables.dispose();
        // The upload is stopped explicitly because a callback starts it; no subscription owns it.
        rsuUploadManager.stop();
        logger.info("RsuService destroyed.");
        super.onDestroy();
    }

    /**
     * Observe rsu activated vehicle vins
     *
     * @return an Observable of vins
     */
    private Observable<String> observeRsuVins() {
        // Each vehicle-list emission is flattened to single vehicles, filtered by
        // VehicleEligibilityFilter and mapped to a VIN string. A list with three eligible vehicles
        // therefore yields three VIN emissions, and every list update repeats them.
        return vehicleListService.getVehicles()
                .flatMapIterable(VehicleListIdentity.instance)
                .filter(VehicleEligibilityFilter.instance)
                .map(VehicleIdMapper.instance);
    }

    /**
     * @param vin not null
     * Subscribe to download status for upload process
     */
    private Disposable subscribeDownloadStatusForUpload(String vin) {
        logger.debug("Subscribing to Download Status For UploadProcess for vin " + vin);
        // Each download state that passes DownloadFinishedFilter calls start on the shared upload
        // controller, so several VINs or repeated states call it several times.
        Disposable subscription = rsuDownloadManager.observeDownloadState(vin).filter(DownloadFinishedFilter.instance)
                .subscribe(
                        new Consumer<RsuDownloadState>() {
                            @Override
                            public final void accept(RsuDownloadState it) {
                                onDownloadStateFinished(it);
                            }

                            private void onDownloadStateFinished(RsuDownloadState it) {
                                logger.info("All chunk files downloaded, starting RsuUploadManager.");
                                rsuUploadManager.start();
                            }

                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                onDownloadStateError(error);
                            }

                            private void onDownloadStateError(Throwable error) {
                                logger.error("Error while subscribing to downloadState for vin " + vin, error);
                            }

                        }
                );
        // Kotlin's null check on the built subscription throws if the value is null, with the
        // string serving only as the message. The same check follows each stream builder below.
        Intrinsics.checkExpressionValueIsNotNull(subscription, "rsuDownloadManager.getDo\u2026$vin\", it)\n            })");
        return subscription;
    }

    /**
     * @param vin not null
     * {@link Disposable} return in order to add to composite subscription.
     */
    private Disposable observeRsuRequestUpdates(String vin) {
        logger.debug("Subscribing to RSU Request updates for vin " + vin);
        // distinctUntilChanged drops a request equal to the previous one, so an unchanged
        // UPDATE_AVAILABLE emitted twice schedules the warning and starts the download only once.
        // flatMapCompletable handles successive updates concurrently.
        Disposable subscription = rsuRequestRepository.observeRequest(vin)
                .distinctUntilChanged()
                .flatMapCompletable(new Function<RsuRequest, CompletableSource>() {
                    @Override
                    public final CompletableSource apply(RsuRequest it) {
                        return toCompletable(it);
                    }

                    private CompletableSource toCompletable(RsuRequest rsuRequest) {
                        Intrinsics.checkParameterIsNotNull(rsuRequest, "rsuRequest");
                        logger.info("New RSU Request (" + rsuRequest.getRequestId() +
                                ") update for " + vin + " with status: " +
                                rsuRequest.getStatus() + " and UpdateResult:" + rsuRequest.getUpdateResult());

                        Completable completable;
                        // Expiry takes precedence over status: an expired request with status
                        // UPDATE_AVAILABLE is cancelled and cleaned up and is never downloaded.
                        if (rsuRequest.isExpired()) {
                            RsuAlarmManager alarmManager = rsuAlarmManager;
                            alarmManager.cancelExpiryWarning(rsuRequest);
                            // restartOnEnabled is false here. doOnTerminate removes the VIN from
                            // the trackable store whether the cancel completes or fails, which can
                            // let an emptiness watcher stop the service.
                            completable = cancelDownloadAndDeleteChunks(rsuRequest.getVin(), false)
                                    .doOnTerminate((Action) (new Action() {
                                        @Override
                                        public final void run() {
                                            trackableService.remove(vin);
                                        }
                                    }));
                        } else {
                            Completable statusCompletable;
                            RsuStatus status = rsuRequest.getStatus();
                            switch (status) {
                                // A new update is tracked, its expiry warning is scheduled, and
                                // then the automatic download is attempted.
                                case UPDATE_AVAILABLE:
                                    analyticsSender.track(AnalyticsEvent.RSU_UPDATE_AVAILABLE);
                                    rsuAlarmManager.scheduleExpiryWarning(rsuRequest);
                                    statusCompletable = startDownloadIfAllowed(rsuRequest);
                                    break;
                                // Once preparation is done, neither the expiry warning nor the
                                // notification is needed and the cached request is deleted; the
                                // VIN stays in the trackable store.
                                case PREPARATION_COMPLETED:
                                    analyticsSender.track(AnalyticsEvent.RSU_PREPARATION_COMPLETE);
                                    rsuAlarmManager.cancelExpiryWarning(rsuRequest);
                                    rsuDownloadCompleteNotificationService.clear();
                                    statusCompletable = deleteChunksForVin(rsuRequest.getVin());
                                    break;
                                // Once installation is done, the result is recorded, the shared
                                // upload controller is stopped, the notification is cleared and
                                // the download is cleaned up; then the VIN leaves the trackable
                                // store, as in the expiry case.
                                case INSTALLATION_FINISHED:
                                    sendInstallationAnalytics(rsuRequest);
                                    rsuAlarmManager.cancelExpiryWarning(rsuRequest);
                                    rsuUploadManager.stop();
                                    rsuDownloadCompleteNotificationService.clear();
                                    statusCompletable = cancelDownloadAndDeleteChunks(rsuRequest.getVin(), false)
                                            .doOnTerminate((Action) (new Action() {
                                                @Override
                                                public final void run() {
                                                    trackableService.remove(vin);
                                                }
                                            }));
                                    break;
                                default:
                                    logger.debug("RSU not handled for status " + rsuRequest.getStatus() + " for " + vin);
                                    statusCompletable = Completable.complete();
                            }

                            completable = statusCompletable;
                        }

                        // Swallows the error of this one update so the request stream keeps
                        // running; the helper methods have already logged it.
                        return completable.onErrorComplete();
                    }
                })
                .subscribe(
                        (Action) (new Action() {
                            @Override
                            public final void run() {
                                logger.info("RSU Request update for " + vin + " has been handled successfully");
                            }
                        }),
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                onRequestError(error);
                            }

                            private void onRequestError(Throwable error) {
                                // Reached only if the request stream itself errors, which ends
                                // this VIN's subscription.
                                logger.debug("Error while getting an rsu request update for " + vin);
                            }

                        }
                );
        Intrinsics.checkExpressionValueIsNotNull(subscription, "rsuRequestRepository.fet\u2026or $vin\") }\n            )");
        return subscription;
    }

    /**
     * @param rsuRequest not null
     * Sends an Analytics Event after the RSU update has finished
     */
    private void sendInstallationAnalytics(RsuRequest rsuRequest) {
        // Results that need the other event are reported as RSU_FINISH_INSTALLATION_ERROR with the
        // result's toString as ERROR_TYPE; all other results count as success.
        if (rsuRequest.getUpdateResult().requiresOtherAnalyticEvent()) {
            analyticsSender.track(
                    AnalyticsEvent.RSU_FINISH_INSTALLATION_ERROR,
                    new Pair(ParamKey.ERROR_TYPE, rsuRequest.getUpdateResult().toString())
            );
        } else {
            analyticsSender.track(AnalyticsEvent.RSU_FINISH_INSTALLATION_SUCCESS);
        }
    }

    /**
     * @param rsuRequest not null
     * @return Completable
     * Starts the chunk download if allowed to do so
     */
    private Completable startDownloadIfAllowed(RsuRequest rsuRequest) {
        // Errors are logged and then passed on to the stream that called this method.
        Completable completable = rsuPreconditionChecker.shouldStartDownload(rsuRequest)
                .flatMapCompletable(
                        (Function) (new Function<Boolean, CompletableSource>() {
                            @Override
                            public final CompletableSource apply(Boolean it) {
                                return startIfAllowed(it);
                            }

                            private CompletableSource startIfAllowed(Boolean shouldStart) {
                                Intrinsics.checkParameterIsNotNull(shouldStart, "shouldStart");
                                // true starts the download for the request's VIN. false completes
                                // at once, so the caller sees success either way.
                                if (shouldStart) {
                                    logger.debug("Starting the chunk download for requestId " + rsuRequest.getRequestId() +
                                            " and " + rsuRequest.getVin());
                                    // A null chunk lets the download manager pick the chunks.
                                    return getRsuDownloadManager().startDownload(rsuRequest.getVin(), (RsuChunkInfo) null);
                                }
                                logger.debug("Download for request " + rsuRequest.getVin() +
                                        " and " + rsuRequest.getRequestId() + " should not start automatically");
                                return (CompletableSource) Completable.complete();
                            }
                        })
                ).doOnComplete((Action) (new Action() {
                    @Override
                    public final void run() {
                        // Also logs when the download was not started, because both branches
                        // complete.
                        logger.info("Successfully handled download request of chunks for " + rsuRequest.getVin() + ".");
                    }
                })).doOnError(
                        (Consumer) (new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                onChunkDownloadError(error);
                            }

                            private void onChunkDownloadError(Throwable error) {
                                logger.error("Error while handling download request of chunks for " + rsuRequest.getVin() + ".", error);
                            }

                        })
                );
        Intrinsics.checkExpressionValueIsNotNull(completable, "rsuPreconditionChecker.s\u2026          )\n            }");
        return completable;
    }

    /**
     * Deletes all chunk files for a vin
     */
    private Completable deleteChunksForVin(String vin) {
        // The deletion is the request cache's deleteRequest for this VIN; errors are logged as a
        // warning and passed on to the caller.
        Completable completable = rsuRequestRepository.deleteRequest(vin)
                .doOnComplete((Action) (new Action() {
                    @Override
                    public final void run() {
                        logger.info("Successfully deleted chunks for " + vin + ".");
                    }
                })).doOnError(
                        (Consumer) (new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                onDeleteChunksError(error);
                            }

                            private void onDeleteChunksError(Throwable error) {
                                logger.warn("Error while deleting chunks for " + vin + ".", error);
                            }

                        })
                );
        Intrinsics.checkExpressionValueIsNotNull(completable, "rsuRequestRepository.del\u2026$vin.\", it)\n            }");
        return completable;
    }

    /**
     * Cancels the download and deletes all chunk files for a vin
     */
    private Completable cancelDownloadAndDeleteChunks(String vin, boolean restartOnEnabled) {
        // The download manager does the cancel and the cleanup, and errors are logged and passed
        // on. In the request handler onErrorComplete swallows them, while on logout they reach the
        // logout error handler.
        Completable completable = rsuDownloadManager.cancelDownload(vin, restartOnEnabled)
                .doOnComplete((Action) (new Action() {
                    @Override
                    public final void run() {
                        logger.info("Successfully cancelled download and deleted chunks for " + vin + ".");
                    }
                })).doOnError(
                        (Consumer) (new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                onCancelError(error);
                            }

                            private void onCancelError(Throwable error) {
                                logger.error("Error while cancelling download and chunks deletion for " + vin + ".", error);
                            }

                        })
                );
        Intrinsics.checkExpressionValueIsNotNull(completable, "rsuDownloadManager.cance\u2026$vin.\", it)\n            }");
        return completable;
    }

    private Disposable fetchRsuRequests() {
        // flatMapSingle runs one getRequest per relayed VIN, concurrently, and the results are
        // only logged. An error from any fetch ends this subscription, so later VINs are not
        // fetched by this instance.
        Disposable subscription = fetchRsuRequestUpdatesStream.flatMapSingle(new Function<String, SingleSource<RsuRequest>>() {
            @Override
            public final Single<RsuRequest> apply(String it) {
                return fetchRequest(it);
            }

            private Single<RsuRequest> fetchRequest(String vin) {
                Intrinsics.checkParameterIsNotNull(vin, "vin");
                logger.debug("Fetching the RSU request for " + vin);
                return getRsuRequestRepository().getRequest(vin);
            }

        })
                .subscribe(
                        (Consumer) (new Consumer<RsuRequest>() {
                            @Override
                            public final void accept(RsuRequest it) {
                                onRequestFetched(it);
                            }

                            private void onRequestFetched(RsuRequest rsuRequest) {
                                logger.info("Successfully fetched the RSU request for " + rsuRequest.getVin() +
                                        " with requestId: " + rsuRequest.getRequestId() +
                                        " and status " + rsuRequest.getStatus());
                            }

                        }),
                        (Consumer) (new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                onFetchError(error);
                            }

                            private void onFetchError(Throwable error) {
                                logger.info("Could not fetch RSU request: ", error);
                            }

                        })
                );
        Intrinsics.checkExpressionValueIsNotNull(subscription, "fetchRsuRequestUpdatesSt\u2026ch RSU request: \", it) })");
        return subscription;
    }

    /**
     * @param vin not null
     */
    private Disposable subscribeDownloadCompleteNotification(String vin) {
        // Each state that passes InstallFinishedFilter calls startUpgrade for this VIN; an error
        // there ends this VIN's notification subscription.
        Disposable subscription = rsuDownloadManager.observeDownloadState(vin)
                .filter(InstallFinishedFilter.instance)
                .flatMapCompletable(

                        new Function<RsuDownloadState, CompletableSource>() {
                            @Override
                            public final CompletableSource apply(RsuDownloadState it) {
                                return showNotification(it);
                            }

                            private Completable showNotification(RsuDownloadState it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return showDownloadCompleteNotificationFor(RsuService.this, vin);
                            }

                        }
                )
                .subscribe(
                        (Action) (new Action() {
                            // Runs only if the download-state stream completes.
                            @Override
                            public final void run() {
                                logger.info("Successfully showed the download complete notification");
                            }
                        }),
                        (Consumer) (new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                onNotificationError(error);
                            }

                            private void onNotificationError(Throwable error) {
                                logger.error("Error showing the download complete notification", error);
                            }

                        })
                );
        Intrinsics.checkExpressionValueIsNotNull(subscription, "rsuDownloadManager.getDo\u2026tion\", it)\n            })");
        return subscription;
    }

    /**
     * Tracks if the service of all trackable Rsu Requests is empty and stops the service then
     */
    private Disposable observeTrackableServiceEmpty() {
        // Each emission that the filter lets through stops the service, and bound clients still
        // keep it alive until they unbind.
        Disposable disposable = trackableService.observeEmpty().filter(BooleanIdentity.instance)
                .subscribe(

                        new Consumer<Boolean>() {
                            @Override
                            public final void accept(Boolean it) {
                                onEmpty(it);
                            }

                            private void onEmpty(Boolean isEmpty) {
                                stopService(RsuService.this);
                            }

                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                onEmptyError(error);
                            }

                            private void onEmptyError(Throwable error) {
                                logger.error("Unexpected error on subscribing to check if trackable service is empty", error);
                            }

                        }
                );
        Intrinsics.checkExpressionValueIsNotNull(disposable, "trackableService.isEmpty\u2026pty\", it) }\n            )");
        return disposable;
    }

    /**
     * Returns the tracked request subscription for the vin or creates and tracks a new one
     *
     * @param vin not null
     * @return a non null {@link Disposable}
     */
    private synchronized Disposable getOrCreateRequestSubscription(String vin) {
        // Looks up the VIN's stored subscription and, if there is none, builds a request
        // subscription and stores it. Because the method is synchronized, two callers for the same
        // VIN cannot both build one.
        Disposable subscription = (Disposable) trackableService.get(vin);
        if (subscription == null) {
            subscription = observeRsuRequestUpdates(vin);
            trackableService.putIfAbsent(vin, subscription);
        }
        return subscription;
    }

    /**
     * starts the foreground notification.
     */
    private void startForegroundNotification() {
        // The notification id comes from the RSU foreground category, so repeated start intents
        // reuse one notification id.
        int nId = NotificationCategory.REMOTE_SOFTWARE_UPDATE_FOREGROUND.getValue();
        startForeground(nId, rsuForegroundNotificationProvider.getDefaultNotification().build3());
        logger.debug("RsuService is running in the foreground");
    }

    /**
     * Stop service, and service's foreground notification if it is existing.
     */
    private void stopSelfAndForeground() {
        logger.debug("Trying to terminate RsuService... (if not followed by \"RsuService destroyed.\" there are still elements bound to this service.");
        // true also removes the foreground notification.
        stopForeground(true);
        stopSelf();
    }

    /**
     * Tracks when the application switches into foreground.
     */
    private Disposable observeAppBackgroundState() {
        // Only lifecycle states that pass AppForegroundFilter trigger the auto-download check, and
        // flatMapCompletable lets checks from quick successive events overlap.
        Completable backgroundEvents = RxJavaInterop.toV2Subject(appBgStateTracker).filter(AppForegroundFilter.instance)
                .flatMapCompletable(
                        new Function<AppLifecycleState, CompletableSource>() {
                            @Override
                            public final CompletableSource apply(AppLifecycleState it) {
                                return onAppState(it);
                            }

                            private Completable onAppState(AppLifecycleState it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                logger.debug("Received app state event. App went into: " + it.name());
                                return autoDownloadOnForeground();
                            }

                        }
                );
        Intrinsics.checkExpressionValueIsNotNull(backgroundEvents, "RxJavaInterop.toV2Subjec\u2026odownload()\n            }");
        // Subscribed through RxUtilsKt.subscribeOnIO; the completion log runs only if the
        // lifecycle subject completes.
        Disposable disposable = RxUtilsKt.subscribeOnIO(backgroundEvents)
                .subscribe(
                        (Action) (new Action() {
                            @Override
                            public final void run() {
                                logger.debug("App switching to foreground handled successfully.");
                            }
                        }),
                        (Consumer) (new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                onAppStateError(error);
                            }

                            private void onAppStateError(Throwable error) {
                                logger.error("App background tracker emitted an error.", error);
                            }

                        })
                );
        Intrinsics.checkExpressionValueIsNotNull(disposable, "RxJavaInterop.toV2Subjec\u2026or.\", it) }\n            )");
        return disposable;
    }

    /**
     * Tracks when the application permissions change.
     */
    private Disposable observePermissionChanges() {
        // distinctUntilChanged runs before the filter, so a repeated value cannot trigger a second
        // check; for example, false, true, true reaches TrueFilter as false, true.
        Completable permissionChangeEvents = permissionsService.observeLoading()
                .distinctUntilChanged()
                .filter(TrueFilter.instance)
                .flatMapCompletable(
                        new Function<Boolean, CompletableSource>() {
                            @Override
                            public final CompletableSource apply(Boolean it) {
                                return onPermissionChanged(it);
                            }

                            private Completable onPermissionChanged(Boolean it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                logger.debug("Received write permission change. Permission is now granted, will try to start the auto download");
                                return autoDownloadOnForeground();
                            }

                        }
                );
        Intrinsics.checkExpressionValueIsNotNull(permissionChangeEvents, "permissionsService.write\u2026odownload()\n            }");
        Disposable disposable = RxUtilsKt.subscribeOnIO(permissionChangeEvents)
                .subscribe(
                        (Action) (new Action() {
                            @Override
                            public final void run() {
                                logger.debug("Permission change handled successfully.");
                            }
                        }),
                        (Consumer) (new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                onPermissionError(error);
                            }

                            private void onPermissionError(Throwable error) {
                                logger.error("Permission change emitted an error.", error);
                            }

                        })
                );
        Intrinsics.checkExpressionValueIsNotNull(disposable, "permissionsService.write\u2026or.\", it) }\n            )");
        return disposable;
    }

    /**
     * Cancels the downloads of all stored requests when the user logs out, then stops the upload and the service.
     */
    private void stopUploadsOnLogout() {
        // getAllUpdates yields the stored requests as a list, flattened to one request at a time.
        // Each request gets cancelDownloadAndDeleteChunks with restartOnEnabled false, and the
        // cancels run concurrently; an empty list completes at once and stops the service right
        // away.
        rsuStorageFacade.getAllUpdates()
                .flattenAsObservable(RequestListIdentity.instance)
                .flatMapCompletable(
                        new Function<RsuRequest, CompletableSource>() {
                            @Override
                            public final CompletableSource apply(RsuRequest it) {
                                return uploadStopAfterLogout(it);
                            }

                            private Completable uploadStopAfterLogout(RsuRequest it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return cancelDownloadAndDeleteChunks(it.getVin(), false);
                            }

                        }
                )
                .subscribe(new Action() {
                           @Override
                           public final void run() {
                               // Both the success path and the error path stop the upload and the
                               // service, so logout ends the service even if a cancel fails; one
                               // failed cancel disposes the remaining ones.
                               logger.debug("Stopping upload because user is logging out. After that stopping Service");
                               rsuUploadManager.stop();
                               stopSelfAndForeground();
                           }
                       },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                onLogoutError(error);
                            }

                            private void onLogoutError(Throwable error) {
                                logger.error("Could not subscribe to User logging out. Stopping Service anyways", error);
                                rsuUploadManager.stop();
                                stopSelfAndForeground();
                            }

                        }
                );
    }

    /**
     * Checks for every rsu vehicle whether its download should start automatically.
     */
    private Completable autoDownloadOnForeground() {
        // The supported vehicles are read once, when this method is called; vehicles added later
        // are handled by the next trigger.
        Completable autoDownloads = Observable.fromIterable(RsuVehiclesKt.filterRsuSupported(vehicleListService))
                .flatMapCompletable(
                        new Function<Vehicle, CompletableSource>() {
                            @Override
                            public final CompletableSource apply(Vehicle it) {
                                return autoDownloadForVehicle(it);
                            }

                            private Completable autoDownloadForVehicle(Vehicle rsuVehicle) {
                                Intrinsics.checkParameterIsNotNull(rsuVehicle, "rsuVehicle");
                                // take(1) uses only the current request, so this inner stream
                                // completes after one item. withLatestFrom pairs the request with
                                // the latest download state; if that stream has not yet emitted
                                // when the request arrives, the request is dropped and no download
                                // starts. The pair must pass UpdateAvailableIdleFilter, and
                                // RequestFirstSelector then reduces it back to the request.
                                return getRsuRequestRepository().observeRequest(rsuVehicle.getVin())
                                        .take(1)
                                        .withLatestFrom(
                                                getRsuDownloadManager().observeDownloadState(rsuVehicle.getVin()),
                                                RequestStatePair.instance
                                        )
                                        .filter(UpdateAvailableIdleFilter.instance)
                                        .map(RequestFirstSelector.instance)
                                        .flatMapCompletable(

                                                new Function<RsuRequest, CompletableSource>() {
                                                    @Override
                                                    public final CompletableSource apply(RsuRequest it) {
                                                        return handleRequest(it);
                                                    }

                                                    private Completable handleRequest(RsuRequest rsuRequest) {
                                                        Intrinsics.checkParameterIsNotNull(rsuRequest, "rsuRequest");
                                                        return startDownloadIfAllowed(rsuRequest);
                                                    }

                                                }
                                        )
                                        .doOnError(
                                                (Consumer) (new Consumer<Throwable>() {
                                                    @Override
                                                    public final void accept(Throwable error) {
                                                        onAutoDownloadError(error);
                                                    }

                                                    private void onAutoDownloadError(Throwable error) {
                                                        // Per-vehicle errors, including those from
                                                        // startDownloadIfAllowed, are logged at debug level
                                                        // and swallowed, so one vehicle cannot stop the
                                                        // check for the others.
                                                        logger.debug("Ignored error while trying to check autodownload after app came to foreground:\n " + error.getMessage());
                                                    }

                                                })
                                        ).onErrorComplete();
                            }

                        }
                );
        Intrinsics.checkExpressionValueIsNotNull(autoDownloads, "Observable.fromIterable(\u2026rComplete()\n            }");
        return autoDownloads;
    }

    /**
     * @param vin not null
     * @return Completable
     */
    private Completable showDownloadCompleteNotification(String vin) {
        // Completes with startUpgrade's result; the install-finished watcher calls this through
        // the static bridge.
        return rsuDownloadCompleteNotificationService.startUpgrade(vin);
    }

    /**
     * Kotlin reflection descriptor of the binder property backed by binder$delegate; its signature
     * string names getBinder.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{
            (KProperty)
                    Reflection.property1(new PropertyReference1Impl(
                                    Reflection.getOrCreateKotlinClass(RsuService.class),
                                    "binder",
                                    "getBinder()Lde/torvatec/connected/lib/remote_software_update/services/RsuService$LocalBinder;"
                            )
                    )
    };
    /**
     * Companion with no members; the marker constructor only delegates to the private one.
     */
    public static final RsuService.Companion Companion = new RsuService.Companion((DefaultConstructorMarker) null);

    public final RsuRequestCache getRsuRequestRepository() {
        // Throws Kotlin's UninitializedPropertyAccessException when called before injection has
        // set the field; the getters below follow the same pattern.
        RsuRequestCache repository = this.rsuRequestRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rsuRequestRepository");
        }

        return repository;
    }

    public final RsuDownloadManager getRsuDownloadManager() {
        RsuDownloadManager downloadManager = this.rsuDownloadManager;
        if (downloadManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rsuDownloadManager");
        }

        return downloadManager;
    }

    public final RsuUploadController getRsuUploadManager() {
        RsuUploadController uploadManager = this.rsuUploadManager;
        if (uploadManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rsuUploadManager");
        }

        return uploadManager;
    }

    /**
     * The VIN subscriber in onStartCommand calls this to add each VIN's three subscriptions.
     */
    public final CompositeDisposable getDisposables() {
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }

        return compositeDisposable;
    }

    public final ScopedStore getTrackableService() {
        ScopedStore store = this.trackableService;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackableService");
        }

        return store;
    }

    public final RsuAlarmManager getRsuAlarmManager() {
        RsuAlarmManager alarmManager = this.rsuAlarmManager;
        if (alarmManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rsuAlarmManager");
        }

        return alarmManager;
    }

    /**
     * Guarded access to the notification service that clear and startUpgrade run on.
     */
    public final RsuUpgradeService getRsuDownloadCompleteNotificationService() {
        RsuUpgradeService notificationService = this.rsuDownloadCompleteNotificationService;
        if (notificationService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rsuDownloadCompleteNotificationService");
        }

        return notificationService;
    }

    public final Analytics getAnalyticsSender() {
        Analytics analytics = this.analyticsSender;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsSender");
        }

        return analytics;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static bridges take the service as $this so that the anonymous listener classes and other
     * callers can reach private members; each bridge only forwards the call.
     */
    public static final Completable checkAutoDownloadForVehicles(RsuService $this) {
        return $this.autoDownloadOnForeground();
    }

    /**
     * Called by the VIN subscriber; returns the stored subscription for the VIN, or a new one.
     */
    public static final Disposable subscribeTrackable(RsuService $this, String vin) {
        return $this.getOrCreateRequestSubscription(vin);
    }

    public static final Completable startDownloadIfAllowed(RsuService $this, RsuRequest rsuRequest) {
        return $this.startDownloadIfAllowed(rsuRequest);
    }

    public static final Completable deleteChunks(RsuService $this, String vin) {
        return $this.deleteChunksForVin(vin);
    }

    /**
     * Default-argument form: the bit with value 2 in mask marks restartOnEnabled as not given, so
     * false is used. For example, mask 2 with true passed gives false, and mask 0 passes true
     * through; marker is ignored.
     */
    static Completable cancelDownloadAndDeleteChunks$default(RsuService $this, String vin, boolean restartOnEnabled, int mask, Object marker) {
        return $this.cancelDownloadAndDeleteChunks(vin, (mask & 2) != 0 ? false : restartOnEnabled);
    }

    /**
     * Called by the emptiness watcher; leaves the foreground state and stops the service.
     */
    public static final void stopService(RsuService $this) {
        $this.stopSelfAndForeground();
    }

    /**
     * Returns the live set, not a copy, so the VIN subscriber's add changes the service's own
     * state.
     */
    public static final HashSet getActiveVins(RsuService $this) {
        return $this.activeVins;
    }

    public static final Disposable subscribeDownloadStatus(RsuService $this, String vin) {
        return $this.subscribeDownloadStatusForUpload(vin);
    }

    public static final Disposable subscribeDownloadCompleteNotificationFor(RsuService $this, String vin) {
        return $this.subscribeDownloadCompleteNotification(vin);
    }

    public static final Logger getLogger(RsuService $this) {
        return $this.logger;
    }

    /**
     * Forwards the installation result so that one of the two finish-installation events is
     * tracked.
     */
    public static final void sendInstallationAnalyticsFor(RsuService $this, RsuRequest rsuRequest) {
        $this.sendInstallationAnalytics(rsuRequest);
    }

    public static final Completable showDownloadCompleteNotificationFor(RsuService $this, String vin) {
        return $this.showDownloadCompleteNotification(vin);
    }

}
