/*
 * Holds the shared state and helpers for remote vehicle services. Statuses and cached values live
 * in a KeyedStatusStore, always scoped by the vin given at construction. Status types pushed into
 * a relay are observed on the UI scheduler. A retry condition is built from the wait policy and
 * the final statuses. Subclasses supply transformResult. The vinConsumer disposes the current
 * subscription and clears both the value and status entries for the string it receives.
 */
package de.torvatec.connected.lib.remote_services.services;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore;
import de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.status.VehicleFinderStore;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Base class for primary remote services with state handling
 */
public abstract class BaseRemoteService<T> implements VehicleFinderStore {
    /**
     * Statuses after which waiting ends; they are passed to the policy in createRetryTransformer.
     */
    protected static final RemoteExecutionStatus[] finalStatuses = {RemoteExecutionStatus.EXECUTED, RemoteExecutionStatus.TIMED_OUT, RemoteExecutionStatus.NOT_EXECUTED};
    protected static final RemoteExecutionStatus[] pendingStatuses = {RemoteExecutionStatus.PENDING, RemoteExecutionStatus.DELIVERED, RemoteExecutionStatus.INITIATED, RemoteExecutionStatus.EXECUTED};
    protected static final RemoteExecutionStatus[] failedStatuses = {
            RemoteExecutionStatus.TIMED_OUT, RemoteExecutionStatus.NOT_EXECUTED
    };
    /**
     * Five minutes in seconds, that is 300, used as the overall wait limit for the retry
     * condition.
     */
    protected static final long timeoutSeconds = TimeUnit.MINUTES.toSeconds(5);
    protected String vin;
    protected Analytics analytics;
    protected EventBus<ChargingProfile> responses;
    protected KeyedStatusStore statusStorage;
    /**
     * A publish relay: subscribers receive only statuses pushed after they subscribe, with no
     * replay.
     */
    protected PublishRelay<RemoteServiceType> statusRelay = PublishRelay.create();
    protected Disposable subscription;
    protected RemoteService remoteService;
    protected SchedulerProvider schedulers;
    protected ProcessWaitPolicy retryPolicy;
    /**
     * Disposes any running subscription before clearing store entries, and nulls it so a later
     * call skips disposal. The parameter shadows the field, so the first store argument is the
     * received string and the second is this instance's own vin.
     */
    protected Consumer<String> vinConsumer = new Consumer<String>() {

        @Override
        public void accept(String vin) throws Exception {
            if (subscription != null) {
                subscription.dispose();
                subscription = null;
            }
            // Both the cached value and the status entry are removed, so isRunning and
            // getCachedValue stop seeing the old entries.
            statusStorage.remove(vin, BaseRemoteService.this.vin);
            statusStorage.removeStatus(vin, BaseRemoteService.this.vin);
        }
    };

    protected abstract Observable<T> transformResult(Observable<T> actual, AnalyticsEvent analyticsSuccess, AnalyticsEvent analyticsFailed);

    public BaseRemoteService(String vin, Analytics analytics, RemoteService remoteService, SchedulerProvider schedulers, ProcessWaitPolicy policy, KeyedStatusStore statusStorage, EventBus responses) {
        this.analytics = analytics;
        this.remoteService = remoteService;
        this.schedulers = schedulers;
        retryPolicy = policy;
        this.responses = responses;
        this.statusStorage = statusStorage;
        this.vin = vin;
    }

    @Override
    public Observable<RemoteServiceType> observeStatuses() {
        // Emissions are delivered on the UI scheduler, whatever thread pushes into the relay.
        return statusRelay.observeOn(schedulers.uiScheduler());
    }

    @Override
    public boolean isRunning(String vin) {
        // Running means a status entry exists for the key under this instance's vin; vinConsumer
        // is what removes it.
        return statusStorage.hasStatus(vin, this.vin);
    }

    public void storeStatus(final String vin, RemoteServiceType status) {
        statusStorage.storeStatus(vin, status, this.vin);
    }

    public void storeValue(final String vin, Object status) {
        statusStorage.putIfAbsent(vin, status, this.vin);
    }

    @Override
    public RemoteServiceType getStatus(String vin) {
        return statusStorage.getStatus(vin, this.vin);
    }

    @Override
    public <T> T getCachedValue(String vin) {
        // The generic result type is chosen by the caller, and nothing here checks that the stored
        // object matches it.
        return statusStorage.get(vin, this.vin);
    }

    protected BiPredicate<ExecutionStatus, Integer> createRetryTransformer() {
        // Combines the 300-second limit with finalStatuses; the policy decides how each status and
        // attempt count is evaluated.
        return retryPolicy.createCodeOrTimeoutCondition(timeoutSeconds, TimeUnit.SECONDS, finalStatuses);
    }
}
