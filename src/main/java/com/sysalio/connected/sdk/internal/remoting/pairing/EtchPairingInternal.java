/*
 * Forwards pairing requests to the remote pairing service client and routes runtime failures from
 * each call to the inherited handleRuntimeException.
 */
package com.sysalio.connected.sdk.internal.remoting.pairing;

import com.sysalio.pairing.PairingServiceClient;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ConnectionStateNotifier;
import com.sysalio.connected.sdk.internal.remoting.EtchServiceConnection;
import com.sysalio.connected.sdk.remoting.ServiceConnectionException;

public class EtchPairingInternal extends EtchServiceConnection implements PairingInternal {

    private PairingServiceClient mEtchServer;

    public EtchPairingInternal(ConnectionStateNotifier connectionStateNotifier,
            PairingServiceClient etchServer) {
        super(connectionStateNotifier, etchServer);
        mEtchServer = etchServer;
    }

    @Override
    public String initPairing(String appId, String hash, byte[] acl)
            throws ServiceConnectionException {
        // Stays null unless the remote call returns, so a runtime failure that
        // handleRuntimeException does not rethrow yields null instead of a request id.
        String res = null;
        try {
            res = mEtchServer.initPairing(appId, hash, acl);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
        return res;
    }

    @Override
    public void abortPairing(String requestUuid) throws ServiceConnectionException {
        try {
            // Nothing is returned; a runtime failure is passed to handleRuntimeException.
            mEtchServer.abortPairing(requestUuid);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

}
