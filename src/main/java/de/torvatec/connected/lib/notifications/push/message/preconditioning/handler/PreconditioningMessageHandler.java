/*
 * Contract for reacting to one received push message that carries a
 * PredictivePreconditioningMessageTransferObject.
 */
package de.torvatec.connected.lib.notifications.push.message.preconditioning.handler;

import de.torvatec.connected.lib.notifications.push.message.PredictivePreconditioningMessageTransferObject;

public interface PreconditioningMessageHandler {
    void handle(PredictivePreconditioningMessageTransferObject messageTransferObject);
}
