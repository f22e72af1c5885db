/*
 * Turns each remote vehicle command into an Observable of ExecutionStatus. A public command first
 * rejects a vin that the base class reports as running. It then builds the backend request from
 * remoteService, wraps it in pollExecutionStatus and, for the commands that track analytics, in
 * transformResult. Finally it hands the result to storeValue and returns it. pollExecutionStatus
 * builds one shared stream per call: it emits pending statuses, fails on failed or unknown ones,
 * updates a RemoteNotificationData as the status moves on, and records the running service type by
 * vin. Charging requests also keep their profile in statuses until their stream completes or
 * fails.
 */
package de.torvatec.connected.lib.remote_services.services;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.errors.vehicle.VehicleError;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationResult;
import com.torvatec.remote.remoteCommunication.serviceStatus.ClimateTimer;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.ClimateFunction;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.ServiceStatus;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.notifications.local.remote.data.RemoteNotificationData;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.remote_services.events.RemoteErrorCauseException;
import de.torvatec.connected.lib.remote_services.events.RemoteFailureCauseException;
import de.torvatec.connected.lib.remote_services.events.RemoteServiceException;
import de.torvatec.connected.lib.remote_services.events.ServiceStatusException;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeHolderException;
import de.torvatec.connected.lib.remote_services.events.TimerType;
import de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore;
import de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.*;

/**
 * Execute remote service requests and call the caller interface.
 */
