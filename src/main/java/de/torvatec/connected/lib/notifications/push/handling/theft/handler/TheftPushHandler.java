package de.torvatec.connected.lib.notifications.push.handling.theft.handler;

import de.torvatec.connected.lib.notifications.push.message.TheftProtectionMessage;

/**
 * A handler for theft related push messages
 */
public interface TheftPushHandler {
    /**
     * Show a notification for an incoming theft message
     *
     * @param message the message
     */
    void handle( TheftProtectionMessage message );
}
