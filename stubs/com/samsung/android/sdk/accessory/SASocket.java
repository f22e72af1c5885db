// Stand-in for the Samsung Accessory and Rich Notification SDKs (com.samsung.android.sdk, not served
// by Maven Central): the phone's side of the link to a paired smart watch, a device that is not here.
// A watch that a test plays (an SAPeerAgent) asks an agent for a connection; what it sends reaches
// the agent's socket, and what the socket sends reaches it.
package com.samsung.android.sdk.accessory;

import java.io.IOException;

/** A connection to a peer agent, on channels. */
public abstract class SASocket {
    private volatile SAPeerAgent peer;

    protected SASocket(String name) {
    }

    public abstract void onError(int channelId, String errorMessage, int errorCode);

    public abstract void onReceive(int channelId, byte[] data);

    protected abstract void onServiceConnectionLost(int reason);

    public boolean isConnected() {
        return peer != null;
    }

    /** Sends the data on the channel to the peer agent. */
    public void send(int channelId, byte[] data) throws IOException {
        SAPeerAgent to = peer;
        if (to == null) {
            throw new IOException("Not connected to a peer agent");
        }
        to.onReceive(channelId, data);
    }

    /**
     * Only forgets the peer, which is not told and keeps this socket; in the SDK closing ends the
     * link both ways.
     */
    public void close() {
        peer = null;
    }

    void connect(SAPeerAgent peer) {
        this.peer = peer;
        peer.connected(this);
    }
}
