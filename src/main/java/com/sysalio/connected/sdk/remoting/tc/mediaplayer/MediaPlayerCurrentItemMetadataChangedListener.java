/*
 * Callback that receives the current item's metadata, in one call, as a collection of
 * MediaMetadataWrapper entries.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaMetadataWrapper;

import java.util.Collection;

public interface MediaPlayerCurrentItemMetadataChangedListener {
    void onCurrentItemMetadataChanged(Collection<MediaMetadataWrapper> mediaMetadata);
}
