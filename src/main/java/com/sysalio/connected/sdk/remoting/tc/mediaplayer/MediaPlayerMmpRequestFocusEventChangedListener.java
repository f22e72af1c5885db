/*
 * Callback with no payload.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

/**
 * Listener for the head unit's request that the media player take the focus.
 */
public interface MediaPlayerMmpRequestFocusEventChangedListener {

    /**
     * Takes no arguments, so the call itself is the entire signal and carries no state.
     */
    void onMmpRequestFocusEventChanged();

}
