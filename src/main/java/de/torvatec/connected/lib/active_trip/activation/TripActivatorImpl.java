/*
 * Drives trip activation as an RxJava status stream. The trip is marked pending and its journey is
 * finished through the JourneyManager; when the LocationSender is enabled and available, the trip
 * is also sent to the vehicle, and both outcomes are folded into a SyncResult. A success yields
 * one Pending status, while a failure switches to waiting on the retry relay and re-runs the sync
 * for each marker. All of this runs alongside the supplied activation event, and the combined
 * stream ends as soon as an Active status appears. Sync failures never surface as stream errors;
 * they become SyncError values.
 */
package de.torvatec.connected.lib.active_trip.activation;

import de.torvatec.connected.lib.active_trip.status.ActiveTripManager;
import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus.Pending;
import de.torvatec.connected.lib.active_trip.status.OnboardTripStatus.WaitingForUnknownConnection;
import de.torvatec.connected.lib.active_trip.status.SyncStatus;
import de.torvatec.connected.lib.common.extensions.VehicleValidityKt;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.trips.sharing.LocationSender;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/**
 * Handles activation of a trip
 */

public final class TripActivatorImpl implements TripActivator {
    private final JourneyManager journeyUpdateCoordinator;
    private final LocationSender vehicleDestinationService;
    private final VehicleRepository vehicleListService;
    /**
     * Source of the Active status; once it emits, the stream from activate emits that status and
     * completes, dropping any pending sync or retry work.
     */
    private final Single<ActiveTripStatus.Active> tripActivatedEvent;
    /**
     * Each marker from this relay triggers a new sync attempt, but only after a failed first sync
     * has subscribed to it; a PublishRelay does not replay, so markers sent earlier are lost.
     */
    private final PublishRelay<ActiveTripManager.SyncMarker> retryRequests;

    public TripActivatorImpl(JourneyManager journeyUpdateCoordinator,
                             LocationSender vehicleDestinationService,
                             VehicleRepository vehicleListService,
                             Single<ActiveTripStatus.Active> tripActivatedEvent,
                             PublishRelay<ActiveTripManager.SyncMarker> retryRequests) {
        Intrinsics.checkParameterIsNotNull(journeyUpdateCoordinator, "journeyUpdateCoordinator");
        Intrinsics.checkParameterIsNotNull(vehicleDestinationService, "vehicleDestinationService");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(tripActivatedEvent, "tripActivatedEvent");
        Intrinsics.checkParameterIsNotNull(retryRequests, "retryRequests");
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.vehicleDestinationService = vehicleDestinationService;
        this.vehicleListService = vehicleListService;
        this.tripActivatedEvent = tripActivatedEvent;
        this.retryRequests = retryRequests;
    }

    @Override
    public Observable<ActiveTripStatus> activate(final Trip trip) {
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        // Merge lets the external event end activation at any stage of the sync; takeUntil
        // forwards the matching Active item before completing, so subscribers do receive it.
        Observable<ActiveTripStatus> result = Observable
                .merge(tripActivatedEvent.toObservable(), activatePendingTrip(trip))
                .takeUntil(ActiveStatusPredicate.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable\n            .\u2026ActivationStatus.Active }");
        return result;
    }