public class RemoteServiceCommands2 extends BaseRemoteService<ExecutionStatus>
                                    implements RemoteServiceCommands {

    /**
     * The logger.
     */
    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Charging profiles of pending charging requests, by vin.
     */
    private Map<String, ChargingProfile> statuses = new ConcurrentHashMap<>();

    /**
     * The {@link RemoteNotificationHandler}.
     */
    private RemoteNotificationHandler notificationStore;

    /**
     * The {@link ChargingProfileRepository}.
     */
    private ChargingProfileRepository vehicleUpdater;

    /**
     * Creates a new Instance of {@link RemoteServiceCommands}.
     *
     * @param remoteService    A {@link RemoteService} to perform remote calls.
     * @param processWaitPolicy The {@link ProcessWaitPolicy}.
     * @param statusStore A {@link KeyedStatusStore} to save the {@link RemoteServiceType}s.
     * @param analytics The {@link Analytics} instance.
     * @param schedulers The {@link SchedulerProvider} instance that handles thread swithces.
     * @param notificationStore A {@link RemoteNotificationHandler}.
     * @param Bus A {@link EventBus<Object>}.
     * @param vehicleUpdater A {@link ChargingProfileRepository}.
     */
    public RemoteServiceCommands2(RemoteService remoteService,
                                 ProcessWaitPolicy processWaitPolicy,
                                 KeyedStatusStore statusStore,
                                 Analytics analytics,
                                 SchedulerProvider schedulers,
                                 RemoteNotificationHandler notificationStore,
                                 EventBus<Object> Bus,
                                 ChargingProfileRepository vehicleUpdater) {
        // Only the notification handler and the charging profile repository are held by this
        // class. The other collaborators go to the base class, and members used below but not
        // declared here, such as analytics, remoteService, schedulers and responses, are
        // inherited.
        super("remote_service",
                analytics,
                remoteService,
                schedulers,
                processWaitPolicy,
                statusStore,
                Bus);
        this.notificationStore = notificationStore;
        this.vehicleUpdater = vehicleUpdater;
    }

    /**
     * Call remote lock door service.
     *
     * @param vin The vehicle vin.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    @Override
    public Observable<ExecutionStatus> lockDoors(final String vin) {

        // The long-press event is tracked before the running check, so it is recorded even when
        // the lock is rejected just below.
        analytics.track(LOCK_LONG_PRESS);

        // A second command for a vin that isRunning reports as busy fails at once. The
        // ServiceTypeHolderException carries the running type from getStatus, and no backend
        // request is built.
        if (isRunning(vin)) {
            return Observable.error(new ServiceTypeHolderException(getStatus(vin)));
        }

        // The request is polled as DOOR_LOCK, so the notification and the stored status use that
        // type. transformResult tracks LOCK_SUCCESS for each EXECUTED status and LOCK_ERROR for
        // any error.
        final Observable<ExecutionStatus> extendedResult = transformResult(
                pollExecutionStatus(vin,
                                    RemoteServiceType.DOOR_LOCK,
                                    remoteService.stopClimateNow(vin,
                                            this.<ExecutionStatus>createRetryTransformer())),
                                        LOCK_ERROR,
                                        LOCK_SUCCESS);

        // The Observable handed to storeValue is the same instance returned to the caller,
        // analytics included.
        storeValue(vin, extendedResult);

        return extendedResult;
    }


    /**
     * Call remote unlock door service.
     *
     * @param vin The vehicle vin.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    @Override
    public Observable<ExecutionStatus> unlockDoors(final String vin) {
        // Delegates with a null secretId and accessToken, which are passed to
        // remoteService.unlockDoors as they are.
        return unlockDoorsWithSecret(vin, null, null);
    }

    /**
     * Call remote unlock door service with a secret pin.
     *
     * @param vin The vehicle vin.
     * @param secretId The secret id.
     * @param accessToken The user access token.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    public Observable<ExecutionStatus> unlockDoorsWithSecret(final String vin,
                                                                    final Integer secretId,
                                                                    final String accessToken) {

        // As with locking, the event is tracked before the running check, so rejected unlocks are
        // counted too.
        analytics.track(UNLOCK_LONG_PRESS);

        if (isRunning(vin)) {
            return Observable.error(new ServiceTypeHolderException(getStatus(vin)));
        }

        // The error mapping sits between pollExecutionStatus and transformResult. The notification
        // has therefore already switched to NOT_EXECUTED for the original error, and UNLOCK_ERROR
        // is tracked for the mapped one.
        final Observable<ExecutionStatus> extendedResult = transformResult(
                pollExecutionStatus(vin,
                                    RemoteServiceType.DOOR_UNLOCK,
                                    remoteService.unlockDoors(vin,
                                            this.<ExecutionStatus>createRetryTransformer(),
                                            secretId,
                                            accessToken))
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ExecutionStatus>>() {
                            @Override
                            public ObservableSource<? extends ExecutionStatus> apply(Throwable throwable) throws Exception {

                                // Only a VehicleError is remapped, and only by its HTTP status.
                                // 403 and 400 both become a RemoteErrorCauseException and 500
                                // becomes a RemoteFailureCauseException, each wrapping the
                                // original throwable.
                                if (throwable instanceof VehicleError) {
                                    final VehicleError vehicleError = (VehicleError) throwable;
                                    final int httpCode = vehicleError.getStatusCode();

                                    logger.warn("Execute door unlock returned with Http code %d", httpCode);

                                    if (httpCode == 403) {
                                        logger.debug("Returning SecretKnowledgeInvalidError.class");
                                        return Observable.error(
                                                new RemoteErrorCauseException(throwable));
                                    } else if (httpCode == 400) {
                                        logger.debug("Returning SecretKnowledgeInvalidError.class even for http code 400, that is due to Defect #300908065.");
                                        return Observable.error(
                                                new RemoteErrorCauseException(throwable));
                                    } else if (httpCode == 500) {
                                        logger.warn("Returning SecretKnowledgeLockedError.class");
                                        return Observable.error(
                                                new RemoteFailureCauseException(throwable));
                                    }
                                }

                                // Any throwable not remapped above is passed on unchanged, for
                                // example a VehicleError with code 404 or a ServiceStatusException
                                // from the poller.
                                return Observable.error(throwable);
                            }
                        }),
                                        UNLOCK_ERROR,
                                        UNLOCK_SUCCESS);

        storeValue(vin, extendedResult);

        return extendedResult;
    }

    /**
     * Call remote horn blow service.
     *
     * @param vin The vehicle vin.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    @Override
    public Observable<ExecutionStatus> blowHorn(final String vin) {

        analytics.track(HORN_LONG_PRESS);

        // Same fail-fast rule as the other commands: a busy vin gets a ServiceTypeHolderException
        // and no horn request.
        if (isRunning(vin)) {
            return Observable.error(new ServiceTypeHolderException(getStatus(vin)));
        }

        // Polled as HORN_BLOW, with HORN_SUCCESS tracked per EXECUTED status and HORN_ERROR on any
        // error.
        final Observable<ExecutionStatus> extendedResult = transformResult(
                pollExecutionStatus(vin,
                                   RemoteServiceType.HORN_BLOW,
                                   remoteService.blowHorn(vin,
                                           this.<ExecutionStatus>createRetryTransformer())),
                                            HORN_ERROR,
                                            HORN_SUCCESS);

        storeValue(vin, extendedResult);

        return extendedResult;
    }

    /**
     * Call remote lights flash service.
     *
     * @param vin The vehicle vin.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    @Override
    public Observable<ExecutionStatus> flashLights(final String vin) {

        analytics.track(HEADLIGHTS_LONG_PRESS);

        if (isRunning(vin)) {
            return Observable.error(new ServiceTypeHolderException(getStatus(vin)));
        }

        // The request is built first and then handed to pollExecutionStatus as LIGHT_FLASH, with
        // the HEADLIGHTS analytics pair added by transformResult.
        final Observable<ExecutionStatus> extendedRequest = remoteService.flashLights(vin,
                createRetryTransformer());

        final Observable<ExecutionStatus> result = transformResult(
                pollExecutionStatus(vin,
                        RemoteServiceType.LIGHT_FLASH,
                        extendedRequest),
                                           HEADLIGHTS_ERROR,
                                           HEADLIGHTS_SUCCESS
        );
        this.storeValue(vin, result);
        return result;
    }

    /**
     * Call the remote climate function util service.
     *
     * @param vin The vehicle vin.
     * @param function The {@link ClimateFunction}.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    @Override
    public Observable<ExecutionStatus> startClimateFunction(
            String vin,
            ClimateFunction function) {
        // A null function fails at once with a CLIMATE_NOW RemoteServiceException. This guard also
        // keeps the second switch below from throwing, since switching on a null enum raises a
        // NullPointerException.
        if (function == null) {
            return Observable.error(
                    new RemoteServiceException(
                            RemoteServiceType.CLIMATE_NOW, "Climate function parameter is null"));
        } else {
            // This switch only tracks the long-press event, and NOT_SUPPORTED logs a warning
            // instead. Every event here is recorded before sendClimateNow's running check.
            switch (function) {
                case AIRCONDITIONING:
                    analytics.track(AIR_CONDITION_NOW_LONG_PRESS);
                    break;
                case PARK_HEATING:
                    analytics.track(HEAT_NOW_LONG_PRESS);
                    break;
                case VENTILATION:
                    analytics.track(VENTILATE_NOW_LONG_PRESS);
                    break;
                case NOT_SUPPORTED:
                    logger.warn("Climate function is not supported. Long press event won't be sent.");
                    break;
                default:
                    break;
            }
        }

        Observable<ExecutionStatus> result = null;

        // In this class all three supported functions end in sendClimateNow with
        // RemoteServiceType.CLIMATE_NOW, so they differ only in the analytics pair. For example,
        // PARK_HEATING goes through sendEngineCommand and tracks HEAT_NOW_SUCCESS or
        // HEAT_NOW_ERROR.
        switch (function) {
            case AIRCONDITIONING:
                result = sendClimateCommand(vin, AIR_CONDITION_NOW_ERROR, AIR_CONDITION_NOW_SUCCESS);
                break;
            case PARK_HEATING:
                result = sendEngineCommand(vin, HEAT_NOW_ERROR, HEAT_NOW_SUCCESS);
                break;
            case VENTILATION:
                result = sendRemoteCommand(vin, VENTILATE_NOW_ERROR, VENTILATE_NOW_SUCCESS);
                break;
            case NOT_SUPPORTED:
                logger.warn("Climate function is not supported.");
                // Unlike the null case, this error carries the type currently stored for the vin
                // from getStatus rather than CLIMATE_NOW. No request is built.
                result = Observable.error(
                        new RemoteServiceException(
                                getStatus(vin),
                                "Climate function is not supported"));
                break;
        }
        return result;
    }

    /**
     * Call the remote climate timer service.
     *
     * @param vin The vehicle vin.
     * @param timer The {@link ClimateTimer}.
     * @param timerType The timer type.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    @Override
    public Observable<ExecutionStatus> startClimateTimer(String vin, ClimateTimer timer, ServiceStatus timerType) {

        // A null timerType fails at once with a CLIMATE_CONTROL RemoteServiceException, before any
        // analytics or running check.
        if (timerType == null) {
            return Observable.error(
                    new RemoteServiceException(
                            RemoteServiceType.CLIMATE_CONTROL, "Climate timer type parameter is null"));
        } else {
            // Only START_TIMER and DEPARTURE_TIMER track a tap event. Any other value tracks
            // nothing and then fails in the next switch.
            switch (timerType) {
                case START_TIMER:
                    analytics.track(CLIMATE_START_TIMER_TAP);
                    break;
                case DEPARTURE_TIMER:
                    analytics.track(CLIMATE_DEPARTURE_TIMER_TAP);
                    break;
                default:
                    break;
            }

            Observable<ExecutionStatus> result;
            // Both timer kinds send the same CLIMATE_CONTROL request through sendClimateControl
            // and differ only in their analytics events. Any other ServiceStatus value yields an
            // error whose message names that value.
            switch (timerType) {
                case START_TIMER:
                    result = sendClimateControl(vin, timer, CLIMATE_START_TIMER_ERROR, CLIMATE_START_TIMER_SUCCESS);
                    break;
                case DEPARTURE_TIMER:
                    result = sendClimateControl(vin, timer, CLIMATE_DEPARTURE_TIMER_ERROR, CLIMATE_DEPARTURE_TIMER_SUCCESS);
                    break;
                default:
                    result = Observable.error(
                            new RemoteServiceException(
                                    RemoteServiceType.CLIMATE_CONTROL, "Unknown climate timer type: " + timerType + ". Expected: START_TIMER or DEPARTURE_TIMER"));
                    break;
            }
            return result;
        }
    }

    /**
     * Call remote engine start service.
     *
     * @param vin The vehicle vin.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    @Override
    public Observable<ExecutionStatus> openTrunk(final String vin) {
        // A busy vin fails fast before remoteService.startRemoteEngine is called.
        if (isRunning(vin)) {
            return Observable.error(new ServiceTypeHolderException(getStatus(vin)));
        }

        // Polled as CLIMATE_NOW_REMOTE_ENGINE_START, with RES_REQUEST_SUCCESS or RES_REQUEST_ERROR
        // tracked by transformResult.
        final Observable<ExecutionStatus> extendedResult = transformResult(
                pollExecutionStatus(vin,
                                    RemoteServiceType.CLIMATE_NOW_REMOTE_ENGINE_START,
                                    remoteService.startRemoteEngine(vin,
                                            this.<ExecutionStatus>createRetryTransformer())),
                                             RES_REQUEST_ERROR,
                                             RES_REQUEST_SUCCESS);

        storeValue(vin, extendedResult);

        return extendedResult;
    }

    /**
     * Call remote climate control remote service.
     *
     * @param vin The vehicle vin.
     * @param timer The {@link ClimateTimer}.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    @Override
    public Observable<ExecutionStatus> startClimateControl(final String vin,
                                                                  final ClimateTimer timer) {
        if (isRunning(vin)) {
            return Observable.error(new ServiceTypeHolderException(getStatus(vin)));
        }

        // Polled as CLIMATE_CONTROL_REMOTE_ENGINE_START through setRemoteEngineTimer. No
        // transformResult wraps this stream, so no analytics events are tracked for it.
        final Observable<ExecutionStatus> extendedResult = pollExecutionStatus(vin,
                RemoteServiceType.CLIMATE_CONTROL_REMOTE_ENGINE_START,
                remoteService.setRemoteEngineTimer(vin,
                        timer,
                        this.<ExecutionStatus>createRetryTransformer()));

        storeValue(vin, extendedResult);

        return extendedResult;
    }

    /**
     * Get a vehicle state.
     *
     * @param vin The vehicle vin.
     * @return The pending {@link ChargingProfile}, or null.
     */
    @Override
    public ChargingProfile getVehicleState(final String vin) {
        // Returns the profile that startCharging stored while its request is pending, or null when
        // none is pending. ConcurrentHashMap.get throws a NullPointerException for a null vin.
        return statuses.get(vin);
    }


    /**
     * Start Charging Profile Remote Service.
     *
     * @param vin The vehicle vin.
     * @param chargingProfile The new {@link ChargingProfile}.
     * @param timerType The charging timer type.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    @Override
    public Observable<ExecutionStatus> startCharging(final String vin,
                                                        final ChargingProfile chargingProfile,
                                                        final TimerType timerType) {

        // A busy vin fails before the profile is stored or posted, so getVehicleState and
        // responses stay untouched.
        if (isRunning(vin)) {
            return Observable.error(
                    new ServiceTypeHolderException(
                            getStatus(vin)));
        }

        // The profile is recorded before the stream is built, so getVehicleState reports it at
        // once. ConcurrentHashMap throws a NullPointerException here if vin or chargingProfile is
        // null. Removal happens only in the charging handler below, when the stream errors or
        // completes.
        statuses.put(vin, chargingProfile);

        // The new profile is posted on responses immediately, before the execution stream exists
        // or any status arrives.
        responses.post(chargingProfile);

        // Prepare observable.
        Observable<ExecutionStatus> extendedResult = pollExecutionStatus(
                vin,
                RemoteServiceType.CHARGING_CONTROL,
                remoteService.updateChargingProfile(vin,
                        chargingProfile,
                        null,
                        this.<ExecutionStatus>createRetryTransformer()))
                        .doOnEach(new Consumer<Notification<ExecutionStatus>>() {
                            // This handler sits outside the shared stream from
                            // pollExecutionStatus, so it runs once per subscriber to the returned
                            // Observable. For example, two subscribers cache the profile twice on
                            // EXECUTED.
                            @Override
                            public void accept(Notification<ExecutionStatus> executionStatusNotification) throws Exception {
                                handleChargingNotification(executionStatusNotification);
                            }
                            private void handleChargingNotification(final Notification<ExecutionStatus> executionStatusNotification) throws Exception {
                                // An EXECUTED status caches the submitted profile in the
                                // repository, and other onNext statuses change nothing. Every
                                // error or completion notification lands in the else branch.
                                if (executionStatusNotification.isOnNext() && executionStatusNotification.getValue() != null) {
                                    final ExecutionStatus executionStatus = executionStatusNotification.getValue();
                                    if (RemoteExecutionStatus.EXECUTED.equals(executionStatus.getStatus())) {
                                        vehicleUpdater.cacheProfile(chargingProfile);
                                    }
                                } else {
                                    // On error the repository's getChargingProfile is called for
                                    // the vin with false, after which the pending entry is dropped
                                    // as on completion.
                                    if (executionStatusNotification.isOnError()) {
                                        vehicleUpdater.getChargingProfile(vin, false);
                                    }
                                    // Reached on both error and completion, so statuses never
                                    // holds a profile past the end of a stream that was
                                    // subscribed.
                                    statuses.remove(vin);
                                }
                            }
                        });

                // Only TWO_TIMES_TIMER and WEEKLY_PLANNER add analytics, and any other TimerType
                // leaves the stream as it is. A null timerType throws a NullPointerException here,
                // after the profile was already stored and posted.
                switch(timerType) {
                    case TWO_TIMES_TIMER:
                        extendedResult = transformResult(extendedResult,
                                                            TWO_TIMES_CHARGING_TIMER_ERROR,
                                                            TWO_TIMES_CHARGING_TIMER_SUCCESS);
                        break;
                    case WEEKLY_PLANNER:
                        extendedResult = transformResult(extendedResult,
                                                            WEEKLY_TIMER_CHARGING_TIMER_ERROR,
                                                            WEEKLY_TIMER_CHARGING_TIMER_SUCCESS);
                        break;
                }

                // The stored stream includes the charging handler and, where chosen, the analytics
                // wrapper.
                this.storeValue(vin, extendedResult);

        return extendedResult;
    }

    /**
     * Call the remote vehicle moving service.
     *
     * @param vin The vehicle vin.
     * @param isMoving If vehicle is moving.
     * @return The {@link Single<ActivationResult>}.
     */
    @Override
    public Single<ActivationResult> checkVehicleMoving(String vin, Boolean isMoving) {
       // Passes straight through to remoteService, with no running check, polling, notification or
       // analytics.
       return remoteService.fetchRemoteResource(vin, isMoving);
    }

    /**
     * Transform an {@link ExecutionStatus} observable adding some {@link AnalyticsEvent}.
     *
     * @param execution The {@link ExecutionStatus} {@link Observable}.
     * @param errorEventType The event to be tracked in case of errors.
     * @param successErrorType The event to be tracked in case of success.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    @Override
    protected Observable<ExecutionStatus> transformResult(final Observable<ExecutionStatus> execution,
                                                            final AnalyticsEvent errorEventType,
                                                            final AnalyticsEvent successErrorType) {
        // doOnEach adds no subscription of its own, so tracking happens once per subscriber of the
        // returned Observable.
        return execution.doOnEach(new Consumer<Notification<ExecutionStatus>>() {
            @Override
            public void accept(Notification<ExecutionStatus> executionStatusNotification) throws Exception {
                handleNotification(executionStatusNotification);
            }

            private void handleNotification(final Notification<ExecutionStatus> executionStatusNotification) {
                if (executionStatusNotification.isOnNext()) {
                    final ExecutionStatus executionStatus = executionStatusNotification.getValue();
                    // successErrorType is tracked for every EXECUTED status, not just the first,
                    // and other statuses track nothing.
                    if (RemoteExecutionStatus.EXECUTED.equals(executionStatus.getStatus())) {
                        analytics.track(successErrorType);
                    }
                } else if (executionStatusNotification.isOnError()) {
                    // errorEventType is tracked for any error, whatever its type. Completion
                    // tracks nothing.
                    analytics.track(errorEventType);
                }
            }
        });
    }

    /**
     * Send remote command common output.
     * @param vin The vehicle vin.
     * @param errorType Error type.
     * @param successType Success type.
     * @return {@link ExecutionStatus}.
     */
    @Override
    public Observable<ExecutionStatus> sendRemoteCommand(String vin,
                                                            final AnalyticsEvent errorType,
                                                            final AnalyticsEvent successType) {
        // sendRemoteCommand, sendClimateCommand and sendEngineCommand all reach sendClimateNow.
        // Each issues the CLIMATE_NOW request and differs only in the analytics pair it is given.
        return sendClimateNow(vin, errorType, successType);
    }

    /**
     * Send climate command.
     * @param vin The vehicle vin.
     * @param errorType Error type.
     * @param successType Success type.
     * @return {@link ExecutionStatus}.
     */
    @Override
    public Observable<ExecutionStatus> sendClimateCommand(final String vin, final AnalyticsEvent errorType, final AnalyticsEvent successType) {
        return sendClimateNow(vin, errorType, successType);
    }

    /**
     * Send engine command.
     * @param vin The vehicle vin.
     * @param errorType Error type.
     * @param successType Success type.
     * @return {@link ExecutionStatus}.
     */
    @Override
    public Observable<ExecutionStatus> sendEngineCommand(
            final String vin,
            final AnalyticsEvent errorType,
            final AnalyticsEvent successType) {
        return sendClimateNow(vin, errorType, successType);
    }

    @Override
    public Observable<ExecutionStatus> sendClimateTimerCommand(final String vin,
                                                        final ClimateTimer timer,
                                                        final AnalyticsEvent errorType,
                                                        final AnalyticsEvent successType) {
        // Public route to sendClimateControl. Unlike startClimateTimer it tracks no tap event, and
        // passing null for either event skips analytics entirely.
        return sendClimateControl(vin, timer, errorType, successType);
    }

    /**
     * Call remote service request and await until status is final.
     *
     * @param vin The vehicle vin.
     * @param type The {@link RemoteServiceType}.
     * @param requestObservable The service request {@link Observable<ExecutionStatus>}.
     * @return The {@link Observable<ExecutionStatus>}.
     */
    protected Observable<ExecutionStatus> pollExecutionStatus(final String vin,
                                                                 final RemoteServiceType type,
                                                                 final Observable<ExecutionStatus> requestObservable){
        // One RemoteNotificationData is created per call and mutated in place by
        // updateNotificationStatus. Every subscriber of the returned stream therefore drives the
        // same notification, which starts at INITIATED.
        final RemoteNotificationData notificationData = new RemoteNotificationData(type, RemoteExecutionStatus.INITIATED);
        Observable <ExecutionStatus> result = Observable.<ExecutionStatus>create(new ObservableOnSubscribe<ExecutionStatus>() {
            // The execution is only complete, if a final status (see finalStatuses) is received.
            private boolean terminal = false;

            // Because of autoConnect below, this runs on the first subscriber only. Later
            // subscribers share that one request rather than starting a new one, and a late
            // subscriber misses statuses already emitted.
            @Override
            public void subscribe(final ObservableEmitter<ExecutionStatus> emitter) throws Exception {
                // Subscribe to receive remote request.
                requestObservable.subscribe(new Observer<ExecutionStatus>() {

                    @Override
                    public void onSubscribe(final Disposable disposable) {
                        // The request's Disposable goes to the inherited subscription field and is
                        // not attached to the emitter. Disposing the returned stream therefore
                        // does not by itself dispose this inner subscription.
                        subscription = disposable;
                    }

                    @Override
                    public void onNext(final ExecutionStatus status) {
                        handleStatus(status);
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        logger.error("Error while getting loading ExecutionStatus!", throwable);
                        // Request errors pass straight through, and doOnError further down then
                        // sets the notification to NOT_EXECUTED.
                        emitter.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        // Completion is judged by the last status seen. If that status is in
                        // finalStatuses, the stream completes.
                        if (terminal) {
                            emitter.onComplete();
                        } else {
                            // If the last status was not final, or no status arrived at all, the
                            // stream fails with a ServiceTypeException for this type, unless the
                            // emitter is already disposed.
                            logger.debug("Remote service ExecutionStatus polling was aborted by the cancel function!");
                            if (!emitter.isDisposed()) {
                                emitter.onError(new ServiceTypeException(type));
                            }
                        }
                    }

                    private void handleStatus(final ExecutionStatus status) {

                        final RemoteExecutionStatus remoteExecutionStatus = status.getStatus();
                        logger.debug("Remote status update for event id: " + status.getEventId()
                                + ", status: " + remoteExecutionStatus + ", type: " + status.getServiceType());

                        // terminal is overwritten on every status, so a final status followed by a
                        // non-final one no longer counts as finished.
                        terminal = Arrays.asList(finalStatuses).contains(remoteExecutionStatus);

                        // pendingStatuses is checked before failedStatuses, so a status listed in
                        // both is emitted. A status in neither list fails the stream with a
                        // RuntimeException, including a final status not also listed as pending.
                        // After an onError the emitter drops later statuses and the completion.
                        if (Arrays.asList(pendingStatuses).contains(remoteExecutionStatus)) {
                            emitter.onNext(status);
                        } else if (Arrays.asList(failedStatuses).contains(remoteExecutionStatus)) {
                            // A failed status ends the stream with a ServiceStatusException that
                            // carries the whole status object.
                            emitter.onError(new ServiceStatusException(status));
                        } else {
                            emitter.onError(new RuntimeException("ExecutionStatus returned with unhandled Status: " + remoteExecutionStatus));
                        }
                    }
                });
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                handleSubscribe(disposable);
            }

            private void handleSubscribe(final Disposable disposable) throws Exception {
                // Observable.create signals onSubscribe before calling subscribe, so this runs
                // before requestObservable is subscribed. The INITIATED notification is shown and
                // the vin's running type is stored before the request subscription starts.
                updateNotificationStatus(notificationData, RemoteExecutionStatus.INITIATED);
                storeStatus(vin, type);
                // The stored type is read back and, when it is not null, pushed to the inherited
                // statusRelay.
                RemoteServiceType status = getStatus(vin);
                if (status != null) {
                    statusRelay.accept(status);
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(final Throwable throwable) {
                // Any error, whether from the request, a failed or unknown status, or the
                // completion check, moves the notification to NOT_EXECUTED.
                updateNotificationStatus(notificationData, RemoteExecutionStatus.NOT_EXECUTED);
            }
        }).doOnNext(new Consumer<ExecutionStatus>() {
            @Override
            public void accept(ExecutionStatus executionStatus) throws Exception {
                handleNext(executionStatus);
            }

            private void handleNext(final ExecutionStatus executionStatus) {
                final RemoteExecutionStatus executionStatusStatus = executionStatus.getStatus();
                // INITIATED is skipped because handleSubscribe already showed it. Other statuses
                // go through updateNotificationStatus, which shows only changes.
                if (executionStatusStatus != RemoteExecutionStatus.INITIATED) {
                    updateNotificationStatus(notificationData, executionStatusStatus);
                }
            }
        }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                // Runs on both completion and error, handing the vin to the inherited vinConsumer.
                // It does not run when the stream is only disposed.
                vinConsumer.accept(vin);
            }
        }).subscribeOn(schedulers.backgroundScheduler()).publish().autoConnect();
        // The returned stream subscribes upstream on the background scheduler and is shared
        // through publish().autoConnect(), which connects on the first subscriber and keeps one
        // run for all subscribers.
        return result;
    }

    private void updateNotificationStatus(final RemoteNotificationData notificationData, RemoteExecutionStatus remoteExecutionStatus) {

        // INITIATED always shows the notification, even if it already reads INITIATED. DELIVERED,
        // EXECUTED and NOT_EXECUTED are shown only when they change the stored status. For
        // example, DELIVERED, DELIVERED, EXECUTED shows two notifications after INITIATED.
        if (remoteExecutionStatus == RemoteExecutionStatus.INITIATED) {
            saveNotificationStatus(notificationData, RemoteExecutionStatus.INITIATED, true);
        } else if (remoteExecutionStatus == RemoteExecutionStatus.DELIVERED) {
            saveNotificationStatus(notificationData, RemoteExecutionStatus.DELIVERED, false);
        } else if (remoteExecutionStatus == RemoteExecutionStatus.EXECUTED) {
            saveNotificationStatus(notificationData, RemoteExecutionStatus.EXECUTED, false);
        } else if (remoteExecutionStatus == RemoteExecutionStatus.NOT_EXECUTED ||
                remoteExecutionStatus == RemoteExecutionStatus.TIMED_OUT) {
            // TIMED_OUT is shown as NOT_EXECUTED. Any status not named in this chain leaves the
            // notification untouched.
            saveNotificationStatus(notificationData, RemoteExecutionStatus.NOT_EXECUTED, false);
        }
    }

    private void saveNotificationStatus(final RemoteNotificationData notificationData,
                                        final RemoteExecutionStatus remoteExecutionStatus,
                                        final boolean showNotification) {
        // The status is written before showNotification is called, so the handler receives the new
        // value. The comparison against the previous value is what skips repeats.
        if (showNotification || notificationData.getStatus() != remoteExecutionStatus) {
            notificationData.setStatus(remoteExecutionStatus);
            notificationStore.showNotification(notificationData);
        }
    }

    /**
     * Start remote climate control function.
     *
     * @param vin The vehicle vin.
     * @return The {@link ExecutionStatus}.
     */
    private Observable<ExecutionStatus> sendClimateNow(final String vin,
                                                          final AnalyticsEvent errorType,
                                                          final AnalyticsEvent successType) {
        // A busy vin fails fast. Otherwise the request is always polled as CLIMATE_NOW, whichever
        // climate function or public method led here.
        if (isRunning(vin)) {
            return Observable.error(new ServiceTypeHolderException(getStatus(vin)));
        }

        Observable<ExecutionStatus> extendedResult = pollExecutionStatus(vin,
                RemoteServiceType.CLIMATE_NOW,
                remoteService.startClimateNow(vin,
                        this.<ExecutionStatus>createRetryTransformer()));
        // Analytics are added only when both events are given. If either is null, the bare polled
        // stream is stored and returned.
        if (errorType != null && successType != null) {
            extendedResult = transformResult(extendedResult, errorType, successType);
        }

        storeValue(vin, extendedResult);

        return extendedResult;
    }

    /**
     * Start remote climate control timer.
     *
     * @param vin The vehicle vin.
     * @return The {@link ExecutionStatus}.
     */
    private Observable<ExecutionStatus> sendClimateControl(final String vin,
                                                                  final ClimateTimer timer,
                                                                  final AnalyticsEvent errorType,
                                                                  final AnalyticsEvent successType) {
        // Same running check as sendClimateNow, so a busy vin gets no timer request.
        if (isRunning(vin)) {
            return Observable.error(new ServiceTypeHolderException(getStatus(vin)));
        }

        // Polled as CLIMATE_CONTROL through setClimateTimer. The timer is passed on unchecked, so
        // a null timer reaches remoteService as it is.
        Observable<ExecutionStatus> extendedResult = pollExecutionStatus(vin,
                RemoteServiceType.CLIMATE_CONTROL,
                remoteService.setClimateTimer(vin,
                        timer,
                        this.<ExecutionStatus>createRetryTransformer()));

        // As in sendClimateNow, tracking needs both events to be non-null.
        if (errorType != null && successType != null) {
            extendedResult = transformResult(extendedResult, errorType, successType);
        }

        storeValue(vin, extendedResult);

        return extendedResult;
    }
}
