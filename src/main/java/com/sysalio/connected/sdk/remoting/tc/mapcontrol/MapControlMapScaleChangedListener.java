package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.ScaleListEntryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener to get informed about changed scales for the map.
 *
 */
public interface MapControlMapScaleChangedListener {

    /**
     * Get called when the map scale has changed.
     *
     * @param rseSide
     * @param scale
     */
    void onMapScaleChanged(HeadUnitTypes.RseSide rseSide, ScaleListEntryWrapper scale);
}
