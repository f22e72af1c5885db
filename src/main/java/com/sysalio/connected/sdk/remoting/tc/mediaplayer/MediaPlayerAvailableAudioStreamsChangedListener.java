package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.AudioStreamWrapper;

import java.util.Collection;

/**
 * Changed listener of available audio streams.
 */
public interface MediaPlayerAvailableAudioStreamsChangedListener {
    /**
     * Callback to get notified about currently available audio streams.
     *
     * @param audioList
     *            current audio streams.
     */
    void onAvailableAudioStreamsChanged(
            Collection<AudioStreamWrapper> audioList);
}
