/*
 * Contract for reacting to one push message that carries an IpaOnboardingMessageTransferObject.
 */
package de.torvatec.connected.lib.notifications.push.message.theft.handler;

import de.torvatec.connected.lib.notifications.push.message.IpaOnboardingMessageTransferObject;

public interface TheftMessageHandler {
    void handle(IpaOnboardingMessageTransferObject messageTransferObject);
}
