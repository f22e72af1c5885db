package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener for the subscribePlayerState methods of the media player adapters.
 * 
 */
public interface MediaPlayerPlayerStateChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            PlayerState The new value
     */
    void onPlayerStateChanged(final HeadUnitTypes.PlayerState value);

}
