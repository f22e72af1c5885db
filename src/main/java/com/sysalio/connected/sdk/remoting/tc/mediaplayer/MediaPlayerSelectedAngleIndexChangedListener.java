package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

/**
 * Listener for the subscribeSelectedAngleIndex methods of the media player
 * adapters.
 * 
 */
public interface MediaPlayerSelectedAngleIndexChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            Byte The new value
     */
    void onSelectedAngleIndexChanged(final Byte value);

}
