/*
 * Activates a trip by sending its destination to the vehicle, if that feature is enabled and
 * available, while watching the vehicle's connection state. Each pair of latest send result and
 * connection state is turned into a status stream, and only the newest such stream is followed.
 * Once the state is CONNECTED the journey is reported as active. Until then the trip is reported
 * as pending with the send outcome, and after a failed send each item on the retry relay triggers
 * a resend.
 */
package de.torvatec.connected.lib.active_trip.activation;

import de.torvatec.connected.lib.active_trip.status.ActiveTripManager;
import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.active_trip.status.SendDestinationStatus;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.trips.sharing.LocationSender;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

/**
 * A {@link TripActivator} which sends the trip's destination to the vehicle and reports the pending status
 * until the vehicle is connected.
 */
public final class DestinationSender implements TripActivator {

    private final JourneyManager journeyUpdateCoordinator;
    private final LocationSender vehicleDestinationService;
    /**
     * Connection states; until this emits once, activate emits nothing, because combineLatest
     * waits for both sources.
     */
    private final Observable<ActiveTripManager.ConnectionState2> a4aEvents;
    /**
     * Retry signals; only signals pushed while the error branch is subscribed cause a resend.
     */
    private final PublishRelay<ActiveTripManager.SyncMarker> retryRequests;

    public DestinationSender(JourneyManager journeyUpdateCoordinator,
                             LocationSender vehicleDestinationService,
                             Observable<ActiveTripManager.ConnectionState2> a4aEvents,
                             PublishRelay<ActiveTripManager.SyncMarker> retryRequests) {
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.vehicleDestinationService = vehicleDestinationService;
        this.a4aEvents = a4aEvents;
        this.retryRequests = retryRequests;
    }

    @Override
    public Observable<ActiveTripStatus> activate(Trip trip) {
        // switchOnNext drops the previous status stream whenever a new pair arrives. Example:
        // IN_PROGRESS with a non-connected state gives RetryRequest; SUCCESS then switches to the
        // success pending stream; a later CONNECTED switches to the active trip stream and cancels
        // any resend loop.
        return Observable
                .switchOnNext(Observable.combineLatest(sendIfAllowed(trip), a4aEvents,
                        new BiFunction<SendResult, ActiveTripManager.ConnectionState2,
                                Observable<? extends ActiveTripStatus>>() {
                    @Override
                    public Observable<? extends ActiveTripStatus> apply(SendResult sendDestinationResult,
                                                                        ActiveTripManager.ConnectionState2 a4aEvent) {
                        return resultStatus(trip, sendDestinationResult, a4aEvent);
                    }
                }));
    }

    private Observable<SendResult> sendIfAllowed(final Trip trip) {
        // The check runs per subscription, so every resend sees the current enabled and available
        // flags.
        return canSendDestinationToVehicle()
                .flatMapObservable(new Function<Boolean, Observable<SendResult>>() {
                    @Override
                    public Observable<SendResult> apply(Boolean canSendDestinationToVehicle) {
                        if (canSendDestinationToVehicle) {
                            return sendToVehicle(trip);
                        } else {
                            return Observable.just(SendResult.FEATURE_NOT_AVAILABLE);
                        }
                    }
                });
    }

    private Single<Boolean> canSendDestinationToVehicle() {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return isSendAllowed();
            }

