// Stand-in for the Samsung Accessory and Rich Notification SDKs (com.samsung.android.sdk, not served
// by Maven Central): the phone's side of the link to a paired smart watch, a device that is not here.
// A watch that a test plays (an SAPeerAgent) asks an agent for a connection; what it sends reaches
// the agent's socket, and what the socket sends reaches it.
package com.samsung.android.sdk.accessory;

import java.io.IOException;

/** The app on the watch at the other end: a test plays it, and is handed what the phone sends in {@link #onReceive}. */
public class SAPeerAgent {
    /**
     * The SDK's SAPeerAgent only describes the remote app; this one holds the connected socket so
     * a test can play the watch.
     */
    private volatile SASocket socket;

    /** The watch asks the agent for a connection; the agent accepts it or not. */
    public void requestServiceConnection(SAAgent agent) {
        agent.onServiceConnectionRequested(this);
    }

    /** The watch sends the data on the channel to the socket it is connected to. */
    public void send(int channelId, byte[] data) throws IOException {
        SASocket to = socket;
        if (to == null) {
            throw new IOException("Not connected to an agent");
        }
        to.onReceive(channelId, data);
    }

    /** The link to the watch is lost for the reason: the socket is told. */
    public void loseConnection(int reason) {
        SASocket lost = socket;
        socket = null;
        if (lost != null) {
            lost.onServiceConnectionLost(reason);
        }
    }

    /** What the phone sends on the channel. */
    protected void onReceive(int channelId, byte[] data) {
    }

    void connected(SASocket socket) {
        this.socket = socket;
    }
}
