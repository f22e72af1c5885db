/*
 * Activates a trip by first storing a pending copy of it through the journey manager and then
 * waiting for an injected activation event. A subscriber to activate sees RetryRequest first. It
 * then sees either Pending followed by the event's Active item, or Terminated(true) if storing
 * fails. The activation event is only subscribed once the pending copy is stored.
 */
package de.torvatec.connected.lib.active_trip.activation;

import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.active_trip.status.OnboardTripStatus;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * A {@link TripActivator} which stores the trip as pending and then waits for the trip activated event.
 */
public final class ActiveTripStarter implements TripActivator {

    private final JourneyManager journeyUpdateCoordinator;
    /**
     * Subscribed anew each time a trip reaches Pending; its one Active item ends that activation.
     */
    private final Single<ActiveTripStatus.Active> tripActivatedEvent;

    public ActiveTripStarter(JourneyManager journeyUpdateCoordinator,
                             Single<ActiveTripStatus.Active> tripActivatedEvent) {
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.tripActivatedEvent = tripActivatedEvent;
    }

    @Override
    public Observable<ActiveTripStatus> activate(final Trip trip) {
        return syncAsPending(trip)
                .switchMap(new Function<ActiveTripStatus, Observable<ActiveTripStatus>>() {
                    @Override
                    public Observable<ActiveTripStatus> apply(ActiveTripStatus status) {
                        // Only Pending leads on to waiting for activation; RetryRequest and
                        // Terminated pass through unchanged.
                        if (status instanceof ActiveTripStatus.Pending) {
                            return activateTrip((ActiveTripStatus.Pending) status);
                        } else {
                            return Observable.just(status);
                        }
                    }
                });
    }

    private Observable<ActiveTripStatus> syncAsPending(Trip trip) {
        // mask 191 keeps every property of the trip except the status
        Trip pendingTrip = Trip.copy$default(trip, null, null, null, null, null, null,
                Trip.TripStatus.PENDING, null, 191, null);
        // Completion of finishJourney becomes one Pending item and failure becomes
        // Terminated(true), so errors never reach the subscriber.
        return journeyUpdateCoordinator
                .finishJourney(pendingTrip)
                .<ActiveTripStatus>toSingleDefault(new ActiveTripStatus.Pending(pendingTrip, OnboardTripStatus.NotWaiting.INSTANCE))
                .onErrorReturnItem(new ActiveTripStatus.Terminated(true))
                .toObservable()
                .startWith(ActiveTripStatus.RetryRequest.INSTANCE);
    }

    private Observable<ActiveTripStatus> activateTrip(ActiveTripStatus.Pending pending) {
        // Emits the pending status at once, then the activation event's item when it arrives.
        return Observable.<ActiveTripStatus>just(pending).concatWith(tripActivatedEvent.toObservable());
    }
}
