/*
 * Contract for reacting to one received push message that carries a LavokoMessageTransferObject.
 */
package de.torvatec.connected.lib.notifications.push.message.lavoko.handler;

import de.torvatec.connected.lib.notifications.push.message.LavokoMessageTransferObject;

public interface LavokoMessageHandler {
    void handle(LavokoMessageTransferObject messageTransferObject);
}
