/*
 * Callback receiving a player metadata update as one PlayerMetadataWrapper value argument.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacross;

import com.sysalio.connected.sdk.remoting.tc.structs.PlayerMetadataWrapper;

public interface MediaCrossPlayerMetadataChangedListener {
    public void onPlayerMetadataChanged(PlayerMetadataWrapper _playerMetadata);
}
