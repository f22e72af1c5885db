/*
 * Declares how trips are built from destinations and then renamed, flagged, updated, watched,
 * finished and deleted. Observing yields one Trip through a Single, while finishing reports only
 * completion or error through a Completable.
 */
package de.torvatec.connected.lib.journey_management.api;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;

public interface JourneyManager {

    /**
     * The overload below takes the same arguments plus a Date.
     */
    Trip createTrip( Destination destination, Trip.TripSourceType tripSource );

    Trip createTrip( Destination destination, Trip.TripSourceType tripSource, Date date );

    void clearJourneys();

    void renameJourney( Destination destination, String name );

    void setJourneyFlag( Destination destination, boolean flag );

    void stopJourneys();

    void addDestination( String name, String address, LatLng position, Destination.DestinationSourceType sourceType, Destination.DestinationType type );

    void removeJourney( Destination destination );

    void updateJourney( Trip trip );

    void updateJourneyDate( Trip trip, Date date );

    Single<Trip> observeJourney( Trip trip );

    Completable finishJourney( Trip trip );

    Single<Trip> observeJourneys( Trip trip );

    void deleteJourney( Trip trip );
}
