package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaMetadataWrapper;

import java.util.Collection;

/**
 * Listener for the subscribePrevItemMetadata methods of the media player
 * adapters.
 * 
 */
public interface MediaPlayerPrevItemMetadataChangedListener {

    /**
     * Raised when the value changes.
     * 
     * @param value
     *            Collection<MediaMetadataWrapper> The new value
     */
    void onPrevItemMetadataChanged(final Collection<MediaMetadataWrapper> value);

}
