// Stand-in for the Samsung Accessory and Rich Notification SDKs (com.samsung.android.sdk, not served
// by Maven Central): the link to a paired smart watch, a device that is not here. The accessory
// framework reports no device support on initialize, so no peer is ever found or connected.
package com.samsung.android.sdk.accessory;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that finds peer agents and accepts their connections. */
public abstract class SAAgent extends Service {
    public static final int CONNECTION_SUCCESS = 0;
    public static final int CONNECTION_ALREADY_EXIST = 1029;
    public static final int PEER_AGENT_FOUND = 0;
    public static final int FINDPEER_DEVICE_NOT_CONNECTED = 1793;

    private final String name;
    private final Class<? extends SASocket> socketClass;

    protected SAAgent(String name, Class<? extends SASocket> socketClass) {
        this.name = name;
        this.socketClass = socketClass;
    }

    /** No watch is connected: the answer is that none was found. */
    protected void findPeerAgents() {
        onFindPeerAgentsResponse(null, FINDPEER_DEVICE_NOT_CONNECTED);
    }

    protected void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
    }

    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
    }

    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
    }

    protected void acceptServiceConnectionRequest(SAPeerAgent peerAgent) {
    }

    protected void rejectServiceConnectionRequest(SAPeerAgent peerAgent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