    private Observable<ActiveTripStatus> activatePendingTrip(Trip trip) {
        // Works on a copy whose status is PENDING; that copy is what gets finished, sent and
        // carried in the emitted statuses.
        final Trip pendingTrip = Trip.copy$default(trip, null, null, null, null, null, null,
                Trip.TripStatus.PENDING, null, 191, null);
        // The sync is built here, when activate is called, so whether the vehicle is targeted is
        // decided at that moment; this stream emits RetryRequest.INSTANCE before the sync result
        // arrives.
        Observable result = syncAndSendToVehicle(pendingTrip)
                .flatMapObservable((Function) new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toStatusUpdates((SyncResult) o);
                    }

                    public final Observable toStatusUpdates(SyncResult syncResult) {
                        Intrinsics.checkParameterIsNotNull(syncResult, "syncResult");
                        Observable<Pending> observable;
                        // On success a single Pending status is emitted and this branch completes,
                        // so no retry listening is set up and activation then depends only on the
                        // external event.
                        if (syncResult instanceof SyncResult.SyncSuccess) {
                            observable = Observable.just(
                                    (Pending) new Pending(pendingTrip,
                                            new WaitingForUnknownConnection(
                                                    new SyncStatus.Success(((SyncResult.SyncSuccess) syncResult)
                                                            .getDestinationSentToVehicle()),
                                                    VehicleValidityKt.isNotA4aOnly(vehicleListService
                                                            .getActiveVehicle()))));
                            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026                        )");
                        } else {
                            // SyncResult's private constructor means subclasses can only be
                            // declared inside TripActivatorImpl, where the only two are
                            // SyncSuccess and SyncError, so this throw is not reached.
                            if (!(syncResult instanceof SyncResult.SyncError)) {
                                throw new NoWhenBranchMatchedException();
                            } else {
                                // On failure the journey for the pending trip is looked up through
                                // observeJourneys, and the trip it yields, not the local copy, is
                                // used for the error status and for all later retries.
                                observable = journeyUpdateCoordinator
                                        .observeJourneys(pendingTrip)
                                        .flatMapObservable((Function) new Function() {
                                    @Override
                                    public Object apply(Object o) {
                                        return startRetryActivation((Trip) o);
                                    }

                                    public final Observable startRetryActivation(Trip createdTrip) {
                                        Intrinsics.checkParameterIsNotNull(createdTrip, "createdTrip");
                                        // An Error status is emitted immediately, and the stream
                                        // then listens for retry markers.
                                        return retryActivation(createdTrip)

                                                .startWith(new Pending(
                                                        createdTrip,
                                                        new WaitingForUnknownConnection(
                                                                new SyncStatus.Error(),
                                                                VehicleValidityKt
                                                                        .isNotA4aOnly(vehicleListService
                                                                                .getActiveVehicle())))
                                                        );
                                    }
                                });
                                Intrinsics.checkExpressionValueIsNotNull(observable, "journeyUpdateCoordinator\u2026                        }");
                            }
                        }
                        return observable;
                    }
                })
                .startWith(ActiveTripStatus.RetryRequest.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "sync(pendingTrip)\n      \u2026ionStatus.SyncInProgress)");
        return result;
    }

    private Observable<ActiveTripStatus> retryActivation(final Trip trip) {
        // switchMap abandons an unfinished attempt when a newer marker arrives, so only the latest
        // retry's result is emitted.
        Observable result = retryRequests
                .switchMap((Function) new Function() {
                    @Override
                    public Object apply(Object o) {
                        return resync((ActiveTripManager.SyncMarker) o);
                    }

                    // Emits a Pending status carrying SyncStatus.Error(true) first, then the
                    // Pending status for this attempt's outcome.
                    public final Observable resync(ActiveTripManager.SyncMarker retryRequest) {
                        Intrinsics.checkParameterIsNotNull(retryRequest, "<anonymous parameter 0>");
                        // Each retry re-reads canSendToVehicle and the active vehicle, so changes
                        // since the first attempt take effect; the marker's own value is ignored.
                        return syncAndSendToVehicle(trip).map((Function) new Function() {
                            @Override
                            public Object apply(Object o) {
                                return toPendingStatus((SyncResult) o);
                            }

                            public final Pending toPendingStatus(SyncResult syncResult) {
                                Pending pendingTripStatus;
                                Intrinsics.checkParameterIsNotNull(syncResult, "syncResult");
                                // Maps the outcome to a Pending status with a Success or Error
                                // sync status; unlike the first attempt, an error here does not
                                // open another retry loop, because the outer switchMap already
                                // listens for markers.
                                if (syncResult instanceof SyncResult.SyncSuccess) {
                                    pendingTripStatus = new Pending(
                                            trip,
                                            new WaitingForUnknownConnection(new SyncStatus.Success(((SyncResult
                                                            .SyncSuccess) syncResult)
                                                            .getDestinationSentToVehicle()),
                                                    VehicleValidityKt.isNotA4aOnly(vehicleListService
                                                    .getActiveVehicle())));
                                } else {
                                    if (!(syncResult instanceof SyncResult.SyncError)) {
                                        throw new NoWhenBranchMatchedException();
                                    } else {
                                        pendingTripStatus = new Pending(
                                                trip, new WaitingForUnknownConnection(new SyncStatus.Error(),
                                                VehicleValidityKt.isNotA4aOnly(vehicleListService
                                                .getActiveVehicle())));
                                    }
                                }
                                return pendingTripStatus;
                            }
                        })
                        .toObservable()
                        .startWith(
                                new Pending(
                                trip, new WaitingForUnknownConnection(new SyncStatus.Error(true),
                                VehicleValidityKt.isNotA4aOnly(vehicleListService
                                .getActiveVehicle())))
                                    );
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "retryRequests.switchMap \u2026              )\n        }");
        return result;
    }

    /**
     * Both flags must hold; if either is false, only the journey is finished and the result
     * reports the destination as not sent.
     */
    private boolean canSendToVehicle() {
        return this.vehicleDestinationService.isEnabled() && this.vehicleDestinationService.isAvailable();
    }

    private Single<SyncResult> syncAndSendToVehicle(Trip trip) {
        // Finishing the journey alone counts as a success with destinationSentToVehicle false; for
        // example, if finishJourney completes and no vehicle is usable, the result is
        // Success(false).
        Single single = toSyncResult(this.journeyUpdateCoordinator.finishJourney(trip),
                false);
        if (canSendToVehicle()) {
            SingleSource source = (SingleSource) single;
                Completable sendTrip = this.vehicleDestinationService.sendTrip(trip);
                Intrinsics.checkExpressionValueIsNotNull(sendTrip, "vehicleDestinationServic\u2026sendTripToActiveCar(trip)");
                SingleSource other = (SingleSource) toSyncResult(sendTrip, true);
                // Zip waits for both Singles, and neither can fail because toSyncResult maps
                // errors to SyncError; for example, a finished journey combined with a failing
                // sendTrip yields SyncError.
                single = Single.zip(source, other, (BiFunction) SyncResultCombiner.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.zip(\n            \u2026  }\n                    )");
        }
        return single;
    }

    /**
     * Completion becomes SyncSuccess with the given flag and any error becomes the shared
     * SyncError, so the returned Single never errors.
     */
    private Single<SyncResult> toSyncResult(Completable sendCompletable,
                                            boolean destinationSentToVehicle) {
        Single single = sendCompletable.<SyncResult>toSingleDefault(new SyncResult.SyncSuccess(
                destinationSentToVehicle)).onErrorReturnItem(SyncResult.SyncError.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "toSingleDefault<SyncResu\u2026urnItem(SyncResult.Error)");
        return single;
    }

    /**
     * Closed result type for one sync attempt: SyncSuccess records whether the destination went to
     * the vehicle, and SyncError carries nothing and is a singleton.
     */
    abstract static class SyncResult {

        private SyncResult() {
        }

        public static final class SyncSuccess extends SyncResult {
            private final boolean destinationSentToVehicle;


            public SyncSuccess(boolean destinationSentToVehicle) {
                super();
                this.destinationSentToVehicle = destinationSentToVehicle;
            }

            public final boolean getDestinationSentToVehicle() {
                return this.destinationSentToVehicle;
            }


            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof SyncSuccess) {
                        SyncSuccess other = (SyncSuccess) obj;
                        if (this.destinationSentToVehicle == other.destinationSentToVehicle) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                // Yields 1 for true and 0 for false, which is consistent with equals comparing
                // only the flag.
                int value = this.destinationSentToVehicle ? 1 : 0;
                return value != 0 ? 1 : value;
            }

            @Override
            public String toString() {
                return "Success(destinationSentToVehicle=" + this.destinationSentToVehicle + ")";
            }
        }

        public static final class SyncError extends SyncResult {
            /**
             * Shared instance; SyncError has no equals override, so comparisons rely on this being
             * the only instance, which the private constructor ensures.
             */
            public static final SyncError INSTANCE;


            private SyncError() {
                super();
            }


            static {
                SyncError instance = new SyncError();
                INSTANCE = instance;
            }
        }
    }
}
