/*
 * Callback that receives the new HeadUnitTypes.ShuffleMode after a shuffle-mode change.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaPlayerCurrentShuffleModeChangedListener {
    void onCurrentShuffleModeChanged(HeadUnitTypes.ShuffleMode shuffleMode);
}
