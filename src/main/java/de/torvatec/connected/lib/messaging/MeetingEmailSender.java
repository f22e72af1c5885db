package de.torvatec.connected.lib.messaging;

import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;

import io.reactivex.Observable;

import java.util.List;

/**
 * The sender responsible for sending meeting details.
 */
public interface MeetingEmailSender {

  /**
   * Sends the meeting details via email.
   * @param to The recipient of the email.
   * @param subject The email's subject.
   * @param body The body content of the email.
   * @return An observable emitting the {@link SendResult}.
   */
  Observable<SendResult> sendMeetingEmail(List<CalendarEventAttendee> to, String subject,
      String body);
}
