package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener for the subscribePlaybackErrorEvent methods of the media player
 * adapters.
 * 
 */
public interface MediaPlayerPlaybackErrorEventChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            PlaybackError The new value
     */
    void onPlaybackErrorEventChanged(final HeadUnitTypes.PlaybackError value);

}
