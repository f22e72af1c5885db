/*
 * Callback for a single cover art update, delivered as a CoverArtWrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacross;

import com.sysalio.connected.sdk.remoting.tc.structs.CoverArtWrapper;

public interface MediaCrossCoverArtChangedListener {
    public void onCoverArtChanged(CoverArtWrapper _coverArt);
}
