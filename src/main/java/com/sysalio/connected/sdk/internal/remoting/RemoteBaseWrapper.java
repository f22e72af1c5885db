/*
 * Tracks connection state locally around an Etch RemoteBase, so start and stop calls are skipped
 * when it is already in the requested state.
 */
package com.sysalio.connected.sdk.internal.remoting;

import org.apache.etch.bindings.java.support.RemoteBase;

public class RemoteBaseWrapper {

    private final RemoteBase mRemoteBase;
    private boolean mIsConnected;

    public RemoteBaseWrapper(RemoteBase remoteBase) {
        mRemoteBase = remoteBase;
        mIsConnected = false;
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    public void startAndWaitUp(int timeout) throws Exception {
        if (!mIsConnected) {
            mRemoteBase._startAndWaitUp(timeout);
            // Set only after _startAndWaitUp returns; if that call throws, the flag stays false.
            mIsConnected = true;
        }
    }

    public void stopAndWaitDown(int timeout) throws Exception {
        if (mIsConnected) {
            mRemoteBase._stopAndWaitDown(timeout);
            mIsConnected = false;
        }
    }

}
