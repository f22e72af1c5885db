/*
 * Callback receiving a media track selection update, passed as a single MediaTrackSelectionWrapper
 * value.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacross;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaTrackSelectionWrapper;

public interface MediaCrossMediaTrackSelectionChangedListener {
    public void onMediaTrackSelectionChanged(MediaTrackSelectionWrapper _mediaTrackSelection);
}
