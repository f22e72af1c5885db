/*
 * Callback that receives the current item's metadata keys, the same collection type that
 * setMetadataConfig takes.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

public interface MediaPlayerCurrentItemMetadataConfigChangedListener {
    void onCurrentItemMetadataConfigChanged(Collection<HeadUnitTypes.MediaMetadataKey> metadataFlags);
}
