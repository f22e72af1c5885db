/*
 * Callback receiving a track progress update as a single TrackProgressWrapper value.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacross;

import com.sysalio.connected.sdk.remoting.tc.structs.TrackProgressWrapper;

public interface MediaCrossTrackProgressChangedListener {
    public void onTrackProgressChanged(TrackProgressWrapper _trackProgress);
}