            // Both flags must hold; either one false yields FEATURE_NOT_AVAILABLE without any send
            // attempt.
            private boolean isSendAllowed() {
                return vehicleDestinationService.isEnabled()
                    && vehicleDestinationService.isAvailable();

            }
        });
    }

    /**
     * Emits IN_PROGRESS at once, then SUCCESS when sendTrip completes or ERROR when it fails; the
     * failure is turned into an item so the combined stream keeps running.
     */
    private Observable<SendResult> sendToVehicle(final Trip trip) {
        return vehicleDestinationService
                .sendTrip(trip)
                .toSingleDefault(SendResult.SUCCESS)
                .onErrorReturnItem(SendResult.ERROR)
                .toObservable()
                .startWith(SendResult.IN_PROGRESS);
    }

    private Observable<? extends ActiveTripStatus> resultStatus(Trip trip,
                                                                SendResult sendResult,
                                                                ActiveTripManager.ConnectionState2 connectionState) {
        Observable<? extends ActiveTripStatus> result;
        // A connected vehicle wins over any send result, even ERROR or IN_PROGRESS.
        if (connectionState == ActiveTripManager.ConnectionState2.CONNECTED) {
            result = mapToActiveTrip(trip);
        } else {
            switch (sendResult) {
                case SUCCESS:
                    result = successStatus(trip);
                    break;
                case ERROR:
                    result = errorStatus(trip);
                    break;
                case IN_PROGRESS:
                    result = Observable.just(ActiveTripStatus.RetryRequest.INSTANCE);
                    break;
                case FEATURE_NOT_AVAILABLE:
                    result = featureUnavailableStatus(trip);
                    break;
                // Reached only for a SendResult constant not listed above.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return result;
    }

    /**
     * Each journey item emitted for the trip is wrapped as ActiveTripStatus.Active.
     */
    private Observable<? extends ActiveTripStatus> mapToActiveTrip(Trip trip) {
        return journeyUpdateCoordinator
                .observeJourney(trip)
                .map(ActiveTripMapper.INSTANCE)
                .toObservable();
    }

    private Observable<? extends ActiveTripStatus> featureUnavailableStatus(Trip trip) {
        return pendingStatusFor(trip, SendDestinationStatus.FeatureNotAvailable.INSTANCE);
    }

    private Observable<? extends ActiveTripStatus> successStatus(Trip trip) {
        return pendingStatusFor(trip, SendDestinationStatus.SendSuccess.INSTANCE);
    }

    /**
     * The send outcome travels inside WaitingForA4aConnection, and the trip in each status comes
     * from observeJourneys rather than from the argument.
     */
    private Observable<ActiveTripStatus.Pending> pendingStatusFor(Trip trip,
                                                                  SendDestinationStatus sendDestinationStatus) {
        return journeyUpdateCoordinator
                .observeJourneys(trip)
                .map(new PendingStatusMapper<Trip, ActiveTripStatus.Pending>(sendDestinationStatus))
                .toObservable();
    }

    // Resends the destination on every retry request until sending succeeded.
    private Observable<? extends ActiveTripStatus> errorStatus(final Trip trip) {
        // Starts with Pending carrying Error(false), built by PendingTripMapper. Each retry signal
        // starts a new send for the journey's trip and drops a send still in flight; a resend
        // gives Error(true) for IN_PROGRESS, then SendSuccess or Error(false). After the first
        // SendSuccess item is emitted, takeUntil completes the stream, so later retry signals are
        // ignored.
        return journeyUpdateCoordinator
                .observeJourneys(trip)
                .map(PendingTripMapper.INSTANCE)
                .flatMapObservable(new Function<ActiveTripStatus.Pending, Observable<ActiveTripStatus.Pending>>() {
                    @Override
                    public Observable<ActiveTripStatus.Pending> apply(final ActiveTripStatus.Pending initialStatus) {
                        return retryRequests
                                .switchMap(new Function<ActiveTripManager.SyncMarker,
                                        Observable<ActiveTripStatus.Pending>>() {
                                    @Override
                                    public Observable<ActiveTripStatus.Pending> apply(ActiveTripManager.SyncMarker it) {
                                        return mapToPendingStatus(initialStatus.getTrip());
                                    }
                                })
                                .takeUntil(WaitingStatusPredicate.INSTANCE)
                                .startWith(initialStatus);
                    }
                });
    }

    /**
     * Runs the same check and send as the first attempt and maps each SendResult to a Pending
     * status for the given trip.
     */
    private Observable<ActiveTripStatus.Pending> mapToPendingStatus(Trip trip) {
        return sendIfAllowed(trip).map(new SendResultMapper<SendResult, ActiveTripStatus.Pending>(trip));
    }

    /**
     * Outcome of one send attempt; sendToVehicle always emits IN_PROGRESS first, and
     * FEATURE_NOT_AVAILABLE replaces the whole send when the check fails.
     */
    enum SendResult {
        FEATURE_NOT_AVAILABLE,
        IN_PROGRESS,
        SUCCESS,
        ERROR
    }

}
