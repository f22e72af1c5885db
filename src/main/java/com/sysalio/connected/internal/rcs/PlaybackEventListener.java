package com.sysalio.connected.internal.rcs;

import de.torvatec.idrive.BMWRemoting;

/**
 * Listener for a PlaybackEvent.
 * 
 */
public interface PlaybackEventListener {

    /**
     * Callback for the Playback event.
     * 
     * @param playbackState
     *            The playbackState.
     */
    void onPlaybackEvent(BMWRemoting.PlaybackState playbackState);
}
