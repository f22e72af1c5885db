package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.ScaleListEntryWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/**
 * Listener to get informed about changed scales for the map.
 *
 */
public interface MapControlMapScaleListChangedListener {

    /**
     * Get called when the map scale list has changed.
     *
     * @param rseSide
     * @param scaleList
     */
    void onMapScaleListChanged(HeadUnitTypes.RseSide rseSide, Collection<ScaleListEntryWrapper> scaleList);
}
