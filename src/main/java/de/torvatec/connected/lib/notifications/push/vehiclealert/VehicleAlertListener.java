package de.torvatec.connected.lib.notifications.push.vehiclealert;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.notifications.push.message.ServiceAlertMessage;

/**
 * Interface for registering to received {@link ServiceAlertMessage} pushes
 *
 */
public interface VehicleAlertListener {

    /**
     * Handle {@link ServiceAlertMessage} transfer object
     * @param messageTransferObject {@link ServiceAlertMessage} transfer object
     */
    void handle(@NonNull ServiceAlertMessage messageTransferObject);
}
