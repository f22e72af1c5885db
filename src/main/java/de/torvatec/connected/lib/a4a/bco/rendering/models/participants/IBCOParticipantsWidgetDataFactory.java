package de.torvatec.connected.lib.a4a.bco.rendering.models.participants;

import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;

import java.util.List;

/**
 * Factory interface to create BCOParticipantsWidgetData objects.
 */
public interface IBCOParticipantsWidgetDataFactory
{

    /**
     * Makes a new instance.
     *
     * @return The instance with the passed data.
     */
    BCOParticipantsWidgetData make(String subject,
            List<CalendarEventAttendee> attendees);

}
