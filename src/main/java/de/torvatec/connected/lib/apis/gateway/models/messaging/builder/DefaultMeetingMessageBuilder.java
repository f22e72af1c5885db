/*
 * Builds the email payload for a meeting from the logged-in user's name, a list of attendees, and
 * a subject and body, checking each piece before it assembles an EmailMessage. The recipient check
 * runs first, then the sender check, then the content check, so the StorageException reports only
 * the first problem found. The attendee list becomes the message's reply-to recipients, and the CC
 * and BCC lists stay empty.
 */
package de.torvatec.connected.lib.apis.gateway.models.messaging.builder;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.models.messaging.payload.EmailContent;
import de.torvatec.connected.lib.apis.gateway.models.messaging.payload.EmailMessage;
import de.torvatec.connected.lib.apis.gateway.models.messaging.payload.EmailSender;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.errors.storage.StorageException;

import java.util.List;

public class DefaultMeetingMessageBuilder implements MeetingMessageBuilder {

    /**
     * The names are read from this state on each create call rather than copied at construction.
     */
    private LoginState user;

    public DefaultMeetingMessageBuilder(LoginState user) {
        super();
        this.user = user;
    }

    @Override
    public EmailMessage create(List<CalendarEventAttendee> receivers, String title, String message)
            throws StorageException {
        // An empty list fails here. A null list is not checked and throws NullPointerException
        // from isEmpty.
        if (receivers.isEmpty()) {
            throw new StorageException("Invalid parameters. Could not construct messaging"
                    + " for meeting object, empty recipient list");
        }

        // The first and last name are passed as the sender's, in that order, and both must be
        // non-blank.
        EmailSender sender = buildSender(user.getFirstName(), user.getLastName());
        EmailContent content = buildContent(title, message);

        // The attendee list is passed on as given, not copied, so later changes the caller makes
        // to it show in the message.
        return new EmailMessage(receivers, sender, content);
    }

    /**
     * Rejects a blank value in either position, so a user without a stored first or last name cannot
     * send.
     */
    private EmailSender buildSender(String firstName, String lastName) throws StorageException {
        if (StringUtils.isBlank(firstName) || StringUtils.isBlank(lastName)) {
            throw new StorageException("Invalid parameters. Could not construct messaging"
                    + " for meeting object, invalid sender first name or last name: "
                    + "(firstName: " + firstName + ", lastName: " + lastName);
        }

        return new EmailSender(firstName, lastName);
    }

    private EmailContent buildContent(String title, String message) throws StorageException {
        // A blank subject or a blank body rejects the whole message, and the exception text
        // includes both values.
        if (StringUtils.isBlank(title) || StringUtils.isBlank(message)) {
            throw new StorageException("Invalid parameters. Could not construct messaging"
                    + " for meeting object, invalid email subject or body: "
                    + "(subject: " + title + ", body: " + message);
        }

        return new EmailContent(title, message);
    }
}
