package de.torvatec.connected.lib.apis.gateway.models.message.request;

/**
 * MessageBuilder
 * <p>
 * MessageBuilder builds a message to send to a recipient.
 */
public interface MessageBuilder {


    /**
     * Returns the message to send, or null when the input is not usable.
     */
    Message2 createMessage(String recipientAddress, String fullMessage);
}
