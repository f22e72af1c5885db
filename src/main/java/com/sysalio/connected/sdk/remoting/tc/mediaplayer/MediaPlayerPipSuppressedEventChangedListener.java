package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

/**
 * Listener for the subscribePipSuppressedEvent methods of the media player
 * adapters.
 * 
 */
public interface MediaPlayerPipSuppressedEventChangedListener {

    /**
     * Raised when the event occurs.
     * 
     */
    void onPipSuppressedEventChanged();

}
