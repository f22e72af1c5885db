package de.torvatec.connected.lib.a4a.bco.rendering.models.participants

import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee

/**
 * The data for the participants widget.
 *
 * @property headline The headline of the widget
 * @property participants The list of participants to show
 */
data class BCOParticipantsWidgetData(val headline: String?, val participants: List<CalendarEventAttendee>) {
  /**
   * Icon for the widget.
   */
  val iconId: Int
    get() = ResourceIds.DrawableIds.pss_participants_inactive
}
