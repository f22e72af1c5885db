// Stand-in for the Samsung Accessory and Rich Notification SDKs (com.samsung.android.sdk, not served
// by Maven Central): the link to a paired smart watch, a device that is not here. The accessory
// framework reports no device support on initialize, so no peer is ever found or connected.
package com.samsung.android.sdk.accessory;

import java.io.IOException;

/** A connection to a peer agent, on channels. */
public abstract class SASocket {
    private boolean connected;

    protected SASocket(String name) {
    }

    public abstract void onError(int channelId, String errorMessage, int errorCode);

    public abstract void onReceive(int channelId, byte[] data);

    protected abstract void onServiceConnectionLost(int reason);

    public boolean isConnected() {
        return connected;
    }

    public void send(int channelId, byte[] data) throws IOException {
        if (!connected) {
            throw new IOException("Not connected to a peer agent");
        }
    }

    public void close() {
        connected = false;
    }
}
