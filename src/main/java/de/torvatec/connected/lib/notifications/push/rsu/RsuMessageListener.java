package de.torvatec.connected.lib.notifications.push.rsu;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.notifications.push.message.RsuMessage;

/**
 * Interface for registering to received {@link RsuMessage} pushes
 *
 */
public interface RsuMessageListener {

    /**
     * Handle {@link RsuMessage} transfer object
     * @param rsuMessageTransferObject {@link RsuMessage} transfer object
     */
    void handle(@NonNull RsuMessage rsuMessageTransferObject);
}
