// Stand-in for the Samsung Accessory and Rich Notification SDKs (com.samsung.android.sdk, not served
// by Maven Central): the phone's side of the link to a paired smart watch, a device that is not here.
// A watch that a test plays (an SAPeerAgent) asks an agent for a connection; what it sends reaches
// the agent's socket, and what the socket sends reaches it.
package com.samsung.android.sdk.accessory;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that accepts the connections its peer agents ask for. */
public abstract class SAAgent extends Service {
    public static final int CONNECTION_SUCCESS = 0;

    private final String name;
    private final Class<? extends SASocket> socketClass;

    protected SAAgent(String name, Class<? extends SASocket> socketClass) {
        this.name = name;
        this.socketClass = socketClass;
    }

    protected void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
    }

    /** A peer agent asks for a connection (see {@link SAPeerAgent#requestServiceConnection}). */
    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
    }

    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
    }

    /** Makes the agent's socket, connected to the peer agent, and reports it. */
    protected void acceptServiceConnectionRequest(SAPeerAgent peerAgent) {
        SASocket socket;
        try {
            socket = socketClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name + ": cannot make its socket", e);
        }
        socket.connect(peerAgent);
        // Always reports success, at once and on the caller's thread; in the SDK the outcome comes
        // back later and can be a failure code.
        onServiceConnectionResponse(peerAgent, socket, CONNECTION_SUCCESS);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
