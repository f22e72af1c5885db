package com.sysalio.connected.sdk.internal.remoting.pairing;

import com.sysalio.connected.sdk.internal.remoting.ServiceConnection;
import com.sysalio.connected.sdk.remoting.ServiceConnectionException;

/**
 * The Interface PairingInternal is responsible to trigger a pairing.
 */
public interface PairingInternal extends ServiceConnection {

    /**
     * Initiate a pairing request with given application id.
     *
     * @param appId The application id
     * @param hash  Hash identifying the installation
     * @param acl   ACL to apply
     * @return The id of the Pairing request
     * @throws ServiceConnectionException if the service call fails
     */
    String initPairing(String appId, String hash, byte[] acl)
            throws ServiceConnectionException;

    /**
     * @param requestId The id of the pairing request to abort
     */
    void abortPairing(String requestId) throws ServiceConnectionException;

}
