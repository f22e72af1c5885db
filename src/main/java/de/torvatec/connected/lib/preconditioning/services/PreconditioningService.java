package de.torvatec.connected.lib.preconditioning.services;

import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Reads and updates trips for the preconditioning flow.
 */
public interface PreconditioningService {

    /** Update the climatizing status of a trip. */
    public abstract Completable updateStatus(Trip trip, Trip.ClimatizingState preconditioningStatus);

    /** Find a trip for the given id, a single error if no trip can be found. */
    public abstract Single<Trip> findTrip( String tripId);

}
