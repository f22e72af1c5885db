package de.torvatec.connected.lib.notifications.push.proactive;

import de.torvatec.connected.lib.notifications.push.message.ProactiveCarMessageTransferObject;

/**
 * Interface for registering to push received for
 * category PUSH_PROACTIVE_CAR_STATUS
 */
public interface ProactiveMessageListener {

    /**
     * Handle {@link ProactiveCarMessageTransferObject} transfer object
     * @param proactiveCarMessageTransferObject proactive car message transfer object
     */
    void handle(ProactiveCarMessageTransferObject proactiveCarMessageTransferObject);
}
