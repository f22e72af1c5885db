package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

/**
 * Listener for the subscribeSelectedSubtitleIndex methods of the media player
 * adapters.
 * 
 */
public interface MediaPlayerSelectedSubtitleIndexChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            Byte The new value
     */
    void onSelectedSubtitleIndexChanged(final Byte value);

}
