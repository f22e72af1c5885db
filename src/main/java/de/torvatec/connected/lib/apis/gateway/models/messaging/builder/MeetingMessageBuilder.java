/*
 * Contract for turning meeting attendees, a subject and a body into an EmailMessage; an
 * implementation signals unusable input by throwing StorageException.
 */
package de.torvatec.connected.lib.apis.gateway.models.messaging.builder;

import de.torvatec.connected.lib.apis.gateway.models.messaging.payload.EmailMessage;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.errors.storage.StorageException;

import java.util.List;

public interface MeetingMessageBuilder {

    EmailMessage create(List<CalendarEventAttendee> receivers, String title, String message)
            throws StorageException;
}
