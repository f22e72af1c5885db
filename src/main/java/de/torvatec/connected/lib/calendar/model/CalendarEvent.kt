package de.torvatec.connected.lib.calendar.model

import android.location.Address
import java.util.Date

/**
 * An event of the device's calendar. [id] combines calendar and event id ("cal3_42"); [address] is
 * the event location once it has been geocoded.
 */
data class CalendarEvent(
    val id: String,
    val title: String,
    val location: String?,
    val calendarId: String,
    val eventId: String,
    val address: Address?,
    val startDate: Date,
    val endDate: Date,
    val isAllDay: Boolean,
    val organizerEmail: String?,
    private val hasAdditionalAttendees: Boolean,
    val notes: String?,
    val organizer: String?
) {
    fun hasAttendees(): Boolean = hasAdditionalAttendees
}
