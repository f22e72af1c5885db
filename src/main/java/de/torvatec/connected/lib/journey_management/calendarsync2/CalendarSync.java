/*
 * Value object pairing the trips a calendar sync produced with the ids of the calendar events that
 * were deleted. Both lists must be non-null, and equality, hash and text form are all derived from
 * them.
 */
package de.torvatec.connected.lib.journey_management.calendarsync2;

import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Calendar sync result with trips and deleted calendar events ids.
 */
public final class CalendarSync {

    private final List<Trip> trips;

    private final List<String> deletedCalendarEventIds;

    public CalendarSync(List<Trip> trips, List<String> deletedCalendarEventIds) {
        Intrinsics.checkParameterIsNotNull(trips, "trips");
        Intrinsics.checkParameterIsNotNull(deletedCalendarEventIds, "deletedCalendarEventIds");
        // The lists are stored as given, so later changes made by the caller show through the
        // getters.
        this.trips = trips;
        this.deletedCalendarEventIds = deletedCalendarEventIds;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    public List<String> getDeletedCalendarEventIds() {
        return deletedCalendarEventIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof CalendarSync) {
            CalendarSync other = (CalendarSync) o;
            // Lists compare element by element and in order, so the same trips in a different
            // order make two results unequal.
            return Intrinsics.areEqual(this.trips, other.trips)
                    && Intrinsics.areEqual(this.deletedCalendarEventIds, other.deletedCalendarEventIds);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        List<Trip> list = this.trips;
        int hashCode = list != null ? list.hashCode() : 0;
        List<String> list2 = this.deletedCalendarEventIds;
        // Combines the two list hashes as 31*h1+h2; for example, hashes 2 and 5 give 67.
        return ((hashCode * 31) + (list2 != null ? list2.hashCode() : 0));
    }

    @Override
    public String toString() {
        return "CalendarSync(trips=" + this.trips + ", deletedCalendarEventIds=" + this.deletedCalendarEventIds + ")";
    }
}
