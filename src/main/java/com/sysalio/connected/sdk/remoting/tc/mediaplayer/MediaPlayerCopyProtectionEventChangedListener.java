/*
 * Callback that receives a HeadUnitTypes.CopyProtectionEvent from an adapter it is subscribed to.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaPlayerCopyProtectionEventChangedListener {
    void onCopyProtectionEventChanged(HeadUnitTypes.CopyProtectionEvent copyProtectionEvent);
}
