package de.torvatec.connected.lib.dealers;

import de.torvatec.connected.lib.apis.gateway.xtime.models.XTimeUrlResponse;
import de.torvatec.connected.lib.genericerrors.OperationException;

import io.reactivex.Single;

/**
 * Gateway to get dealer related URLs and information from the backend.
 */
public interface DealerGateway {
    /**
     * Return information about a dealer for a specified ID.
     *
     * @param dealerId Specifies the dealer ID.
     * @return Returns information about the dealer as XTimeUrlResponse.
     */
    Single<XTimeUrlResponse> fetchDealer(String dealerId) throws OperationException;
}
