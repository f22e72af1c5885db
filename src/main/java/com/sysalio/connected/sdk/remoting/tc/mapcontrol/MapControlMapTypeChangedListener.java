package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener to get informed about changed map types.
 *
 */
public interface MapControlMapTypeChangedListener {

    /**
     * Get called when the map type has changed.
     *
     * @param rseSide
     * @param mapType
     */
    void onMapTypeChanged(HeadUnitTypes.RseSide rseSide, HeadUnitTypes.MapType mapType);
}
