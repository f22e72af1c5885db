/*
 * Callback that receives the player cache status as a HeadUnitTypes.PlayerCacheStatus value.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaPlayerCurrentPlayerCacheStatusChangedListener {
    void onCurrentPlayerCacheStatusChanged(HeadUnitTypes.PlayerCacheStatus playerCacheStatus);
}
