/*
 * Implements PreconditioningService on top of the journey layer. Status updates go out through
 * JourneyManager as a modified copy of the trip. Trip lookups read one snapshot of the
 * repository's trip list and search it by id.
 */
package de.torvatec.connected.lib.preconditioning.services;

import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreconditioningServiceImpl implements PreconditioningService {

    private final JourneyManager journeyUpdateCoordinator;
    private final JourneyRepository journeyRepository;

    public PreconditioningServiceImpl(JourneyManager journeyUpdateCoordinator, JourneyRepository journeyRepository) {
        Intrinsics.checkParameterIsNotNull(journeyUpdateCoordinator, "journeyUpdateCoordinator");
        Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.journeyRepository = journeyRepository;
    }

    @Override
    public Completable updateStatus(Trip trip, Trip.ClimatizingState preconditioningStatus) {
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        Intrinsics.checkParameterIsNotNull(preconditioningStatus, "preconditioningStatus");
        // The mask 127 sets the low seven bits, so the first seven properties keep the trip's
        // values and only the eighth, the climatizing state, is replaced; the Completable from
        // finishJourney is returned unchanged.
        return this.journeyUpdateCoordinator.finishJourney(Trip.copy$default(trip, null, null, null, null, null, null, null, preconditioningStatus, 127, null));
    }

    @Override
    public Single<Trip> findTrip(String tripId) {
        Intrinsics.checkParameterIsNotNull(tripId, "tripId");
        // take(1) uses only the current trip list, and single supplies an empty list if the stream
        // ends without emitting. A missing trip makes TripFinder return null, which RxJava 2
        // reports as an error on the Single.
        Single<Trip> tripSingle = this.journeyRepository.observeTrips().take(1L).single(CollectionsKt.emptyList()).map((Function) new TripFinder(tripId));
        Intrinsics.checkExpressionValueIsNotNull(tripSingle, "journeyRepository.allTri\u2026== tripId }\n            }");
        return tripSingle;
    }

}
