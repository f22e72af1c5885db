/*
 * Declares the source side of a file transfer: register as source, send chunks by id and byte
 * offset, abort a request, and manage listeners.
 */
package com.sysalio.connected.sdk.remoting.rsu;

import com.sysalio.connected.sdk.remoting.Adapter;

public interface RsuAdapter extends Adapter {
    void registerSource();

    void unregisterSource();

    void transferChunk(int id, long offset, byte[] data);

    void abortTransfer(int requestId);

    void registerRsuAdapterListener(RsuAdapterListener listener);

    void unregisterRsuAdapterListener(RsuAdapterListener listener);

}
