/*
 * Contract for calendar-based trip syncing: synchronize emits one CalendarSync result, and
 * deleteTrip returns a Completable for removing a single trip.
 */
package de.torvatec.connected.lib.journey_management.calendarsync;

import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.calendarsync2.CalendarSync;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CalendarSynchronizer {
    Single<CalendarSync> synchronize();

    Completable deleteTrip(Trip trip);
}
