package de.torvatec.connected.lib.notifications.push.recall;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.notifications.push.message.RecallMessage;

/**
 * Interface for registering to received {@link RecallMessage} pushes
 *
 */
public interface ServiceMessageListener {

    /**
     * Handle {@link RecallMessage} transfer object
     * @param recallTransferObject {@link RecallMessage} transfer object
     */
    void handle(@NonNull RecallMessage recallTransferObject);
}
