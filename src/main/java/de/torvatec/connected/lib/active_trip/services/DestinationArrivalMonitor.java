/*
 * Watches the active trip and reports when the vehicle comes near its final destination. restart
 * disposes the previous subscription and subscribes again, with the repository stream passed
 * through subscribeOnIO. For each active trip, switchMap replaces any earlier watch with one over
 * A4AVehicleStatus events from the event bus, mapped to coordinates and kept only within 100 of
 * the trip's final destination. Each match calls updateJourney and then notifies arrival with the
 * final destination.
 */
package de.torvatec.connected.lib.active_trip.services;

import com.velmeto.api.maps.model.LatLng;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.notifications.local.arrival.ArrivalNotifier;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DestinationArrivalMonitor implements ArrivalMonitor {
    private final JourneyRepository journeyRepository;
    private final JourneyManager journeyUpdateCoordinator;
    private final ArrivalNotifier arrivedAtDestinationCoordinator;
    private final EventBus<Object> eventBus;
    private final INavigationHelper navigationHelper;
    private final Logger logger;
    private Disposable subscription;

    public DestinationArrivalMonitor(JourneyRepository journeyRepository,
                                     JourneyManager journeyUpdateCoordinator,
                                     ArrivalNotifier arrivedAtDestinationCoordinator,
                                     EventBus<Object> eventBus,
                                     INavigationHelper navigationHelper) {
        this.logger = LoggerFactory.getLogger("app");

        this.journeyRepository = journeyRepository;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.arrivedAtDestinationCoordinator = arrivedAtDestinationCoordinator;
        this.eventBus = eventBus;
        this.navigationHelper = navigationHelper;
        // Disposed placeholder so the first restart can dispose unconditionally.
        this.subscription = Disposables.disposed();
    }

    @Override
    public void restart() {
        subscription.dispose();
        subscription = subscribeToActiveTrip();
    }

    private Disposable subscribeToActiveTrip() {
        return RxUtilsKt.subscribeOnIO(journeyRepository.observeActiveTrip())
            .switchMap(activeTripWrapper -> {
                final Trip tripWithDestination = activeTripWrapper.getTrip();
                if (tripWithDestination != null) {
                    Observable<Trip> tripDoneObservable = observeArrival(tripWithDestination);
                    if (tripDoneObservable == null) {
                        return Observable.empty();
                    } else {
                        return tripDoneObservable;
                    }
                } else {
                    return Observable.empty();
                }
            })
            .subscribe(tripWithDestination -> {
                logger.debug("Final destination reached for trip " + tripWithDestination + ": show notification");
                journeyUpdateCoordinator.updateJourney(tripWithDestination);
                arrivedAtDestinationCoordinator.notifyArrival(tripWithDestination.getFinalDestination());
            }, error -> logger.error("unexpected error on arrived at destination notification update", error));
    }

    private Observable<Trip> observeArrival(final Trip trip) {
        Observable<A4AVehicleStatus> vehicleStatusObservable = RxJavaInterop.toV2Observable(eventBus.observeEvents(A4AVehicleStatus.class));
        // Statuses whose coordinates() is null produce no location and are skipped by mapNotNull.
        return RxUtilsKt.mapNotNull(vehicleStatusObservable, VehicleLocationMapper.INSTANCE)
            .doOnNext(coordinates -> logger.debug("Current A4A location: " + coordinates + "; target location: " + trip.getFinalDestination().getLocation()))
            .filter(a4aVehicleStatus -> {
                LatLng latLng = (LatLng) a4aVehicleStatus;
                // The literal 100 is in whatever units isWithinProvidedDistance uses; the
                // destination compared is the one on the trip captured when switchMap received it.
                return navigationHelper.isWithinProvidedDistance(latLng, trip.getFinalDestination().getLocation(), 100);
            }).map(new TripConstantMapper<>(trip));
    }
}
