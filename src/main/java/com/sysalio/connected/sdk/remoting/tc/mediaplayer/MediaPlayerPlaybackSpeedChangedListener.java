package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;

/**
 * Listener for the subscribePlaybackSpeed methods of the media player
 * adapters.
 * 
 */
public interface MediaPlayerPlaybackSpeedChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            PlaybackSpeedWrapper The new value
     */
    void onPlaybackSpeedChanged(final PlaybackSpeedWrapper value);

}
