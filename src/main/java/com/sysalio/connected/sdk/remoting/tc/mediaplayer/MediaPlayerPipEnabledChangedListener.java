package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

/**
 * Listener for the subscribePipEnabled methods of the media player adapters.
 * 
 */
public interface MediaPlayerPipEnabledChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            Boolean The new value
     */
    void onPipEnabledChanged(final Boolean value);

}
