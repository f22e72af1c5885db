/*
 * Callback that receives the next item's metadata as a collection of MediaMetadataWrapper entries,
 * registered through subscribeNextItemMetadata.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.MediaMetadataWrapper;

import java.util.Collection;

public interface MediaPlayerNextItemMetadataChangedListener {

    public void onNextItemMetadataChanged(Collection<MediaMetadataWrapper> nextItemMetadata);
}
