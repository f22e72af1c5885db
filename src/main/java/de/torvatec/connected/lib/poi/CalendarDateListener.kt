/*
 * Usable as a (Calendar) -> Unit. Passes the chosen calendar's Date to the ScheduleArrival
 * action's arrival-time handler.
 */
package de.torvatec.connected.lib.poi

import java.util.Calendar
import java.util.Date

internal class CalendarDateListener(private val scheduleArrival: PoiAction.ScheduleArrival) : (Calendar) -> Unit {

    override fun invoke(calendar: Calendar) = notifyDateSelected(calendar)

    fun notifyDateSelected(calendar: Calendar) {
        scheduleArrival.onArrivalTimeSelected(
                calendar.time
        )
    }
}
