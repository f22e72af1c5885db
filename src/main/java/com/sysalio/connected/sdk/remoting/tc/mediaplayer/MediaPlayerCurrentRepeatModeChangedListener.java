/*
 * Callback that receives the new HeadUnitTypes.RepeatMode after a repeat-mode change.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaPlayerCurrentRepeatModeChangedListener {
    void onCurrentRepeatModeChanged(HeadUnitTypes.RepeatMode repeatMode);
}
