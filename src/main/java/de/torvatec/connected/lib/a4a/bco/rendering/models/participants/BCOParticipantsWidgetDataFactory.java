/*
 * Builds participant widget data from a subject and an attendee list, and passes the subject
 * through unchanged.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.participants;

import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Implementation of IBCOParticipantsWidgetDataFactory.
 */
public final class BCOParticipantsWidgetDataFactory
    implements IBCOParticipantsWidgetDataFactory
{

    @Override
    public BCOParticipantsWidgetData make(String subject,
            List<CalendarEventAttendee> attendees)
    {

        // A null attendee list is replaced by an empty list, so the data always gets a list; the
        // subject is not checked.
        if (attendees == null)
        {
            attendees = CollectionsKt.emptyList();
        }

        return new BCOParticipantsWidgetData(subject, attendees);
    }

}
