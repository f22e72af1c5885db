package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaPlayerCapabilitiesWrapper;

/**
 * Listener for the subscribePlayerCapabilities methods of the media player
 * adapters.
 * 
 */
public interface MediaPlayerPlayerCapabilitiesChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            MediaPlayerCapabilitiesWrapper The new value
     */
    void onPlayerCapabilitiesChanged(final MediaPlayerCapabilitiesWrapper value);

}
