package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

/**
 * Listener for the subscribeSelectedAudioStreamIndex methods of the media
 * player adapters.
 * 
 */
public interface MediaPlayerSelectedAudioStreamIndexChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            Byte The new value
     */
    void onSelectedAudioStreamIndexChanged(final Byte value);

}
