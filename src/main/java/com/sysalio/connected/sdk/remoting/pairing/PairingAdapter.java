/*
 * Pairing entry point: registered listeners learn the outcome, and pair may throw on a service
 * connection failure or a session persistence failure.
 */
package com.sysalio.connected.sdk.remoting.pairing;

import com.sysalio.connected.sdk.internal.remoting.security.exceptions.PersistSessionException;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.ServiceConnectionException;

public interface PairingAdapter extends Adapter {

    void registerListener(PairingListener listener);

    void unregisterListener(PairingListener listener);

    void pair() throws ServiceConnectionException, PersistSessionException;

}
