/*
 * Gson payload for one email: a sender, the content and three recipient lists under capitalized
 * JSON keys.
 */
package de.torvatec.connected.lib.apis.gateway.models.messaging.payload;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;

import java.util.ArrayList;
import java.util.List;

public class EmailMessage {

    @SerializedName("EmailReplyToRecipients")
    private List<CalendarEventAttendee> replyToRecipients = null;

    /**
     * These lists are final and start empty, and nothing in this class adds to them, so CC and BCC
     * serialize as empty arrays.
     */
    @SerializedName("EmailBCCRecipients")
    private final List<CalendarEventAttendee> bccRecipients = new ArrayList<>();

    @SerializedName("EmailCCRecipients")
    private final List<CalendarEventAttendee> ccRecipients = new ArrayList<>();

    @SerializedName("EmailSender")
    private EmailSender sender;

    @SerializedName("EmailContent")
    private EmailContent content;

    public EmailMessage(List<CalendarEventAttendee> replyToRecipients, EmailSender sender,
            EmailContent content) {
        // Stores the caller's list itself, not a copy.
        this.replyToRecipients = replyToRecipients;
        this.sender = sender;
        this.content = content;
    }
}
