package de.torvatec.connected.lib.notifications.push.handling.timetoleave.handler;

import de.torvatec.connected.lib.notifications.push.message.TimeToLeaveMessage;

/**
 * A handler for time to leave push messages
 */
public interface TimeToLeavePushHandler {
    /**
     * Show a notification for an incoming time to leave message
     *
     * @param message the message
     */
    void handle( TimeToLeaveMessage message );
}
