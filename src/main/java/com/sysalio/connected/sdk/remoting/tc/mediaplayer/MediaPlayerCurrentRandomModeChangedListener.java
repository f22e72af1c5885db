/*
 * Callback that receives the new HeadUnitTypes.RandomMode after a random-mode change.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaPlayerCurrentRandomModeChangedListener {
    void onCurrentRandomModeChanged(HeadUnitTypes.RandomMode randomMode);
}
