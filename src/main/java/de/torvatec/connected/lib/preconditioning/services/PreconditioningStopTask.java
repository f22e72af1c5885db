/*
 * Finishes a preconditioning run once its remote service stops. execute watches the status stream
 * from RemoteServiceExecutor and waits for a terminal state. On success it looks up the trip, sets
 * it to CLIMATIZING through PreconditioningService, and deletes the trip's notification card. A
 * failed service or a missing status stream ends the Completable with an error instead. The static
 * accessors at the bottom let the anonymous callbacks reach the task's private fields.
 */
package de.torvatec.connected.lib.preconditioning.services;

import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import de.torvatec.connected.lib.ae.state.ServiceState;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Waits for the running remote service and, on success, marks the trip as climatizing and removes its
 * notification.
 */
public final class PreconditioningStopTask implements PreconditioningTask {

    private final Logger logger;
    /**
     * Id used to look up the trip whose climatizing state is set once the service completes.
     */
    private final String tripId;
    /**
     * Id of the card that is deleted from CardTemplateRepository only after the status update has
     * completed.
     */
    private final String notificationId;
    private final RemoteServiceExecutor remoteServiceExecutor;
    private final PreconditioningService preconditioningService;
    private final CardTemplateRepository cardTemplatesContentRepository;

    @Override
    public Completable execute() {
        // A null stream means no service is running; execute then fails with
        // NoRunningServiceException rather than waiting.
        Observable<ServiceState> observablePollRemoteServiceStatus = this.remoteServiceExecutor.pollRemoteServiceStatus();
        if (observablePollRemoteServiceStatus != null) {
            // StopStatusFilter drops every non-terminal state, so the task keeps waiting through
            // intermediate polls. Each terminal state that passes becomes an inner Completable.
            // The returned Completable finishes when the status stream and all those inner
            // Completables have finished.
            Completable flatMapCompletable = observablePollRemoteServiceStatus.filter((Predicate) StopStatusFilter.instance).flatMapCompletable((Function) new Function() {
                @Override
                public Object apply(Object o) {
                    return handleStatus((ServiceState) o);
                }

                /** Marks the trip as climatizing once the service completed, fails otherwise. */
                public final CompletableSource handleStatus(ServiceState it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Completed leads to the trip update. The only other state the filter lets
                    // through, ServiceExecutionFailure, becomes a
                    // ServiceFinishedWithErrorException, which ends the whole chain with an error.
                    return Intrinsics.areEqual(it, ServiceState.Completed.INSTANCE)
                            ? (CompletableSource) PreconditioningStopTask.getClimatizingCompletable(PreconditioningStopTask.this)
                            : (CompletableSource) Completable.error((Throwable) new ServiceFinishedWithErrorException());
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(flatMapCompletable, "observable.filter {\n    \u2026          }\n            }");
            return flatMapCompletable;
        }
        Completable completable = Completable.error((Throwable) new NoRunningServiceException());
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.error(NoRunningServiceException())");
        return completable;
    }

    /**
     * The order matters: the trip must be found and its update must complete before the log and
     * the card deletion run, so a failed lookup or update leaves the notification card in place.
     */
    private final Completable markClimatizing() {
        Completable completable = this.preconditioningService.findTrip(this.tripId).flatMapCompletable((Function) new Function() {
            @Override
            public Object apply(Object o) {
                return markTrip((Trip) o);
            }

            public final Completable markTrip(Trip trip) {
                Intrinsics.checkParameterIsNotNull(trip, "trip");
                return PreconditioningStopTask.getPreconditioningService(PreconditioningStopTask.this).updateStatus(trip, Trip.ClimatizingState.CLIMATIZING);
            }
        }).doOnComplete((Action) new Action() {
            @Override
            public final void run() {
                PreconditioningStopTask.getLogger(PreconditioningStopTask.this).debug("Preconditioning status successfully updated");
                // Runs inside doOnComplete, so it happens on whichever thread signals completion
                // of the update.
                PreconditioningStopTask.getCardTemplatesContentRepository(PreconditioningStopTask.this).deleteCard(PreconditioningStopTask.getNotificationId(PreconditioningStopTask.this));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "preconditioningService.g\u2026ficationId)\n            }");
        return completable;
    }

    /**
     * All five arguments are checked here, so a null one fails at construction rather than later
     * inside execute.
     */
    public PreconditioningStopTask(String tripId, String notificationId, RemoteServiceExecutor remoteServiceExecutor, PreconditioningService preconditioningService, CardTemplateRepository cardTemplatesContentRepository) {
        Intrinsics.checkParameterIsNotNull(tripId, "tripId");
        Intrinsics.checkParameterIsNotNull(notificationId, "notificationId");
        Intrinsics.checkParameterIsNotNull(remoteServiceExecutor, "remoteServiceExecutor");
        Intrinsics.checkParameterIsNotNull(preconditioningService, "preconditioningService");
        Intrinsics.checkParameterIsNotNull(cardTemplatesContentRepository, "cardTemplatesContentRepository");
        this.tripId = tripId;
        this.notificationId = notificationId;
        this.remoteServiceExecutor = remoteServiceExecutor;
        this.preconditioningService = preconditioningService;
        this.cardTemplatesContentRepository = cardTemplatesContentRepository;
        this.logger = LoggerFactory.getLogger("app");
    }

    public static final Completable getClimatizingCompletable(PreconditioningStopTask task) {
        return task.markClimatizing();
    }

    public static final PreconditioningService getPreconditioningService(PreconditioningStopTask task) {
        return task.preconditioningService;
    }

    public static final Logger getLogger(PreconditioningStopTask task) {
        return task.logger;
    }

    public static final CardTemplateRepository getCardTemplatesContentRepository(PreconditioningStopTask task) {
        return task.cardTemplatesContentRepository;
    }

    public static final String getNotificationId(PreconditioningStopTask task) {
        return task.notificationId;
    }
}
