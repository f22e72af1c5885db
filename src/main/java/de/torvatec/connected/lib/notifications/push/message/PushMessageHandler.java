/*
 * Callback contract that takes one parsed PushMessageTransferObject for handling.
 */
package de.torvatec.connected.lib.notifications.push.message;

public interface PushMessageHandler {
    void handleMessage(PushMessageTransferObject pushMessageTransferObject);
}
