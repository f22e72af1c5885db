/*
 * Callback receiving a media tracks update as a single MediaTracksWrapper value.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacross;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaTracksWrapper;

public interface MediaCrossMediaTracksChangedListener {
    public void onMediaTracksChanged(MediaTracksWrapper _mediaTracks);
}
