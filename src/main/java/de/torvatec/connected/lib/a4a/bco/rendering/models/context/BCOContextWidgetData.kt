package de.torvatec.connected.lib.a4a.bco.rendering.models.context

import com.sysalio.connected.car.data.VehicleLanguage
import com.sysalio.connected.internal.car.Unit
import com.velmeto.api.maps.model.LatLng
import de.torvatec.connected.lib.calendar.model.CalendarEvent
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee
import de.torvatec.connected.lib.journey_management.model.Trip

/**
 * Data object combining data from different sources.
 */
data class BCOContextWidgetData(var destinationRemainingTimeMinutes: Int = -1,
                                var currentCoordinates: LatLng? = null,
                                var temperatureUnit: Unit.Temperature = Unit.Temperature.CELSIUS,
                                var distanceUnit: Unit.Distance = Unit.Distance.KILOMETERS,
                                var language: VehicleLanguage = VehicleLanguage.EN_UK,
                                var trip: Trip? = null,
                                var calendarEvent: CalendarEvent? = null,
                                var calendarEventAttendees: MutableList<CalendarEventAttendee> = ArrayList(),
                                var remainingFuelRangeMeters: Int = INVALID) {

    /**
     * @return true if we have non-null trip data, false otherwise.
     */
    fun isTrip(): Boolean {
        return trip != null
    }

    /**
     * @return true if we have non empty calendar event attendees list, false otherwise
     */
    fun hasCalendarEventAttendees(): Boolean {
        // A trip can be present while this is false, since the attendee list starts empty.
        return calendarEventAttendees.isNotEmpty()
    }

    /**
     * Removes all calendar event attendees.
     */
    fun noCalendarEventAttendees() {
        // Clears the existing list in place rather than assigning a new one, so any other holder
        // of this list also sees it empty.
        calendarEventAttendees.clear()
    }

    companion object {
        /**
         * Marks the remaining fuel range as not yet known. Keep it negative so it can never be
         * mistaken for a real range in meters; destinationRemainingTimeMinutes defaults to the
         * same value.
         */
        const val INVALID = -1
    }
}
