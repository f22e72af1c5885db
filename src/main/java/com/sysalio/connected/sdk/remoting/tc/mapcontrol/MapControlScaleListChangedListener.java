package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.ScaleListEntryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener to get informed about changed scales for the map.
 *
 */
public interface MapControlScaleListChangedListener {

    /**
     * Get called when the map scales have changed.
     *
     * @param rseSide
     * @param scaleList
     */
    void onScaleListChanged(HeadUnitTypes.RseSide rseSide, ScaleListEntryWrapper[] scaleList);
}
