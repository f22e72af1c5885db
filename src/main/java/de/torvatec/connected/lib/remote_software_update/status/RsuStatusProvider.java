package de.torvatec.connected.lib.remote_software_update.status;

import de.torvatec.connected.lib.apis.rsu.model.RsuStatusResponse;

import io.reactivex.Maybe;

/**
 * Describes a provider of information about the current status of a remote software update.
 */
public interface RsuStatusProvider {

    /**
     * Loads the current status of the remote software update registered for the vehicle identified by the given vin.
     *
     * @param vin The vin of the vehicle which asks for its status.
     * @return A stream providing the current remote software update status.
     */
    Maybe<RsuStatusResponse> getStatus(String vin);
}
