package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.common;

/**
 * Enumeration for email sending process.
 */

public enum EmailSendingState
{
    /**
     * The send screen moves READY to IN_TRANSIT when it starts a send, to SENT on success, and
     * back to READY on failure.
     */
    READY, IN_TRANSIT, SENT;
}
